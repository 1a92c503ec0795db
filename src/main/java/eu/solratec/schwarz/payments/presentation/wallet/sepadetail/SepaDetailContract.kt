/*
 * Declares the view and presenter roles for the SEPA IBAN detail screen. The presenter handles the
 * screen being shown, card deletion and alias updates. The view shows or hides content and
 * loading, shows an IBAN, reports errors and opens delete dialogs.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import eu.solratec.schwarz.payments.domain.model.SepaIban

internal interface SepaDetailContract {

    interface View {
        fun showContent()
        fun hideContent()

        fun showProgress()
        fun hideLoading()
        fun showLoading()

        fun showIban(sepaIban: SepaIban)

        /**
         * Show the error given.
         * @param error the type of error, @see [SepaDetailError]
         */
        fun showError(error: SepaDetailError)
        /**
         * Distinct from showError, which only takes the two SepaDetailError kinds.
         */
        fun showTechnicalError()

        fun showDeleteDialog()

        fun showDeleteConfirmation(loyaltyId: String)
    }

    interface Presenter {
        fun onScreenShown()

        fun deleteCard(loyaltyId: String)

        fun updateAlias(sepaIban: SepaIban, alias: String)
    }
}
