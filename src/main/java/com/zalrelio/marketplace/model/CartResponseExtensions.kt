/*
 * Maps the network cart response into the ShoppingCart UI model by converting each item and
 * copying subtotal, shipping, total and tax notice from the summary. An item becomes Available
 * only when its offer status is AVAILABLE. Any other status yields a reduced Unavailable item.
 * Private helpers turn a shipping price into a free or costed label, a low stock count into an
 * HTML warning, and a variant group into a pair of group title and selected variant. All display
 * text comes from string resources, so every conversion needs a Context.
 */
package com.zalrelio.marketplace.model

import android.content.Context
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.CartItem
import com.zalrelio.marketplace.network.dto.CartResponse
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.OfferStatus
import com.zalrelio.marketplace.network.dto.ProductVariantGroup
import com.zalrelio.marketplace.network.dto.Shipping
import com.zalrelio.marketplace.util.fromHtmlCompat

/**
 * Items keep the order of the response list.
 */
fun CartResponse.convert(context: Context): ShoppingCart =
    ShoppingCart(
        items = items.map { it.convert(context) },
        subTotal = summary.subTotal,
        shipping = summary.shipping,
        total = summary.total,
        taxNotice = summary.taxes
    )

/**
 * Only an amount of exactly zero counts as free; any other amount, even a tiny one, gets the cost
 * string with the formatted price.
 */
private fun Money.toShippingString(context: Context): String {
    return if (amount == 0f) context.getString(R.string.mp_cart_free_shipping)
    else context.getString(R.string.mp_cart_shipping_cost, formattedPrice())
}

/**
 * Counts of 5 or less, including zero and negatives, produce the warning; for example, 3 fills the
 * message with 3, while 6 or more returns null so no warning is shown.
 */
private fun Int.toStockWarning(context: Context): CharSequence? =
    if (this <= 5) context.getString(R.string.mp_amount_warning, this).fromHtmlCompat()
    else null

/**
 * Pairs the group title with the title of the first selected variant; a group with null variants
 * or no selection gives null, which mapNotNull in convert drops.
 */
private fun ProductVariantGroup.toVariant(): Pair<String, String>? =
    variants?.filter { it.isSelected }?.map { it.title }?.firstOrNull()
        ?.run { title to this }

/**
 * The discount becomes a whole-number label such as "-20%". Categories are sorted by level for
 * display, but the root id reads the first entry of the unsorted list.
 */
fun CartItem.convert(context: Context): ShoppingCartItem {
    return if (offer.status == OfferStatus.AVAILABLE) {
        // Hauler shipping replaces the delivery text and hides it via displayDeliveryText.
        // With no category, or a first category id that is not an Int, the root category id is 0.
        ShoppingCartItem.Available(
            id = id,
            productName = product.name,
            productAmount = amount,
            productImageUrl = product.images.urls(ImageType.SMALL).firstOrNull(),
            productDetails = context.getString(R.string.mp_cart_seller_details, offer.seller.name),
            productAdultContent = product.adultImageContent,
            deliveryText = if (offer.shipping.type == Shipping.Type.HAULER) context.getString(R.string.mp_cart_hauler_delivery) else offer.delivery.text,
            displayDeliveryText = offer.shipping.type != Shipping.Type.HAULER,
            referencePrice = offer.referencePrice,
            finalPrice = offer.price,
            discountPercentage = offer.discount?.let { "-${it.toInt()}%" },
            shippingCost = offer.shipping.price.toShippingString(context),
            shippingCostValue = offer.shipping.price,
            stockManagement = offer.amount.toStockWarning(context),
            energyLabelList = product.energy?.map { it.toEnergyLabel() } ?: listOf(),
            productDataSheetUrl = product.productDataSheet?.urls()?.firstOrNull(),
            offerAmount = offer.amount,
            sellerId = offer.seller.id,
            offerStatus = offer.condition.toUsedProductLabel(context),
            brandText = product.brand?.text,
            categories = product.categories.sortedBy { it.level }.map { it.title },
            productId = product.id,
            offerId = offer.id,
            reviewCount = product.rating?.numRatings,
            rating = product.rating?.rating,
            offerCondition = offer.condition,
            variants = product.variants?.mapNotNull { it.toVariant() } ?: listOf(),
            rootCategoryId = product.categories.firstOrNull()?.id?.toIntOrNull() ?: 0
        )
    } else {
        // Unavailable items carry no price, shipping, stock or variant data.
        ShoppingCartItem.Unavailable(
            id = id,
            productName = product.name,
            productImageUrl = product.images.urls(ImageType.SMALL).firstOrNull(),
            productDetails = context.getString(R.string.mp_cart_seller_details, offer.seller.name),
            productAdultContent = product.adultImageContent,
            offerId = offer.id
        )
    }
}
