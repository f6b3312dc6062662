// Stand-in for kotlin.jvm.internal.Intrinsics (checkParameter, throwUninitialized) and media3's Assertions.checkState, as R8 left them merged into CompositeCallback and VideoActivity; only the members the merged code names.
package checks;

public final class Checks {
    private Checks() {
    }

    /** A null parameter throws NullPointerException naming it, as Intrinsics.checkNotNullParameter does. */
    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws the lateinit error for the named property, as Intrinsics.throwUninitializedPropertyAccessException does. */
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** A false expression throws IllegalStateException, as Assertions.checkState does. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
