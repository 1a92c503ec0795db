/*
 * Emits an Assistance command with show set to true and the view data given at construction,
 * suspending until the emit completes.
 */
package dorvatix.charging

internal class AssistanceShower(
    private val viewModel: ChargeStatusViewModel,
    private val viewData: AssistanceViewData
) {
    suspend operator fun invoke() {
        viewModel.commandFlow.emit(
            AssistanceEvent.Assistance(
                show = true,
                viewData = viewData
            )
        )
    }
}
