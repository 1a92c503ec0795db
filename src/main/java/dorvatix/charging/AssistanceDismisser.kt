/*
 * Invoking it suspends while it emits AssistanceEvent.Dismissed into the view model's command
 * flow.
 */
package dorvatix.charging

internal class AssistanceDismisser(
    private val viewModel: ChargeStatusViewModel
) {
    suspend operator fun invoke() {
        viewModel.commandFlow.emit(AssistanceEvent.Dismissed)
    }
}
