package eu.solratec.schwarz.payments.domain.model

/**
 * Represents the payment information for a transaction.
 *
 * This sealed class provides two possible states:
 * - [Info]: Contains details about the payment type and a masked or truncated payment number.
 * - [None]: Represents the absence of any payment information.
 */
sealed class PaymentInfo {

    /**
     * Contains details about a payment type and a payment number.
     *
     * @property paymentType The type of payment (e.g., CARD or IBAN).
     * @property number The payment number (e.g., IBAN or card number), possibly masked or truncated.
     */
    data class Info(
        val paymentType: PaymentType, // Type of payment (e.g., CARD or IBAN)
        val number: String            // Payment number (e.g., IBAN or card number), possibly masked
    ) : PaymentInfo()

    /**
     * Represents the absence of payment information.
     *
     * This state is used when no payment method details are available.
     */
    data object None : PaymentInfo() {
        /**
         * Overrides the data object default so logs and string comparisons see the plain name.
         */
        override fun toString(): String = "None" // Explicitly represents the no-payment state
    }
}
