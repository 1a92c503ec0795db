/*
 * Reports the enrollment outcome to the tracker and shows success or failure on the view. It then
 * launches a delayed close in the given scope: 2000 ms after success, 5000 ms after failure, whose
 * screen also shows description text.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result

import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EnrollmentResultPresenterImpl internal constructor(
    private val scope: CoroutineScope,
    private val view: EnrollmentResultContract.View,
    private val tracker: EnrollmentResultContract.Tracker
) : EnrollmentResultContract.Presenter {

    override fun presentResult(resultStatus: ResultStatus, paymentType: PaymentType, customer: String) {
        when (resultStatus) {
            ResultStatus.SUCCESS -> {
                tracker.trackSuccess(paymentType, customer)
                view.showSuccess()
                closeAfterShortDelay()
            }
            ResultStatus.FAILURE -> {
                tracker.trackFailure(paymentType, customer)
                view.showFailure()
                closeAfterLongDelay()
            }
        }
    }

    private fun closeAfterShortDelay() {
        // If the scope is cancelled before the delay ends, close is never called.
        scope.launch {
            delay(DELAY_SHORT)
            view.close()
        }
    }

    private fun closeAfterLongDelay() {
        scope.launch {
            delay(DELAY_LONG)
            view.close()
        }
    }

    companion object {
        private const val DELAY_LONG = 5000L
        private const val DELAY_SHORT = 2000L
    }
}
