// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging): the package is served, but the push service
// itself can't be had here (issue 4 asks for a stand-in), so no token is ever issued and getToken() returns a task
// that fails.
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
