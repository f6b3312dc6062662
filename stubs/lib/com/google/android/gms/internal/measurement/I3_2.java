// Stand-in for an R8-renamed internal class of play-services-measurement (phenotype flags), reached only
// through app.chat.launcher.ChatLauncher; the app's build of that library is not available.
package com.google.android.gms.internal.measurement;

public final class I3_2 {
    public static final MeasurementFlag c = new MeasurementFlag(false);
}
