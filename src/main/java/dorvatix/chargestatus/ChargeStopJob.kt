package dorvatix.chargestatus

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stops an active charge session: navigates to the summary screen on success
 * or hands the failure to [UseCaseProvider]. Manages the loading state of the
 * stop button across the full async flow.
 */
internal class ChargeStopJob(private val viewModel: ChargeStatusViewModel) {

    suspend fun invoke() {
        viewModel.retryRequests.emit(ChargeStatusEvent.LoadingEvent(true))

        // The tariff lookup runs on the io dispatcher. A null chargePointId is sent as an empty
        // string.
        withContext(viewModel.ioDispatcher) {
            viewModel.chargePointsDataSource.getRoamingTariffs(
                viewModel.chargePointId.orEmpty(),
            )
        }.fold(
            onSuccess = {
                viewModel.navigator.navigateToChargeSummary(
                    hashId = viewModel.chargePointId.orEmpty(),
                    isRetryButtonShown = true,
                    hasChargeEnded = false,
                    isChargeError = viewModel.chargeLog?.status ==
                            ChargeLog.Status.Stopped,
                )
            },
            onFailure = { throwable ->
                viewModel.mainScope.launch {
                    // Launched on mainScope and not awaited, so the loading reset below can be
                    // emitted before this failure handling finishes.
                    UseCaseProvider(throwable, viewModel).invoke()
                }
            },
        )

        // Emitted after either outcome, so the loading state set at the start is cleared on
        // success and on failure.
        viewModel.mainScope.launch {
            viewModel.retryRequests.emit(ChargeStatusEvent.LoadingEvent(false))
        }
    }
}
