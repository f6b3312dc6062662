// Stand-in for com.google.firebase.installations.FirebaseInstallations (firebase-installations): the push service it registers with can't be had here; getId() gives a locally made installation id, only the members the app names.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

/**
 * The id is made the way the library makes one before it registers it: 17 random bytes whose
 * first four bits are 0111, URL-safe base64, 22 characters. The library keeps it on disk; this
 * one keeps it for the life of the process.
 */
public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    private String id;

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getId() {
        if (id == null) {
            byte[] bytes = new byte[17];
            new SecureRandom().nextBytes(bytes);
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            id = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes).substring(0, 22);
        }
        return Tasks.forResult(id);
    }
}
