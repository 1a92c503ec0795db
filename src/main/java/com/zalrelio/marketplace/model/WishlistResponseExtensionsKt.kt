/*
 * Turns the wishlist network response into display rows: a header counting the returned items,
 * followed by one row per item. Each row is either a full Available row or a reduced Unavailable
 * row, depending on the offer status. Seller names, delivery text, shipping cost and low-stock
 * warnings are all formatted from string resources, so conversion needs a Context that can resolve
 * the app's resources.
 */
@file:JvmName("WishlistResponseExtensionsKt")

package com.zalrelio.marketplace.model

import android.content.Context

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.OfferStatus
import com.zalrelio.marketplace.network.dto.Shipping
import com.zalrelio.marketplace.network.dto.WishlistItem
import com.zalrelio.marketplace.network.dto.WishlistResponse
import com.zalrelio.marketplace.util.fromHtmlCompat

/**
 * itemCount comes from the response's total, not from the rows; the rows number one more than the
 * items because of the header.
 */
fun WishlistResponse.convert(context: Context) =
    Wishlist(
        items = prepareList(items, context),
        itemCount = total
    )

fun prepareList(items: List<WishlistItem>, context: Context): List<WishlistItems> {
    // An empty response yields no header either, so an empty wishlist has no rows at all.
    return if (items.isEmpty()) emptyList()
    else {
        val list = mutableListOf<WishlistItems>()

        // Add the header displaying the amount of items in the wishlist
        val headerItem = WishlistItems.HEADER(items.size)
        list.add(headerItem)

        // Create and add items to the list (with data from backend)
        list.addAll(items.map { it.convert(context) })

        // To create and return a read-only list
        list.toList()
    }
}

fun WishlistItem.convert(context: Context): WishlistItems {
    // Any status other than AVAILABLE produces an Unavailable row carrying only identity, image
    // and seller fields.
    return if (offer.status == OfferStatus.AVAILABLE) {
        // The discount goes through toInt, which drops any fraction, so 12.7 gives "-12%". Missing
        // energy data and categories become empty lists, and category titles are ordered by level.
        WishlistItems.Available(
            offerId = offer.id,
            productName = product.name,
            imageUrl = product.images?.urls(ImageType.SMALL)?.firstOrNull(),
            sellerName = context.getString(
                R.string.mp_cart_seller_details,
                offer.seller.name
            ),
            isAdult = product.adultImageContent,
            deliveryText = if (offer.shipping.type == Shipping.Type.HAULER) {
                // Hauler offers get a fixed delivery text and are marked not shippable; all other
                // offers use the backend's delivery text.
                context.getString(R.string.mp_cart_hauler_delivery)
            } else {
                offer.delivery.text
            },
            isShippable = offer.shipping.type != Shipping.Type.HAULER,
            priceWithoutDiscount = offer.referencePrice,
            price = offer.price,
            discount = offer.discount?.let { "-${it.toInt()}%" },
            shippingCosts = offer.shipping.price,
            shippingCostsText = offer.shipping.price.toShippingString(context),
            stockWarning = offer.amount.toStockWarning(context),
            energy = product.energy?.map {
                // Each energy entry keeps only the first label URL; a missing label leaves
                // labelUrl null.
                EnergyLabel(
                    energyClass = it.energyClass,
                    efficiencyNr = it.efficiencyNr,
                    rangeMin = it.range.min,
                    rangeMax = it.range.max,
                    labelUrl = it.label?.urls()?.firstOrNull()
                )
            }.orEmpty(),
            digitalProductDataSheet = product.productDataSheet?.urls()?.firstOrNull(),
            amount = offer.amount,
            sellerId = offer.seller.id,
            productState = offer.condition.toUsedProductLabel(context),
            brand = product.brand?.text,
            attributes = product.categories?.sortedBy { it.level }?.map { it.title }.orEmpty(),
            productId = product.id,
            ratings = product.rating.rating,
            ratingsCount = product.rating.numRatings,
            offerCondition = offer.condition
        )
    } else {
        WishlistItems.Unavailable(
            offerId = offer.id,
            productName = product.name,
            imageUrl = product.images?.urls(ImageType.SMALL)?.firstOrNull(),
            sellerName = context.getString(
                R.string.mp_cart_seller_details,
                offer.seller.name
            ),
            isAdult = product.adultImageContent
        )
    }
}

private fun Money.toShippingString(context: Context): String {
    // Only an amount of exactly 0F counts as free; any other value is shown through
    // formattedPrice.
    return if (amount == 0F) context.getString(R.string.mp_cart_free_shipping)
    else context.getString(R.string.mp_cart_shipping_cost, formattedPrice())
}

private fun Int.toStockWarning(context: Context): CharSequence? {
    // Stock above 5 shows no warning; 5 or fewer, including 0, yields an HTML-formatted warning
    // containing that count.
    if (this > 5) return null
    return context.getString(R.string.mp_amount_warning, this).fromHtmlCompat()
}
