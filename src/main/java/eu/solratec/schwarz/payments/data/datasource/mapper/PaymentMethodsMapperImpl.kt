/*
 * Builds PaymentMethods by running each card through the injected CardResponseMapper and each IBAN
 * entry through SepaResponseMapper, keeping both lists in response order.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsResponse
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal class PaymentMethodsMapperImpl(
    private val cardResponseMapper: CardResponseMapper,
    private val sepaResponseMapper: SepaResponseMapper,
) : PaymentMethodsMapper {
    /**
     * An empty list in the response gives an empty list in the model.
     */
    override fun toPaymentMethods(model: PaymentMethodsResponse) = PaymentMethods(
        cards = model.cardResponses.map { cardModel ->
            cardResponseMapper.toCardModel(cardModel)
        },
        sepas = model.ibanResponses.map { ibanModel ->
            sepaResponseMapper.toSepaIban(ibanModel)
        }
    )
}
