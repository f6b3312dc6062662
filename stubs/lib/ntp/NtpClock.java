// Stand-in for media3 SntpClient's static state, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package ntp;

public final class NtpClock {
    public static final Object LOCK = new Object();
    public static boolean isInitialized;
    public static long elapsedRealtimeOffsetMs;

    private NtpClock() {
    }
}
