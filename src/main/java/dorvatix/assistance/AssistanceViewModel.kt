package dorvatix.assistance

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dorvatix.buildconfig.BuildConfigProvider
import dorvatix.buildconfig.DefaultBuildConfigProvider
import dorvatix.resources.AssetResolver
import dorvatix.resources.DefaultAssetResolver

internal class AssistanceViewModel(
    private val tracker: AnalyticsTracker,
    private val emobilityNavigator: EmobilityNavigator,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    assetProvider: DefaultAssetResolver,
    buildConfigProvider: DefaultBuildConfigProvider,
    private val mainScope: CoroutineScope
) : AssistanceViewModelContract {

    private val assetProvider: AssetResolver = assetProvider
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider

    /**
     * Starts as Empty; within this class only the Failed action replaces it.
     */
    private val stateBacking = MutableStateFlow<AssistanceState>(AssistanceState.Empty)
    val state = stateBacking

    /**
     * Started tracks the tap and then dials the contact number, Stopped navigates back, and Failed
     * publishes an error state.
     */
    internal fun handleAction(action: AssistanceEvent) {
        when (action) {
            AssistanceEvent.Started -> {
                tracker.trackEvent.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_assistance_view",
                    "itemName" to "emobility_assistance_positivebutton"
                )
                // The number is read from the literals provider on each tap, not cached.
                emobilityNavigator.callNumber(literalsProvider.get("emobility_chargersdetail_contactnumber"))
            }

            AssistanceEvent.Stopped -> emobilityNavigator.navigateBack()
            AssistanceEvent.Failed -> {
                // The error state is set inside mainScope, so it can land after handleAction has
                // already returned.
                mainScope.launch {
                    val errorState = CheckCallNumber(assetProvider, buildConfigProvider, true)
                    stateBacking.value = errorState
                }
            }

        }
    }
}
