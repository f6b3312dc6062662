// Stand-in for linc.com.amplituda.exceptions.AmplitudaException (Amplituda, JitPack only; not served by the registry).
package linc.com.amplituda.exceptions;

public class AmplitudaException extends Exception {
    public AmplitudaException(String message, Throwable cause) {
        super(message, cause);
    }
}
