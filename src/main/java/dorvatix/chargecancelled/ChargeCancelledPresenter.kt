/*
 * Holds the charge-cancelled screen state as a StateFlow that starts as Empty. emitStateAndTrack
 * fills it with three literal texts and the cancelled-charge image id, then records a view event
 * through the tracker.
 */
package dorvatix.chargecancelled

import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dorvatix.resources.ResourceAssetProvider

internal class ChargeCancelledPresenter(
    val navigator: EmobilityNavigator,
    val literals: SchwarzEmobLiteralsProvider,
    private val assetProvider: ResourceAssetProvider,
    val tracker: ChargeCancelledTracker
) : Observer2 {
    private val mutableState: MutableStateFlow<ChargeCancelledState> =
        MutableStateFlow(ChargeCancelledState.Empty)
    /**
     * The state is exposed only as a read-only StateFlow, so nothing outside this class can change
     * the screen state.
     */
    val state: StateFlow<ChargeCancelledState> = mutableState

    suspend fun emitStateAndTrack() {
        val state = ChargeCancelledState.Data(
            title = literals.get("emobility_loadingcharge_canceledtitle"),
            description = literals.get("emobility_loadingcharge_canceleddesc"),
            buttonText = literals.get("emobility_loadingcharge_positivebutton"),
            image = assetProvider.getImage(SchwarzEmobImageKey.CANCELLED_CHARGE)
        )

        // The state is published before tracking runs, so the screen can draw even if the tracker
        // call is slow or throws afterwards.
        mutableState.emit(state)
        // The event is recorded on every call, so calling this twice logs two view events even
        // though the state it emits is the same.
        tracker.trackEventUseCase(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_loadingcharge_view",
            "itemName" to "emobility_loadingcharge_canceled"
        )
    }
}
