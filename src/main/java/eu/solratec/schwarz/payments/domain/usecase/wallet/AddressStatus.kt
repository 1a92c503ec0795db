/*
 * Three address states, plus a lookup that wraps any index with a modulo, so fromOrdinal(4) gives
 * 4 % 3 = 1, NO_CONFIGURED.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

enum class AddressStatus {
    CONFIGURED,
    NO_CONFIGURED,
    ERROR;

    companion object {
        fun fromOrdinal(value: Int): AddressStatus {
            val statuses = values()
            return statuses[value % statuses.size]
        }
    }
}
