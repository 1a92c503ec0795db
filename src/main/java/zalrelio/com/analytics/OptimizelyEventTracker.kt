/*
 * Forwards Optimizely events to the general analytics controller as a custom "optimizely_event",
 * except in the PR build flavor.
 */
package zalrelio.com.analytics

import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import zalrelio.com.analytics.analytics.AnalyticsEventController

internal class OptimizelyEventTracker(
    private val analyticsEventController: AnalyticsEventController,
    private val getBuildFlavorUseCase: GetBuildFlavorUseCase
) : OptimizelyTrackingLogger {
    override fun onEvent(event: String, attributes: Map<String, Any?>) {
        if (getBuildFlavorUseCase() != BuildFlavor.PR) {
            // Works on a copy, so the caller's map is left unchanged. Any existing "event_key"
            // entry is overwritten with the event name.
            val updatedAttributes = attributes.toMutableMap().apply {
                put("event_key", event)
            }
            analyticsEventController.trackCustomEvent("optimizely_event", updatedAttributes)
        }
    }
}
