/*
 * Defines the screen contract: the presenter pushes one ViewState at a time to renderState. The
 * sealed states cover loading, finishing with an image, loaded data, full or snackbar errors, a
 * receipt URL and the tooltip.
 */
package dorvatix.chargesummary

import dorvatix.model.ChargeSummary

interface ChargeSummaryView {

    fun renderState(state: ViewState)

    sealed class ViewState {
        object Idle: ViewState()
        object Loading: ViewState()
        data class FinishingLoading(val isSummaryAvailable: Boolean, val image:Int): ViewState()
        data class Data(val chargeSummary: ChargeSummary): ViewState()
        data class Error(val throwable: Throwable): ViewState()
        data class SnackbarError(val throwable: Throwable): ViewState()
        data class ReceiptAvailable(val url: String): ViewState()
        object TooltipRequested: ViewState()
    }
}
