/*
 * Emits a visible Assistance state carrying the error info given at construction.
 */
package dorvatix.chargestatus

class ErrorStateEmitter(private val viewModel: ChargeStatusViewModel, private val errorInfo: AssistanceViewData) {

    suspend operator fun invoke() = viewModel.retryRequests.emit(AssistanceState.Assistance(true, errorInfo))
}
