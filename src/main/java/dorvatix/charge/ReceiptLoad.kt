/*
 * Fetches a transaction's invoice and renders one outcome: ReceiptAvailable with its link, or
 * SnackbarError on failure.
 */
package dorvatix.charge

import dorvatix.chargelog.FetchError

internal suspend fun loadReceipt(presenter: ChargePresenter, transactionID: String) {
    presenter.getChargeInvoiceUseCase.getChargeInvoice(transactionID).onFailure {
        (presenter.view as ChargingSummaryFragment).render(
            SummaryView.ViewState.SnackbarError(it)
        )
    }.onSuccess {
        // A success without a link is reported as a FetchError snackbar.
        if (it.downloadLink != null) (presenter.view as ChargingSummaryFragment).render(
            SummaryView.ViewState.ReceiptAvailable(it.downloadLink)
        )
        else (presenter.view as ChargingSummaryFragment).render(SummaryView.ViewState.SnackbarError(
            FetchError()
        ))
    }
}
