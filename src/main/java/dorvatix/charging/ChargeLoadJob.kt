/*
 * Shows the loading indicator, fetches bookings for the view model's charge point, and on failure
 * emits an error event built from localized literals inside a coroutine launched on mainScope.
 */
package dorvatix.charging

import kotlinx.coroutines.launch
import dorvatix.chargelog.FetchFailure

internal class ChargeLoadJob(
    private val viewModel: ChargeStatusViewModel
) {

    suspend fun run() {
        viewModel.commandFlow.emit(
            AssistanceEvent.LoadingVisibility(true)
        )

        // A null chargePointId is sent as an empty string.
        val result =
            viewModel.chargePointsRepository.getBookings(
                viewModel.chargePointId.orEmpty()
            )

        // loadingFlow gets false only on success; the failure path emits nothing on it.
        if (result.isSuccess) {
            viewModel.loadingFlow.emit(false)
        }

        result.exceptionOrNull()?.let { exception ->
            viewModel.mainScope.launch {
                // FetchFailure yields the connection-error text; any other exception gets the
                // service-error text, a newline and a second literal.
                if (exception is FetchFailure) {
                    viewModel.commandFlow.emit(
                        AssistanceEvent.ErrorEvent(
                            viewModel.literals.get("others.error.connection")
                        )
                    )
                } else {
                    val message =
                        viewModel.literals.get("others.error.service") +
                            "\n" +
                            viewModel.literals.get(
                                "emobility_technicalerrorsnackbar_versiontext",
                                "2.0.3"
                            )

                    viewModel.commandFlow.emit(
                        AssistanceEvent.ErrorEvent(message)
                    )
                }
            }
        }
    }
}
