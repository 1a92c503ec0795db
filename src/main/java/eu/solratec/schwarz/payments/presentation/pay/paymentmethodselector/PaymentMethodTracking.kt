/*
 * Turns selector events into analytics events by calling LocalRequirements.invoke with an event
 * name followed by key-value pairs. The three callbacks share the product, screen and content type
 * values, and each takes "origin" from the customer string through originName. They differ in
 * event name, item name and state. The list events report the card count and a summary of all
 * cards, while the selection event reports the status of one card from its expiry flags.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.tracking.cardStatus
import eu.solratec.schwarz.payments.presentation.tracking.summarizeCards
import eu.solratec.schwarz.payments.presentation.tracking.originName

internal class PaymentMethodTracking(
    private val trackEventUseCase: LocalRequirements
) : PaymentMethodSelectorCallback {
    /**
     * Sent as a tap on the add button item, not as a view, and itemsQuantity is the list size, so
     * an empty list reports 0.
     */
    override fun onPaymentMethodsLoaded(
        customer: String,
        cardList: List<CardModel>,
    ) {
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

    override fun onPaymentMethodsUpdated(
        customer: String,
        cardList: List<CardModel>,
    ) {
        // Sent as a view of the selection screen, with the same count and summary as the loaded
        // event.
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

    override fun onPaymentMethodSelected(
        customer: String,
        cardModel: CardModel,
    ) {
        // This event has no itemsQuantity, and its state comes only from the card's expired and
        // about-to-expire flags.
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
