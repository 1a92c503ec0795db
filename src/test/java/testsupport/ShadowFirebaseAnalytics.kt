/*
 * A Robolectric shadow of FirebaseAnalytics that records what the app sets instead of sending it.
 * All state sits in the companion object, so every instance and every test shares it until reset
 * is called. logEvent reads the default parameters and the collection switch that the setters
 * stored.
 */
package testsupport

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** See FirebaseShadowProvider: what the app logs, with the default parameters under each event's own, as sent. */
@Implements(FirebaseAnalytics::class, isInAndroidSdk = false)
class ShadowFirebaseAnalytics {
    class LoggedEvent(val name: String, val params: Bundle)

    @Implementation
    protected fun logEvent(name: String, params: Bundle?) {
        /**
         * Events logged while collection is off are dropped, not queued, so turning collection
         * back on does not bring them back.
         */
        if (!collectionEnabled) return
        val sent = Bundle()
        defaultParams?.let { sent.putAll(it) }
        /**
         * Defaults are added first, so an event parameter with the same key overwrites them: a
         * default channel=a with an event channel=b logs channel=b.
         */
        params?.let { sent.putAll(it) }
        events.add(LoggedEvent(name, sent))
    }

    @Implementation
    protected fun setDefaultEventParameters(params: Bundle?) {
        // A copy is kept, so later changes to the caller's bundle do not change the defaults;
        // passing null clears them.
        defaultParams = params?.let { Bundle(it) }
    }

    @Implementation
    protected fun setUserId(id: String?) {
        userId = id
    }

    @Implementation
    protected fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    @Implementation
    protected fun setConsent(consentSettings: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>) {
        consent.putAll(consentSettings)
    }

    @Implementation
    protected fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        val events: MutableList<LoggedEvent> = java.util.Collections.synchronizedList(mutableListOf())
        val userProperties = LinkedHashMap<String, String?>()
        val consent = LinkedHashMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>()
        var userId: String? = null
        private var defaultParams: Bundle? = null
        private var collectionEnabled = true

        /**
         * This restores the initial state, including collection switched on; tests call it before
         * logging anything.
         */
        fun reset() {
            events.clear()
            userProperties.clear()
            consent.clear()
            userId = null
            defaultParams = null
            collectionEnabled = true
        }
    }
}
