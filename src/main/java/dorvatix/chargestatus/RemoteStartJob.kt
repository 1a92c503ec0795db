package dorvatix.chargestatus

/**
 * Handles the remote start flow: loads the start info for the charge point,
 * issues a start command, and emits the refresh and loading signals once the
 * command has finished.
 */
internal class RemoteStartJob(private val viewModel: ChargeStatusViewModel) {

    suspend operator fun invoke() {
        // If no start info is available, the job returns here without emitting any refresh or
        // loading signal.
        val startInfo = viewModel.getStartChargingInfoUseCase.execute() ?: return

        viewModel.startChargingUseCase.startCharging(startInfo).fold(onSuccess = { token ->
            viewModel.chargePointId = token.transactionId
            viewModel.refreshSignals.emit(false)
        }, onFailure = {
            viewModel.trackState = "remote_start_failed"

            viewModel.tracker.track(
                "view_item",
                "productName" to "emobility",
                "screenName" to "emobility_retrycharge_view",
                "itemName" to "emobility_retrycharge_view",
                "state" to "remote_start_failed",
            )
            viewModel.refreshSignals.emit(true)
        })

        // Runs after either branch, so loading is cleared whether the start command succeeded or
        // failed.
        viewModel.retryRequests.emit(ChargeStatusEvent.LoadingEvent(false))
    }
}
