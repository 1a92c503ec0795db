/*
 * Maps a failure to a command: a ParseException2 emits AssistanceEvent.Closed on the view model's
 * commandFlow, and any other throwable emits Reloaded.
 */
package dorvatix.charging

import dorvatix.error.ParseException2

internal class ErrorTypeEmitter(
    private val error: Throwable,
    private val viewModel: ChargeStatusViewModel
) {

    suspend fun run() {
        if (error is ParseException2) {
            viewModel.commandFlow.emit(AssistanceEvent.Closed)
        } else {
            viewModel.commandFlow.emit(AssistanceEvent.Reloaded)
        }
    }
}
