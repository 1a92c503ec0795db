/*
 * Wallet outcome states; fromOrdinal wraps indices modulo the count, so 4 maps to NO_CONFIGURED.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

enum class WalletStatus {
    CONFIGURED,
    NO_CONFIGURED,
    ERROR;

    companion object {
        fun fromOrdinal(ordinal: Int) = values()[ordinal % values().size]
    }
}
