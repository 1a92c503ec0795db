/*
 * Extension that starts charging remotely from fetched start info and publishes the result. A
 * failure is tracked as remote_start_failed and emits true on loadingFlow; a success stores the
 * transaction id in chargePointId and emits false.
 */
package dorvatix.charging

import dorvatix.model.RemoteStart

internal suspend fun ChargeStatusViewModel.remoteStart() {
    // Null start info returns before anything is emitted, so the loading visibility is left as it
    // was.
    val chargeStartSchema = getStartChargingInfoUseCase.getStartChargingInfo() ?: return
    val result = startChargingUseCase(chargeStartSchema)
    if (result.exceptionOrNull() != null) {
        lastTrackedState = "remote_start_failed"
        tracker.trackEvent(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_retrycharge_view",
            "itemName" to "emobility_retrycharge_view",
            "state" to lastTrackedState
        )
        loadingFlow.emit(true)
    } else {
        val remoteStart = result.getOrNull() as RemoteStart
        this.chargePointId = remoteStart.transactionId
        loadingFlow.emit(false)
    }
    // Runs after either branch, so the loading indicator is hidden on both failure and success.
    commandFlow.emit(AssistanceEvent.LoadingVisibility(false))
}
