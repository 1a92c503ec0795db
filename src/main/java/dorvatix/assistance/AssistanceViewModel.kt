/*
 * Turns assistance-screen events into side effects. A start event records a tap analytics event
 * and then asks the navigator to dial the contact number taken from the literals provider. A stop
 * event navigates back. A failure event launches a coroutine that runs a new StateLoader against
 * this view model. Screen state starts as Empty, and `state` exposes the same MutableStateFlow
 * instance as `stateBacking`.
 */
package dorvatix.assistance

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dorvatix.marker.DefaultMarker
import dorvatix.marker.Marker2
import dorvatix.resources.AssetResolver
import dorvatix.resources.ResourceAssetProvider

internal class AssistanceViewModel(
    private val tracker: AnalyticsTracker,
    private val emobilityNavigator: EmobilityNavigator,
    val literalsProvider: SchwarzEmobLiteralsProvider,
    assetProvider: ResourceAssetProvider,
    buildConfigProvider: DefaultMarker,
    private val mainScope: CoroutineScope
) : EventSink2 {

    /**
     * The constructor parameters are re-exposed here under the AssetResolver and Marker2 types.
     */
    val assetProvider: AssetResolver = assetProvider
    private val buildConfigProvider: Marker2 = buildConfigProvider

    val stateBacking = MutableStateFlow<AssistanceState>(AssistanceState.Empty)
    val state = stateBacking

    internal fun handleAction(action: Event) {
        when (action) {
            Event.Started.INSTANCE -> {
                tracker.trackEvent.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_assistance_view",
                    "itemName" to "emobility_assistance_positivebutton"
                )
                emobilityNavigator.dialPhone(literalsProvider.get("emobility_chargersdetail_contactnumber"))
            }

            Event.Stopped.INSTANCE -> emobilityNavigator.goBack()
            Event.Failed.INSTANCE -> {
                // This runs in mainScope, so handleAction returns without waiting, and the load is
                // cancelled along with that scope.
                mainScope.launch {
                    StateLoader(this@AssistanceViewModel).load()
                }
            }

        }
    }
}
