/*
 * Asks the data source for a charge log by id and maps the result to one home navigation event. A
 * charge that ended or failed to load reopens the start screen.
 */
package dorvatix.presenter

import dorvatix.presenter.HomePresenter.HomeEvent
import eu.solratec.schwarz.emobility.domain.model.ChargeLog.ChargeStatus as LogResponseState

suspend fun collectChargeLog(handler: HomePresenter, logId: String) {
    handler.chargePointsDataSource.getChargePointDetails(logId).fold({ logResponse ->
        when (logResponse.status) {
            LogResponseState.Stopped, LogResponseState.Cancelled -> handler.uiState.emit(HomeEvent.OpenStart)
            // A charge that is pending, running or being cancelled opens its status screen for the
            // same id.
            LogResponseState.WaitingForTransaction, LogResponseState.Started, LogResponseState.Cancelling ->
                handler.uiState.emit(HomeEvent.GoToChargeStatus(logId))
        }
    }) { handler.uiState.emit(HomeEvent.OpenStart) }
}
