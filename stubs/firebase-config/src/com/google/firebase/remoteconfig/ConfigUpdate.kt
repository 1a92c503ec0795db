/*
 * Stand-ins for Firebase Remote Config's realtime update types (com.google.firebase:firebase-config, not served).
 */
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

abstract class ConfigUpdate {
    abstract fun getUpdatedKeys(): Set<String>

    companion object {
        @JvmStatic
        fun create(updatedKeys: Set<String>): ConfigUpdate = object : ConfigUpdate() {
            override fun getUpdatedKeys(): Set<String> = updatedKeys
        }
    }
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

open class FirebaseRemoteConfigException : FirebaseException {
    constructor(detailMessage: String) : super(detailMessage)
    /**
     * Here a null cause is swapped for a new Exception with the same message, so getCause() is
     * never null; the library's constructor keeps a null cause.
     */
    constructor(detailMessage: String, cause: Throwable?) : super(detailMessage, cause ?: Exception(detailMessage))
}
