// Stand-in for linc.com.amplituda.AmplitudaErrorListener (Amplituda, JitPack only; not served by the registry).
package linc.com.amplituda;

import linc.com.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
