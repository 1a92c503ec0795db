/*
 * Click callback that runs the presenter's non-stopped branch, loading the summary for the
 * fragment's transaction id.
 */
package dorvatix.charge

import android.view.View

internal class StopChargeClick(private val fragment: ChargingSummaryFragment): (View) -> Unit {

    override fun invoke(view: View) {
        (fragment.presenter as ChargePresenter).handleChargeAction(
            fragment.transactionIdProvider.value,
            isStopped = false,
            isSummaryAvailable = false
        )
    }
}
