/*
 * Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served here).
 */
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        /**
         * Kotlin callers can assign this property directly and skip the non-negative check, unlike
         * the library, which offers only the checked setter.
         */
        @set:JvmSynthetic // Java sees the builder-returning setter below only
        var fetchTimeoutInSeconds: Long = 60L
        /** The library's default: 12 hours. */
        @set:JvmSynthetic
        var minimumFetchIntervalInSeconds: Long = 43200L

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Fetch connection timeout has to be a non-negative number" }
            fetchTimeoutInSeconds = seconds
        }

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Minimum interval between fetches has to be a non-negative number" }
            minimumFetchIntervalInSeconds = seconds
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }
}
