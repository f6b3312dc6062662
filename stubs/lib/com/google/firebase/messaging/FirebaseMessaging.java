// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging): the package is served, but the push service
// that hands out tokens can't be had here, so getToken() gives a token made on this device: the installation id, a colon
// and random URL-safe base64, as the service's tokens read; only the members the app names.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

import java.security.SecureRandom;
import java.util.Base64;

/** Like the installation id, the token is kept for the life of the process. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[105];
            new SecureRandom().nextBytes(bytes);
            token = FirebaseInstallations.getInstance().getId().getResult() + ":"
                    + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return Tasks.forResult(token);
    }
}
