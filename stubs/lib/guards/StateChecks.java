// Stand-in for the Play services Preconditions.checkState(boolean, Object), as R8 left it merged into CompositeCallback (task continuation); only the members the merged code names.
package guards;

public final class StateChecks {
    private StateChecks() {
    }

    /** A false expression throws IllegalStateException with the message. */
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
