/*
 * Converts an order history response into the BuyAgain display model. Each order item becomes a
 * BuyAgainItem with a formatted price, shipping text, its first small product image, energy labels
 * and a data sheet link. The response total is carried over unchanged. The Context supplies the
 * localized shipping strings.
 */
@file:JvmName("BuyAgainExtensionsKt")

package com.zalrelio.marketplace.model

import android.content.Context
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.OrderHistoryResponse
import com.zalrelio.marketplace.network.dto.OrderItem

fun OrderHistoryResponse.convert(context: Context): BuyAgain {
    return BuyAgain(
        prepareList(orders, context),
        total
    )
}

fun prepareList(
    items: List<OrderItem>, context: Context
): List<BuyAgainItem> =
    if (items.isNotEmpty()) {
        items.map { item ->
            item.convert(context)
        }
    } else emptyList()

/**
 * Convert shippingMoney to string
 */
private fun Money.toShippingString(context: Context): String {
    // A zero amount shows the free-shipping text, and any other amount is formatted into the
    // shipping cost string; for example, 0F gives the free text.
    return if (amount == 0F) {
        context.getString(R.string.mp_cart_free_shipping)
    } else {
        context.getString(R.string.mp_cart_shipping_cost, formattedPrice())
    }
}

fun OrderItem.convert(context: Context): BuyAgainItem {
    // A product without energy data gets an empty label list, so hasLabel reads false; missing
    // images, label images or data sheets give null URLs.
    return BuyAgainItem(
        status = this.offer.status,
        id = product.id,
        name = product.name,
        productImageUrl = product.images.urls(ImageType.SMALL).firstOrNull(),
        price = this.offer.price.formattedPrice(),
        shippingCost = this.offer.shipping.price.toShippingString(context),
        energyLabels = (this.product.energy?.map { energy ->
            EnergyLabel(
                energyClass = energy.energyClass,
                efficiencyNr = energy.efficiencyNr,
                energyRangeMin = energy.range.min,
                energyRangeMax = energy.range.max,
                energyImageUrl = energy.label?.urls()?.firstOrNull()
            )
        }) ?: emptyList(),
        productDataSheetUrl = product.productDataSheet?.urls()?.firstOrNull()
    )
}
