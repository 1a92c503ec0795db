/*
 * Declares a suspending yes-or-no check for showing the forgot-PIN link.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

internal interface ShowForgotPinLinkUseCase {
    public suspend fun showForgotPinLink(): Boolean
}
