/*
 * Tap callback passing the fragment's transaction id to handleChargeAction with both flags false,
 * which loads and renders the summary.
 */
package dorvatix.charge

import android.view.View

internal class StopChargeTapHandler(
    private val fragment: ChargingSummaryFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        (fragment.presenter as ChargePresenter).handleChargeAction(
            transactionId = fragment.transactionIdProvider.value,
            isStopped = false,
            isSummaryAvailable = false
        )
    }

}
