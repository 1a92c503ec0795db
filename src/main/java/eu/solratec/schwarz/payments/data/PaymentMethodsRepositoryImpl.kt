/*
 * Serves payment methods from CachedPaymentMethods while they are fresh, and otherwise fetches
 * them from the network source. A successful fetch stores them and marks the cache fresh, while a
 * failed fetch or invalidate marks it expired.
 */
package eu.solratec.schwarz.payments.data

import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal class PaymentMethodsRepositoryImpl(
    private val paymentMethodNetworkDataSource: PaymentMethodNetworkDataSource,
) : PaymentMethodsRepository {
    override suspend fun fetchPaymentMethods(): Pair<PaymentMethods?, Throwable?> {
        var errorHolder: Throwable? = null
        // The cache starts expired, so the first call always reaches the network.
        if (!CachedPaymentMethods.expired && CachedPaymentMethods.paymentMethods != null) {
            return Pair(CachedPaymentMethods.paymentMethods, null)
        }

        paymentMethodNetworkDataSource.getPaymentMethods().onSuccess {
            CachedPaymentMethods.updatePaymentMethods(it)
            CachedPaymentMethods.expired = false
        }.onFailure {
            CachedPaymentMethods.expired = true
            errorHolder = it
        }

        // On failure, the pair carries the error plus any stale earlier value, or null if nothing
        // was ever fetched.
        return Pair(CachedPaymentMethods.paymentMethods, errorHolder)
    }

    override fun invalidate() {
        CachedPaymentMethods.expired = true
    }
}
