/*
 * Contract for turning the whole payment-methods response into a domain PaymentMethods holding
 * cards and SEPA accounts.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsResponse
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal fun interface PaymentMethodsMapper {
    fun toPaymentMethods(model: PaymentMethodsResponse): PaymentMethods
}
