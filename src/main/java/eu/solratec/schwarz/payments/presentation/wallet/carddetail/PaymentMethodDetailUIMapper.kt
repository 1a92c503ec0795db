/*
 * Turns a payment-list item into the detail model that the card detail screen uses.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI

internal interface PaymentMethodDetailUIMapper {

    fun map(itemUIModel: PaymentMethodItemUI): PaymentMethodDetailUI
}
