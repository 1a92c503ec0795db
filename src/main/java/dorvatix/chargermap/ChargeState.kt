/*
 * Sealed set of states for the charger map. A detail sheet and a selected point each record
 * whether they were opened automatically. Other states carry loaded points, empty results with a
 * message, errors (optionally with an empty-data message), or requests for a general menu update
 * or assistance navigation with a nullable user location.
 */
package dorvatix.chargermap

import android.location.Location
import dorvatix.model.ChargePoint

sealed class ChargeState {

    data class Detail(val chargePointData: ChargerSelection, val isAutomaticallyOpened: Boolean) :
        ChargeState()

    data class ChargePointSelected(val chargePoint: ChargePoint, val isAutomaticallyOpened: Boolean) :
        ChargeState()

    data class Data(val chargePoints: List<ChargePoint>) : ChargeState()
    data class EmptyData(val message: String) : ChargeState()
    data class Error(val throwable: Throwable) : ChargeState()
    data class ErrorAndEmptyData(val throwable: Throwable, val message: String) : ChargeState()
    data class UpdateGeneralMenuStations(val userLocation: Location?) : ChargeState()
    data class NavigateToAssistance(val chargePoint: ChargePoint, val userLocation: Location?) : ChargeState()

    /**
     * Loading wraps its own sealed phases, and only ApplyingFilters carries a message.
     */
    data class Loading(val loadingState: LoadingState) : ChargeState() {

        sealed class LoadingState {
            object Idle : LoadingState()
            object Ready : LoadingState()
            data class ApplyingFilters(val message: String) : LoadingState()
        }
    }
}
