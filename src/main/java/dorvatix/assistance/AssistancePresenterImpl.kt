/*
 * Handles the assistance screen's actions and publishes what the screen should show. Call sends a
 * tap event through the tracker and then asks the navigator to dial a number read from the
 * literals. Close asks the navigator to go back. Load builds one Data state from literals, three
 * step images and the build's version name, and emits it into uiState on mainScope.
 */
package dorvatix.assistance

import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dorvatix.resources.ResourceAssetProvider
import dorvatix.config.BuildConfigProvider

internal class AssistancePresenterImpl(
    private val tracker: TrackerWrapper,
    private val emobilityNavigator: Navigator,
    private val literalsProvider: SchwarzEmobLiteralsProvider,
    private val assetProvider: ResourceAssetProvider,
    private val buildConfigProvider:BuildConfigProvider,
    private val mainScope:CoroutineScope
) : AssistancePresenter {

    /**
     * Starts Empty so collectors render nothing until Load has emitted Data.
     */
    private val mutableState = MutableStateFlow<AssistanceState>(AssistanceState.Empty)
    /**
     * Read-only view of mutableState for the screen; a StateFlow keeps only the latest value, so a
     * new collector at once gets Empty or the last Data.
     */
    val uiState: StateFlow<AssistanceState> = mutableState

    override fun handleAction(action: AssistanceAction) {
        when (action) {
            AssistanceAction.Call -> {
                // The tap is logged before dialing, and its item name matches the literal key that
                // Load uses for the call button text.
                tracker.tracker.invoke(
                    "tap_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_assistance_view",
                    "itemName" to "emobility_assistance_positivebutton"
                )
                // The number is looked up from the literals on each tap rather than kept from
                // Load.
                emobilityNavigator.dialPhone(literalsProvider.get("emobility_chargersdetail_contactnumber"))
            }

            AssistanceAction.Close -> emobilityNavigator.goBack()

            AssistanceAction.Load -> {
                // emit suspends, so it must run in a coroutine on mainScope; each Load launches a
                // new one and rebuilds the whole Data, so calling Load again just replaces the
                // state.
                mainScope.launch {
                    mutableState.emit(
                        AssistanceState.Data(
                            emobilityVersion = literalsProvider.get("emobility_assistanceconnect_versiontext", buildConfigProvider.versionName),
                            title = literalsProvider.get("emobility_assistance_title"),
                            step1Image = assetProvider.getImage(SchwarzEmobImageKey.CHARGER_CONNECTED),
                            step1Title = literalsProvider.get("emobility_assistance_steponetitle"),
                            step1Body = literalsProvider.get("emobility_assistance_steponedescription"),
                            step2Image = assetProvider.getImage(SchwarzEmobImageKey.PAYMENT_CARD),
                            step2Title = literalsProvider.get("emobility_assistance_steptwotitle"),
                            step2Body = literalsProvider.get("emobility_assistance_steptwodescription"),
                            step3Image = assetProvider.getImage(SchwarzEmobImageKey.CHARGING_THUNDER),
                            step3Title = literalsProvider.get("emobility_assistance_stepthreetitle"),
                            step3Body = literalsProvider.get("emobility_assistance_stepthreedescription"),
                            callButtonText = literalsProvider.get("emobility_assistance_positivebutton"),
                        )
                    )
                }
            }
        }
    }
}
