/*
 * Turns a failure into an assistance state: ValidationException emits Hidden, and any other
 * throwable emits Reset.
 */
package dorvatix.chargestatus

import dorvatix.error.ValidationException

class ErrorTypeEmitter(private val error: Throwable, private val viewModel: ChargeStatusViewModel) {

    suspend operator fun invoke() {
        when (error) {
            is ValidationException -> viewModel.retryRequests.emit(AssistanceState.Hidden)
            else -> viewModel.retryRequests.emit(AssistanceState.Reset)
        }
    }
}
