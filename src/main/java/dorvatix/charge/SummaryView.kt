/*
 * Lists the states ChargingSummaryFragment.render receives from ChargePresenter,
 * PendingTooltipAction and loadReceipt.
 */
package dorvatix.charge

import dorvatix.model2.ChargeSummary

interface SummaryView {
    sealed class ViewState{
        data class Data(val chargeSummary: ChargeSummary): ViewState()
        data class Error(val throwable: Throwable): ViewState()
        object Idle: ViewState()
        /**
         * image is whatever getImage returns for the happy-charger key.
         */
        data class FinishingLoading(val isSummaryAvailable: Boolean, val image: Int): ViewState()
        object Loading: ViewState()
        object TooltipShown: ViewState()
        data class ReceiptAvailable(val url: String): ViewState()

        data class SnackbarError(val throwable: Throwable): ViewState()
    }
}
