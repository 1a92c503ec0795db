package dorvatix.chargehistory

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import dorvatix.chargehistory.ChargeLogState.UiState

/**
 * Shows the loading state, loads the charge logs and renders either the charges
 * grouped by month, the empty placeholder or the error.
 */
internal suspend fun ChargingHistoryPresenterImpl.loadChargingHistory() {
    (view as ChargingHistoryFragment).renderState(UiState.ChargeLogLoadingState)
    // getOrThrow rethrows a failure here, so it escapes this coroutine instead of rendering the
    // error state, leaving the loading view shown.
    chargePointsDataSource.getCurrentUser().getOrThrow()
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
