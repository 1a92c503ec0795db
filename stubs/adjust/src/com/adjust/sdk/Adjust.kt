/*
 * Stand-in for the Adjust attribution SDK's entry point (com.adjust.sdk.Adjust), which the registry does
 * not serve. The real SDK sends attribution events to the Adjust service, which can't be had here; this
 * one keeps the configuration it was started with and the push token in the process, records every
 * event it is given, in order, and sends nothing.
 */
package com.adjust.sdk

import android.content.Context

object Adjust {
    private val events = mutableListOf<AdjustEvent>()

    @Volatile
    var pushToken: String? = null
        private set

    /** The configuration of the last initSdk call, or null while the SDK is not started. */
    @JvmStatic
    var config: AdjustConfig? = null
        private set

    @JvmStatic
    fun setPushToken(token: String, context: Context) {
        pushToken = token
    }

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        this.config = config
    }

    /** Records the event; an event without a token is dropped, as the SDK refuses it. */
    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (event.eventToken.isNullOrEmpty()) return
        synchronized(events) { events.add(event) }
    }

    /** The events tracked so far, oldest first. */
    @JvmStatic
    fun trackedEvents(): List<AdjustEvent> = synchronized(events) { events.toList() }

    /** Forgets the tracked events and the configuration. */
    @JvmStatic
    fun reset() {
        synchronized(events) { events.clear() }
        config = null
    }
}
