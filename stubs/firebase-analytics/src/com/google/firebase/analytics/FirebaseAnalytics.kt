/*
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which the registry
 * does not serve. The real library sends events to Google's analytics back end, which can't be had
 * here; this one keeps, per process, what the app gives it: logged events (name and parameters, with
 * the default parameters merged under them), user id and properties, consent and the collection
 * switch. While collection is off, events are not recorded, as the library drops them.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

    enum class ConsentStatus { GRANTED, DENIED }

    /** Event names the app uses, as the app's own code also spells them. */
    object Event {
        const val PURCHASE = "purchase"
        const val SCREEN_VIEW = "screen_view"
        const val SELECT_ITEM = "select_item"
        const val SELECT_PROMOTION = "select_promotion"
        const val VIEW_CART = "view_cart"
        const val VIEW_PROMOTION = "view_promotion"
    }

    /** Parameter names the app uses. */
    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val TRANSACTION_ID = "transaction_id"
    }

    /** One logged event: its name and its parameters as they were sent. */
    class LoggedEvent(val name: String, val params: Bundle)

    private val events = mutableListOf<LoggedEvent>()
    private var defaultParams: Bundle? = null

    var collectionEnabled: Boolean = true
        private set
    var userId: String? = null
        private set
    val userProperties: MutableMap<String, String?> = LinkedHashMap()
    val consent: MutableMap<ConsentType, ConsentStatus> = LinkedHashMap()

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        val sent = Bundle()
        defaultParams?.let { sent.putAll(it) }
        params?.let { sent.putAll(it) }
        synchronized(events) { events.add(LoggedEvent(name, sent)) }
    }

    fun setDefaultEventParameters(params: Bundle?) {
        defaultParams = params?.let { Bundle(it) }
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setConsent(consentSettings: Map<ConsentType, ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    /** The events logged so far, oldest first. */
    fun loggedEvents(): List<LoggedEvent> = synchronized(events) { events.toList() }

    /** Forgets everything recorded, and switches collection back on. */
    fun reset() {
        synchronized(events) { events.clear() }
        defaultParams = null
        collectionEnabled = true
        userId = null
        userProperties.clear()
        consent.clear()
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
