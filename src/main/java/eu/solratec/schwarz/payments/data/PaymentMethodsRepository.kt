/*
 * Loads payment methods, returning the result and any error together as a pair.
 */
package eu.solratec.schwarz.payments.data

import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal interface PaymentMethodsRepository {

    suspend fun fetchPaymentMethods(): Pair<PaymentMethods?, Throwable?>

    fun invalidate()
}
