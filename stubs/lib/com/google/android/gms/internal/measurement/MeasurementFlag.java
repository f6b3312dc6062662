// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags), reached only
// through app.chat.launcher.ChatLauncher; the app's build of that library is not available. Holds a flag's default value.
package com.google.android.gms.internal.measurement;

public final class MeasurementFlag {
    private final Object defaultValue;

    public MeasurementFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's value: no flag service runs here, so it is always the default. */
    public Object a() {
        return defaultValue;
    }
}
