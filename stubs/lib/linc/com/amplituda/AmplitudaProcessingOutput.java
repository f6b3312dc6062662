// Stand-in for linc.com.amplituda.AmplitudaProcessingOutput (Amplituda, JitPack only; not served by the registry).
package linc.com.amplituda;

import linc.com.amplituda.exceptions.AmplitudaException;

/** Result of Amplituda.processAudio: hands the decoded audio or the failure to the listeners. */
public final class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    public void get(AmplitudaSuccessListener<T> successListener, AmplitudaErrorListener errorListener) {
        if (error != null) {
            if (errorListener != null) {
                errorListener.onError(error);
            }
        } else if (successListener != null) {
            successListener.onSuccess(result);
        }
    }
}
