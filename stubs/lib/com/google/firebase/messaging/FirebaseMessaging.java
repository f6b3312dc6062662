// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging), which no registry here
// serves: there is no push service on this machine, so no token is ever issued and getToken()
// returns a task that fails.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("no push service on this machine"));
    }
}
