/*
 * Card expiry summary: none, one or several expired, or one or several about to expire.
 */
package eu.solratec.schwarz.payments.presentation.wallet.main;

public enum CardExpiryStatus {
    None, OneExpired, SeveralExpired, OneAboutToExpired, SeveralAboutToExpired
}
