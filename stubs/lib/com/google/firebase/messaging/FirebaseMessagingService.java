// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging): the push service itself can't be had here, so this base only hands the intents it is started with to the app's subclass; only the members the app's service names.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Dispatches like the library does for the two intents it knows: a message intent
 * ({@value #ACTION_REMOTE_INTENT}, its extras being the message, message type "gcm" or absent)
 * goes to {@link #onMessageReceived}, a token intent ({@value #ACTION_NEW_TOKEN}, extra "token")
 * to {@link #onNewToken}. The library runs this on a worker thread; here it runs in
 * onStartCommand, after which the start is stopped.
 */
public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_REMOTE_INTENT = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_REMOTE_INTENT.equals(action)) {
                String type = intent.getStringExtra("message_type");
                if (type == null || "gcm".equals(type)) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            } else if (ACTION_NEW_TOKEN.equals(action)) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }
}
