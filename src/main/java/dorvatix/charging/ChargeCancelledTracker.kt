/*
 * Records the charge-cancelled state on the view model, sends a view_item tracking event for the
 * retry-charge screen, then emits true on loadingFlow.
 */
package dorvatix.charging

internal class ChargeCancelledTracker(
    private val viewModel: ChargeStatusViewModel
) {

    suspend fun run() {
        viewModel.lastTrackedState = "charge_cancelled"

        viewModel.tracker.track(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_retrycharge_view",
            "itemName" to "emobility_retrycharge_view",
            "state" to "charge_cancelled"
        )

        viewModel.loadingFlow.emit(true)
    }
}
