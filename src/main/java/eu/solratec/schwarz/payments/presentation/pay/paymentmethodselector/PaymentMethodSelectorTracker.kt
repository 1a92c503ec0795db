/*
 * Declares the selector's three analytics events, each tagged with the customer string: add-card
 * tap, list view and card tap.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.domain.model.CardModel

internal interface PaymentMethodSelectorTracker {

    fun trackAddCardTap(customer: String, cardList: List<CardModel>)
    fun trackListViewed(customer: String, cardList: List<CardModel>)
    fun trackCardTap(customer: String, cardModel: CardModel)
}
