/*
 * Tells which payment method is the default: either Info, with its PaymentType and number, or the
 * single None object when there is none. Because the class is sealed, a when over it needs only
 * these two branches.
 */
package eu.solratec.schwarz.payments.domain.model

sealed class DefaultPaymentMethodInfo {
    class Info(
        val paymentType: PaymentType,
        val number: String
    ) : DefaultPaymentMethodInfo() {

        override fun toString(): String {
            return "Info(paymentType=" + paymentType + ", number=" + number + ")"
        }

        override fun hashCode(): Int {
            // Combines paymentType and number, the same two fields equals compares.
            return paymentType.hashCode() * 31 + number.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is DefaultPaymentMethodInfo.Info) {
                return false
            } else {
                if (paymentType != other.paymentType) {
                    return false
                } else if (number != other.number) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    /**
     * None is a singleton, so the identity check in its equals already decides for the one
     * instance; its hash is a fixed constant.
     */
    object None : DefaultPaymentMethodInfo() {

        override fun toString(): String {
            return "None"
        }

        override fun hashCode(): Int {
            return 1707539419
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is DefaultPaymentMethodInfo.None) {
                return false
            } else {
                return true
            }
        }
    }
}
