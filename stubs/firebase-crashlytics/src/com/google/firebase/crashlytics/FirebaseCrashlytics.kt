/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry doesn't serve:
 * only the members the app's files call. It records what it is given (log lines, non-fatal exceptions, custom
 * keys, the user id) in memory; there is no back end to send reports to.
 */
package com.google.firebase.crashlytics

import android.util.Log
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {

    /** Log lines, oldest first. */
    val logs: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Non-fatal exceptions recorded, oldest first. */
    val recordedExceptions: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())

    /** Custom keys of the next report. */
    val customKeys: MutableMap<String, Any> = ConcurrentHashMap()

    @Volatile
    var userId: String = ""
        private set

    @Volatile
    var isCrashlyticsCollectionEnabled: Boolean = true
        private set

    fun log(message: String) {
        logs += message
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
        Log.w(TAG, "non-fatal recorded", throwable)
    }

    fun setCustomKey(key: String, value: String) = putKey(key, value)
    fun setCustomKey(key: String, value: Boolean) = putKey(key, value)
    fun setCustomKey(key: String, value: Int) = putKey(key, value)
    fun setCustomKey(key: String, value: Long) = putKey(key, value)
    fun setCustomKey(key: String, value: Float) = putKey(key, value)
    fun setCustomKey(key: String, value: Double) = putKey(key, value)

    private fun putKey(key: String, value: Any) {
        customKeys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
