/*
 * Maps a card from the payment-methods API into a CardModel, translating its brand enum one to one
 * and passing the other fields through.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.paymentmethods.CardBrandResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.CardResponse
import eu.solratec.schwarz.payments.domain.model.CardBrand
import eu.solratec.schwarz.payments.domain.model.CardModel

internal class CardResponseMapperImpl : CardResponseMapper {
    /**
     * The when is exhaustive with no else branch, so adding a brand to CardBrandResponse stops
     * compilation until it is mapped here.
     */
    private fun toCardBrand(brand: CardBrandResponse): CardBrand {
        return when (brand) {
            CardBrandResponse.VISA -> CardBrand.VISA
            CardBrandResponse.MC -> CardBrand.MC
            CardBrandResponse.MAESTRO -> CardBrand.MAESTRO
            CardBrandResponse.AMEX -> CardBrand.AMEX
            CardBrandResponse.DINERS -> CardBrand.DINERS
        }
    }

    /**
     * Only alias gets a default, an empty string when absent.
     */
    override fun toCardModel(model: CardResponse): CardModel {
        return CardModel(
            number = model.number,
            cardBrand = toCardBrand(model.brand),
            id = model.id,
            alias = model.alias.orEmpty(),
            isExpired = model.isExpired,
            isDefault = model.isDefault,
            isAboutToExpire = model.isAboutToExpire
        )
    }
}
