/*
 * Shows the pending-payment tooltip again on demand. It reads the summary the presenter last
 * loaded, and only when that summary is Pending it renders TooltipRequested and tracks the same
 * display_message event. It ignores the stored flag, and with no summary loaded it does nothing.
 */
package dorvatix.chargesummary

import dorvatix.model.PaymentStatus

internal class TooltipShowHandler(val view:ChargingSummaryFragment): () -> Unit {

    override fun invoke() {

        (view.presenter as ChargeSummaryPresenter).let {

            val summary = it.chargeSummary
            summary?.apply {
                if(paymentStatus== PaymentStatus.Pending) {
                    (it.view as ChargingSummaryFragment).renderState(ChargeSummaryView.ViewState.TooltipRequested)
                    it.tracker.trackEvent.invoke(
                        "display_message",
                        "productName" to "emobility",
                        "screenName" to "emobility_chargesummary_view",
                        "messageName" to "emobility_chargesummary_tooltip"
                    )
                }
            }

        }
    }
}
