package eu.solratec.schwarz.payments.data

import eu.solratec.schwarz.payments.domain.model.PaymentMethods

/**
 * Shared by every repository instance. It starts expired, so the first fetch goes to the network.
 */
internal object CachedPaymentMethods {
    var paymentMethods: PaymentMethods? = null
        private set

    // When true, the next fetch goes to the network instead of using the cache.
    var expired: Boolean = true

    fun updatePaymentMethods(paymentMethods: PaymentMethods) {
        this.paymentMethods = paymentMethods
    }
}
