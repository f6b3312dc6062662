package app.chat.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.VibrationEffect;

/** Small platform helpers for newer API levels: one-shot vibration and receiver registration. */
public final class VibrationEffectCompat {
    private VibrationEffectCompat() {
    }

    /** A single vibration of the given length in milliseconds at the device's default strength. */
    public static VibrationEffect oneShot(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * API 33+ registration of the SMS Retriever receiver: exported, and accepted only from senders
     * holding Play services' SEND permission.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null,
                Context.RECEIVER_EXPORTED);
    }
}
