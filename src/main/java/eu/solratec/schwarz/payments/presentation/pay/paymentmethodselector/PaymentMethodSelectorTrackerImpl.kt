/*
 * Maps the selector's tracking calls onto trackEventUseCase, each sending an event name followed
 * by key-value pairs. All three events share the product, screen and content type fields, and each
 * derives origin from the customer string through originName.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.cardStatus
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.summarizeCards

internal class PaymentMethodSelectorTrackerImpl(private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase) : PaymentMethodSelectorTracker {
    /**
     * Same fields as trackListViewed except the event name and itemName; the count and the
     * summarizeCards state describe the whole list, e.g. an empty list sends itemsQuantity 0.
     */
    override fun trackAddCardTap(customer: String, cardList: List<CardModel>) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_cardselection_view",
            "itemName" to "schwarzpay_cardselection_addbutton",
            "contentType" to "card",
            "origin" to customer.originName(),
            "itemsQuantity" to cardList.size,
            "state" to summarizeCards(cardList)
        )
    }

    override fun trackListViewed(customer: String, cardList: List<CardModel>) {
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_cardselection_view",
            "itemName" to "schwarzpay_cardselection_view",
            "contentType" to "card",
            "origin" to customer.originName(),
            "itemsQuantity" to cardList.size,
            "state" to summarizeCards(cardList)
        )
    }

    /**
     * Describes a single card, so it sends no itemsQuantity and builds state from the card's
     * expired and about-to-expire flags.
     */
    override fun trackCardTap(customer: String, cardModel: CardModel) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_cardselection_view",
            "itemName" to "schwarzpay_cardselection_cell",
            "contentType" to "card",
            "origin" to customer.originName(),
            "state" to cardStatus(cardModel.isExpired, cardModel.isAboutToExpire)
        )
    }
}
