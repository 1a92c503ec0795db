/*
 * Lists every state the chargers screen can be put in, each carrying only the data it needs. These
 * cover error and empty results, the loaded charge point list, a selected point or its details,
 * loading progress, general menu refresh and assistance navigation.
 */
package dorvatix.chargermap

import android.location.Location
import dorvatix.model.ChargePoint

sealed class ChargersViewState {
    data class ErrorAndEmptyData(val throwable: Throwable, val message: String) :
        ChargersViewState()

    data class ErrorData2(val throwable: Throwable) : ChargersViewState()

    data class ChargePointsData(val chargePoints: List<ChargePoint>) : ChargersViewState()

    data class EmptyData(val message: String) : ChargersViewState()

    /**
     * isAutomaticallyOpened records whether the detail view was opened without a direct user
     * choice; ChargerDetailSheetSetup passes it on to the binding.
     */
    data class ChargerDetailData(
        val chargePointData: ChargePointData,
        val isAutomaticallyOpened: Boolean
    ) : ChargersViewState()

    data class ChargePointSelected(
        val chargePoint: ChargePoint,
        val isAutomaticallyOpened: Boolean
    ) : ChargersViewState()

    /**
     * The loading state has three stages: idle, searching, and applying filters with a message to
     * show.
     */
    data class LoadingData(val loadingState: LoadingStage) : ChargersViewState() {
        sealed class LoadingStage {
            object LoadingIdle : LoadingStage()

            object LoadingSearching : LoadingStage()

            data class ApplyingFilters(val message: String) : LoadingStage()
        }
    }

    /**
     * The location is nullable, so this update must cope with an unknown user position.
     */
    data class UpdateGeneralMenuStations(val userLocation: Location?) : ChargersViewState()

    data class NavigateToAssistance(val chargePoint: ChargePoint, val userLocation: Location?) :
        ChargersViewState()
}
