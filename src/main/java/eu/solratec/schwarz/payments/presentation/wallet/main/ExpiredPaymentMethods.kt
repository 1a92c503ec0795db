package eu.solratec.schwarz.payments.presentation.wallet.main

/**
 * How many of the customer's cards have expired or are about to, as the wallet's main menu tells.
 */
internal enum class ExpiredPaymentMethods {
    None,
    OneExpired,
    SeveralExpired,
    OneAboutToExpired,
    SeveralAboutToExpired,
}
