package app.util.flags;

/** Whether Fresco uses its native code (set by App before the native loader is checked). */
public final class FlagHolder {
    public static boolean enabled;

    private FlagHolder() {
    }
}
