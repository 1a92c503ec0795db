/*
 * Turns an enrollment outcome into three steps in a fixed order: it reports the outcome through
 * the ResultNavigator, asks the ResultView to show the matching state, and then launches a delayed
 * close on the injected scope. The view's close is reached only through that delayed coroutine.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result

import eu.solratec.schwarz.payments.domain.model.PaymentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DefaultResultPresenter(
    private val coroutineScope: CoroutineScope,
    private val view: ResultView,
    private val tracker: ResultNavigator
) : ResultListener {

    /** Closes the result screen after a five-second pause. */
    private fun closeAfterFailure() {
        // The ResultFragment module supplies its lifecycleScope as this scope, so a pending close
        // is cancelled if the fragment is destroyed before the delay runs out.
        coroutineScope.launch {
            delay(5000L)
            view.close()
        }
    }

    /** Closes the result screen after a two-second pause. */
    private fun closeAfterSuccess() {
        coroutineScope.launch {
            delay(2000L)
            view.close()
        }
    }

    override fun onResult(
        resultStatus: ResultStatus,
        paymentType: PaymentType,
        customer: String
    ) {
        when (resultStatus) {

            ResultStatus.SUCCESS -> {
                // The outcome is reported before the view changes, so the event is sent even if
                // showing the state fails.
                tracker.openSuccess(paymentType, customer)
                view.showStatus()
                closeAfterSuccess()
            }

            ResultStatus.FAILURE -> {
                tracker.openFailure(paymentType, customer)
                view.showRetry()
                closeAfterFailure()
            }
        }
    }
}
