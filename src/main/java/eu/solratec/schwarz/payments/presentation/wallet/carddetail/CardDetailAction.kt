/*
 * Lists, as a sealed set, the user events of the card detail screen, so a when over these cases
 * can be exhaustive without an else branch.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

sealed interface CardDetailAction {
    data object OnBack: CardDetailAction
    data object OnKeepEditingClick: CardDetailAction
    data object OnDeleteItemClick: CardDetailAction
    data object OnDeleteDialogConfirm: CardDetailAction
    data object OnDeleteDialogCancel: CardDetailAction
    data object OnSaveData: CardDetailAction
    data object OnPendingPreAuthDialogAccept: CardDetailAction
    data class OnViewCreated(
        val paymentMethodDetailUI: PaymentMethodDetailUI
    ): CardDetailAction

    /**
     * Holds both current field values in one event, whichever of the two changed.
     */
    data class OnFieldsChanged(
        val newAlias: String,
        val newIsDefault: Boolean
    ): CardDetailAction
}
