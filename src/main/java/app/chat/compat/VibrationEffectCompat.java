package app.chat.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/**
 * Small platform helpers for newer API levels: one-shot vibration, receiver registration and the
 * notification channels (API 26+; a channel's id is its display name).
 */
public final class VibrationEffectCompat {
    private VibrationEffectCompat() {
    }

    /** A single vibration of the given length in milliseconds at the device's default strength. */
    public static VibrationEffect oneShot(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /** Same as {@link #oneShot(long)} (name used by the voice recorder). */
    public static VibrationEffect createOneShot(long milliseconds) {
        return oneShot(milliseconds);
    }

    /**
     * API 33+ registration of the SMS Retriever receiver: exported, and accepted only from senders
     * holding Play services' SEND permission.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null,
                Context.RECEIVER_EXPORTED);
    }

    /** Channel for ongoing/general notifications: quiet. */
    public static NotificationChannel newMainChannel(String name) {
        return new NotificationChannel(name, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Channel for new messages: pops up. */
    public static NotificationChannel newMessageChannel(String name) {
        return new NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** Channel for alerts: pops up. */
    public static NotificationChannel newAlertChannel(String name) {
        return new NotificationChannel(name, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureMainChannel(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void configureMessageChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void configureAlertChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void applyCommonSettings(NotificationChannel channel) {
        channel.enableLights(true);
    }

    /** Alerts keep their content off the lock screen. */
    public static void applyAlertExtras(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
}
