/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging, not served): there is no push service here, so the token
 * request and topic (un)subscriptions fail with an IOException, as they do on a device without the service.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    /** The device's push token: fails, there is no push service. */
    val token: Task<String>
        get() = Tasks.forException(IOException(SERVICE_NOT_AVAILABLE))

    fun subscribeToTopic(topic: String): Task<Void?> = Tasks.forException(IOException(SERVICE_NOT_AVAILABLE))

    fun unsubscribeFromTopic(topic: String): Task<Void?> = Tasks.forException(IOException(SERVICE_NOT_AVAILABLE))

    companion object {
        private const val SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
