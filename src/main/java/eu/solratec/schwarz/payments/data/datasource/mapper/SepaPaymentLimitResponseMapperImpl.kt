/*
 * Copies the credit limit and currency field for field into SepaPaymentLimitModel, with no
 * defaults, rounding or currency conversion.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.SepaPaymentLimitResponse
import eu.solratec.schwarz.payments.domain.model.SepaPaymentLimitModel

internal class SepaPaymentLimitResponseMapperImpl : SepaPaymentLimitResponseMapper {
    override fun toSepaPaymentLimitModel(apiModel: SepaPaymentLimitResponse) =
        SepaPaymentLimitModel(
            creditLimit = apiModel.creditLimit,
            currency = apiModel.currency
        )
}
