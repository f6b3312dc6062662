// Stand-in for linc.com.amplituda.AmplitudaSuccessListener (Amplituda, JitPack only; not served by the registry).
package linc.com.amplituda;

public interface AmplitudaSuccessListener<T> {
    void onSuccess(AmplitudaResult<T> result);
}
