/*
 * Shows the pending-payment tooltip on demand, with the same render and tracking as the automatic
 * path but without touching the stored shown flag.
 */
package dorvatix.charge

import dorvatix.model2.ChargeStatus

internal class PendingTooltipAction(private val fragment: ChargingSummaryFragment): () -> Unit {

    override fun invoke() {
        // The fragment must hold a ChargePresenter. A null chargeSummary makes this a no-op.
        val presenter = fragment.presenter as ChargePresenter

        // Only a loaded summary with a pending payment shows the tooltip
        presenter.chargeSummary?.let {
            if (it.paymentStatus == ChargeStatus.Pending) {
                (presenter.view as ChargingSummaryFragment).render(SummaryView.ViewState.TooltipShown)
                presenter.tracker.track(
                    action = "display_message",
                    "productName" to "emobility",
                    "screenName" to "emobility_chargesummary_view",
                    "messageName" to "emobility_chargesummary_tooltip"
                )
            }
        }
    }
}
