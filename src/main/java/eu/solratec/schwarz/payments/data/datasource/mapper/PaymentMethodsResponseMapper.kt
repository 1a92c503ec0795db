/*
 * Builds the domain PaymentMethods from one API response by passing each card entry to the
 * injected card mapper and each IBAN entry to the injected IBAN mapper.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.PaymentMethodsResponse
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

class PaymentMethodsResponseMapper(
    private val cardResponseMapper: CardMapper2,
    private val sepaResponseMapper: IbanMapper,
) : PaymentMethodsMapper {
    /**
     * Both lists keep their received order, and empty lists in the response give empty domain
     * lists.
     */
    override fun map(model: PaymentMethodsResponse): PaymentMethods {
        return PaymentMethods(
            cards = model.cardResponses.map {
                cardResponseMapper.map(it)
            },
            ibans = model.ibanResponses.map {
                sepaResponseMapper.map(it)
            },
        )
    }
}
