/*
 * Reloads bookings for the view model's charge point. It shows loading first, and on success emits
 * false on refreshSignals. On failure it emits an error assistance state: a connection message for
 * WrappedError, and for any other error a service message with a version text on a second line.
 */
package dorvatix.chargestatus

import kotlinx.coroutines.launch
import dorvatix.chargelog.WrappedError

class ChargeRefresher(private val viewModel: ChargeStatusViewModel) {

    suspend operator fun invoke() {
        viewModel.retryRequests.emit(AssistanceState.ShowLoading(true))
        val result = viewModel.chargePointsDataSource.getBookings(viewModel.chargePointId ?: "")
        if (result.isSuccess) viewModel.refreshSignals.emit(false)
        result.exceptionOrNull()?.let {
            // Error emission runs in a separate coroutine on mainScope, so invoke returns without
            // waiting for it.
            viewModel.mainScope.launch {
                when (it) {
                    is WrappedError -> viewModel.retryRequests.emit(
                        AssistanceState.Error(viewModel.literalsProvider.get("others.error.connection"))
                    )
                    else -> viewModel.retryRequests.emit(
                        AssistanceState.Error(
                            viewModel.literalsProvider.get("others.error.service") + "\n" + viewModel.literalsProvider.get("emobility_technicalerrorsnackbar_versiontext", "2.0.3")
                        )
                    )
                }
            }
        }
    }
}
