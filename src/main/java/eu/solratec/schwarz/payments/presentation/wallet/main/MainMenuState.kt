/*
 * Sealed states of the wallet main menu, so a `when` over them must cover every case; only
 * MainMenu and FirstTimeMainMenu carry data, and the others are singletons with no fields.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main

import eu.solratec.schwarz.payments.domain.model.AppTransaction
import eu.solratec.schwarz.payments.domain.model.PaymentType

internal sealed class MainMenuState {

    data object UserNotLogged : MainMenuState()

    /**
     * Because transaction is nullable, this state also covers a menu with no transaction to show.
     */
    data class MainMenu(
        val transaction: AppTransaction?,
        val paymentType: PaymentType,
        val addressMissing: Boolean,
        val expiredPaymentMethods: CardExpiryStatus,
    ) : MainMenuState()

    data class FirstTimeMainMenu(
        val paymentType: PaymentType,
        val countryHasOnlyStore: Boolean,
    ) : MainMenuState()

    data object VersionNotSupported : MainMenuState()
    data object ProfileBlocked : MainMenuState()
    data object ConnectionError : MainMenuState()
    data object TechnicalError : MainMenuState()
}
