package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import dorvatix.chargehistory.ChargeLogState.UiState

/**
 * Shows the loading state, loads the charge logs and renders either the charges
 * grouped by month, the empty placeholder or the error.
 */
internal suspend fun ChargingHistoryPresenterImpl.loadChargingHistory() {
    (view as ChargingHistoryFragment).renderState(UiState.ChargeLogLoadingState)
    // A getCurrentUser failure shows the error state and ends the load here.
    chargePointsDataSource.getCurrentUser().onFailure { error ->
        (view as ChargingHistoryFragment).renderState(UiState.ChargeLogErrorState(error))
        return
    }
    // A getProfile failure shows the error state; on success an empty history shows the
    // placeholder and any other result the month sections.
    chargePointsDataSource.getProfile().onFailure { error ->
        (view as ChargingHistoryFragment).renderState(UiState.ChargeLogErrorState(error))
    }.onSuccess { history ->
        (view as ChargingHistoryFragment).renderState(
            if (history.isEmpty()) {
                UiState.ChargeLogEmptyState(assetProvider.getImage(SchwarzEmobImageKey.GENERAL_EMPTY))
            } else {
                UiState.ChargeLogDataState(groupByMonth(history))
            }
        )
    }
}
