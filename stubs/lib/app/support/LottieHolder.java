// Stand-in for Play services' Preconditions (com.google.android.gms.common.internal), as R8 left it merged into custom.labeler.ImageLabelerTask; only the members the merged code names.
package app.support;

public final class LottieHolder {
    private LottieHolder() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
