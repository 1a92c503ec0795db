/*
 * Click handler that reloads the full charge summary through the fragment's presenter, which must
 * be a ChargeSummaryPresenter.
 */
package dorvatix.chargesummary

import android.view.View

internal class RetryClickListener(val view:ChargingSummaryFragment): (View) -> Unit {

    override fun invoke(v: View) {
        val presenter =  view.presenter as ChargeSummaryPresenter
        presenter.refresh(view.transactionId, hasSummary = false, isStopped = false)
    }
}
