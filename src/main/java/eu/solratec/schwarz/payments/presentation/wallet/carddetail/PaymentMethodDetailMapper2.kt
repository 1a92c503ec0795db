/*
 * Copies each field of a payment list item into the card detail model unchanged, deriving only the
 * detail mode from the default flag.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI

class PaymentMethodDetailMapper2: PaymentMethodDetailMapper {
    override fun map(
        itemUIModel: PaymentMethodItemUI
    ) = PaymentMethodDetailUI(
        id = itemUIModel.id,
        number = itemUIModel.number,
        brandImageRes = itemUIModel.brandImageRes,
        brand = itemUIModel.brand,
        alias = itemUIModel.alias,
        isExpired = itemUIModel.isExpired,
        isDefault = itemUIModel.isDefault,
        cardDetailMode = if(itemUIModel.isDefault) {
            // A default card opens in Default mode; any other card opens in Normal mode.
            CardDetailMode.Default
        } else {
            CardDetailMode.Normal
        },
        isAboutToExpire = itemUIModel.isAboutToExpire
    )
}
