/*
 * Screen states are Loading, an active card, or an expired card. Each variant's dialog and loading
 * flags default to false, and its message defaults to null.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

sealed interface CardDetailState {
    data class CardDetail(
        val paymentMethodDetailUI: PaymentMethodDetailUI,
        val snackBarData: SnackBarData? = null,
        val showDiscardChangesDialog: Boolean = false,
        val showDeleteCardDialog: Boolean = false,
        val showPendingPreAuthDialog: Boolean = false,
        val showLoading: Boolean = false,
    ) : CardDetailState

    /**
     * The expired variant holds a plain message string, not SnackBarData, and has no
     * discard-changes or loading flags.
     */
    data class CardDetailExpired(
        val paymentMethodDetailUI: PaymentMethodDetailUI,
        val snackBarMessage: String? = null,
        val showDeleteCardDialog: Boolean = false,
        val showPendingPreAuthDialog: Boolean = false
    ) : CardDetailState

    data object Loading : CardDetailState
}
