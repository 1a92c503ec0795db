/*
 * Copies a list item's fields one-to-one into the detail model and derives only detailType.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist.PaymentMethodItemUI

internal class PaymentMethodDetailUIMapperImpl : PaymentMethodDetailUIMapper {
    override fun map(itemUIModel: PaymentMethodItemUI): PaymentMethodDetailUI {
        // Every field is copied unchanged except detailType. An item with isDefault true yields
        // Default and false yields Normal, so detailType always agrees with isDefault.
        return PaymentMethodDetailUI(
            id = itemUIModel.id,
            number = itemUIModel.number,
            brandImageRes = itemUIModel.brandImageRes,
            brand = itemUIModel.brand,
            alias = itemUIModel.alias,
            isExpired = itemUIModel.isExpired,
            isDefault = itemUIModel.isDefault,
            detailType = if (itemUIModel.isDefault) DetailType.Default else DetailType.Normal,
            isAboutToExpire = itemUIModel.isAboutToExpire
        )
    }

}
