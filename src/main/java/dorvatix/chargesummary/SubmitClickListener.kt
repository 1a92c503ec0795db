/*
 * Click handler that, like the retry handler, casts the fragment's presenter and reloads the full
 * summary for its transaction id.
 */
package dorvatix.chargesummary

import android.view.View

internal class SubmitClickListener(val view:ChargingSummaryFragment): (View) -> Unit {

    override fun invoke(v: View) {
        view.presenter.let {
            val presenter = it as ChargeSummaryPresenter
            presenter.refresh(view.transactionId, hasSummary = false, isStopped = false)
        }
    }
}
