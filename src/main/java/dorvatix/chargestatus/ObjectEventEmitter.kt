/*
 * Emits Dismissed on the view model's retryRequests flow when invoked.
 */
package dorvatix.chargestatus

class ObjectEventEmitter(private val viewModel: ChargeStatusViewModel) {

    suspend operator fun invoke() = viewModel.retryRequests.emit(AssistanceState.Dismissed)
}
