/*
 * Declares the confirm-delete screen's view callbacks and a presenter whose single entry point
 * takes a nullable delete mode and loyalty id.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa

internal interface ConfirmDeleteContract {
    interface View {
        fun showConfigurationPendingDialog()
        fun onServerError()
        fun showCardDetailPendingDialog()
        fun onDeleteSucceeded()
        fun showError(errorType: ErrorType)
    }

    interface Presenter {
        fun deleteData(deleteMode: DeleteMode?, cardLoyalty: String?)
    }
}
