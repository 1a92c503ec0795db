/*
 * Turns payment method list interactions into calls to the shared tracking use case, each passing
 * an event name followed by key-value parameters. Every event carries fixed product, screen and
 * item names plus the payment type's analytics name. The add-button and list-view events also
 * derive an item count and a state summary from the user's payment methods.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.presentation.tracking.summarizePaymentMethods

internal class PaymentMethodListTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : PaymentMethodListTracker {

    /**
     * Counts only the methods of the given type: Card uses the cards list and every other type
     * falls back to sepas, so Card with 3 cards and 1 SEPA entry yields 3.
     */
    private fun countPaymentMethods(paymentType: PaymentType, paymentMethods: PaymentMethods): Int =
        if (paymentType == PaymentType.Card) {
            paymentMethods.cards.size
        } else {
            paymentMethods.sepas.size
        }

    /**
     * Unlike the other two events, the quantity comes straight from the caller, and an origin
     * parameter is sent instead of a state summary.
     */
    override fun trackPaymentMethodTapped(
        paymentType: PaymentType,
        itemsQuantity: Int
    ) {
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_mywallet_view",
            "itemName" to "schwarzpay_mywallet_paymentmethodcell",
            "contentType" to paymentType.analyticsName(),
            "itemsQuantity" to itemsQuantity,
            "origin" to "walletApp",
        )
    }

    override fun trackAddCardTapped(
        paymentType: PaymentType,
        paymentMethods: PaymentMethods,
    ) {
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_cardslist_view",
            "itemName" to "schwarzpay_cardslist_addbutton",
            "contentType" to paymentType.analyticsName(),
            "itemsQuantity" to countPaymentMethods(paymentType, paymentMethods),
            "state" to summarizePaymentMethods(paymentType, paymentMethods)
        )
    }

    /**
     * Sends the same parameters as the add-button tap on the same screen and differs only in the
     * event name and the item name.
     */
    override fun trackCardsListViewed(paymentType: PaymentType, paymentMethods: PaymentMethods) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_cardslist_view",
            "itemName" to "schwarzpay_cardslist_view",
            "contentType" to paymentType.analyticsName(),
            "itemsQuantity" to countPaymentMethods(paymentType, paymentMethods),
            "state" to summarizePaymentMethods(paymentType, paymentMethods)
        )
    }
}
