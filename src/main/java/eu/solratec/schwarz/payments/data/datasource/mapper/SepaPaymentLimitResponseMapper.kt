/*
 * Contract for turning a SEPA payment limit response into a SepaPaymentLimitModel holding a credit
 * limit and its currency.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.SepaPaymentLimitResponse
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel

internal fun interface SepaPaymentLimitResponseMapper {
    fun toSepaPaymentLimitModel(apiModel: SepaPaymentLimitResponse): SepaPaymentLimitModel
}
