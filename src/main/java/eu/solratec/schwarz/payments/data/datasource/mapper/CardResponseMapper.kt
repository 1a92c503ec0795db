/*
 * Contract for turning one card from the payment-methods API into a domain CardModel.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.CardResponse
import eu.solratec.schwarz.payments.domain.model.CardModel

internal fun interface CardResponseMapper {
    fun toCardModel(model: CardResponse): CardModel
}
