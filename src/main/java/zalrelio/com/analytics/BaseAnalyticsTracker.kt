/*
 * Sends A/B test events both to the remote config's Optimizely user and to a listener taken from
 * the Hilt singleton graph. context must be set before initOptimizelyLogger runs, and
 * initOptimizelyLogger must run before any event is sent, or the lateinit access throws.
 */
package zalrelio.com.analytics

import android.content.Context

import com.zalrelio.config.RemoteConfigManager
import com.optimizely.ab.OptimizelyUserContext

import dagger.hilt.EntryPoints

abstract class BaseAnalyticsTracker {
    lateinit var context: Context
    lateinit var remoteConfigManager: RemoteConfigManager
    private lateinit var optimizelyTrackingLogger: EventListener

    fun initOptimizelyLogger() {
        optimizelyTrackingLogger = hiltGetOptimizelyTrackingLogger()
    }

    fun sendOptimizelyEvent(event: String, attributes: Map<String, Any?>) {
        val optimizelyUser: OptimizelyUserContext? = remoteConfigManager.optimizelyUser
        // With no Optimizely user the event is skipped here, but the logger below still receives
        // it.
        optimizelyUser?.trackEvent(event, attributes)
        optimizelyTrackingLogger.onEvent(event, attributes)
    }

    fun trackAbEvent(event: String, attributes: Map<String, Any?> = emptyMap()) {
        sendOptimizelyEvent(event, attributes)
    }

    private fun hiltGetOptimizelyTrackingLogger() = EntryPoints.get(
        context,
        OptimizelyLoggerProvider::class.java
    ).optimizelyTrackingLogger
}
