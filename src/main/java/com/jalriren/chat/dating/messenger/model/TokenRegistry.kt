package com.jalriren.chat.dating.messenger.model

import app.chat.tasks.TaskContinuation

/**
 * Reports a new push token to the server (MessagingApi.firebaseToken) once the installation id is
 * known. The steps are those of the installation-id listener TaskContinuation kind 1 (receiver: the
 * service, argument: the token): android_id and the advertising id ("null" when missing, a failing
 * advertising-id lookup is printed) are sent with token and installation id, on the service's scope.
 */
object TokenRegistry {

    fun register(service: FirebaseService, token: String, installationId: String) {
        TaskContinuation(service, 1, token).invoke(installationId)
    }
}
