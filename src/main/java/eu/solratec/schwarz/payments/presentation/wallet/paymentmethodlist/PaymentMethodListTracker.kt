/*
 * Declares the analytics events the payment method list reports: a tap on a payment method, a tap
 * on the add button and a view of the list, each tagged with a payment type.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import eu.solratec.schwarz.payments.domain.model.PaymentMethods
import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface PaymentMethodListTracker {

    fun trackPaymentMethodTapped(
        paymentType: PaymentType,
        itemsQuantity: Int
    )

    fun trackAddCardTapped(
        paymentType: PaymentType,
        paymentMethods: PaymentMethods
    )

    fun trackCardsListViewed(
        paymentType: PaymentType,
        paymentMethods: PaymentMethods
    )
}
