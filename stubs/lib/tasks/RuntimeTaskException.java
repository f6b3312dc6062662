// Stand-in for the Play services RuntimeExecutionException, as R8 left it merged into CompositeCallback; only the members the merged code names.
package tasks;

public class RuntimeTaskException extends RuntimeException {
    public RuntimeTaskException(Throwable cause) {
        super(cause);
    }
}
