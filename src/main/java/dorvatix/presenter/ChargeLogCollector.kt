package dorvatix.presenter

import dorvatix.presenter.HomePresenter.HomeEvent

suspend fun collectChargeLog(handler: HomePresenter, logId: String) {
    // A failed lookup also falls back to OpenStart, the same as stopped or started logs.
    handler.chargePointsDataSource.getChargePointDetails(logId).fold({ logResponse ->
        when (logResponse.state) {
            LogResponseState.Stopped, LogResponseState.Started -> handler.uiState.emit(HomeEvent.OpenStart)
            LogResponseState.Hybrid, LogResponseState.Authorized, LogResponseState.Inserted ->
                handler.uiState.emit(HomeEvent.GoToChargeStatus(logId))
        }
    }) { handler.uiState.emit(HomeEvent.OpenStart) }
}
