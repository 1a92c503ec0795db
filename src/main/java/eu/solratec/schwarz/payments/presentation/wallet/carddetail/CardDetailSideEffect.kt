/*
 * Three ways to close: plainly, requesting a reload, or carrying snackbar text onward.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

sealed interface CardDetailSideEffect {
    data object Close : CardDetailSideEffect
    data object CloseReload : CardDetailSideEffect

    data class CloseSnackBar(val snackBarTextInPreviousScreen: String) : CardDetailSideEffect
}
