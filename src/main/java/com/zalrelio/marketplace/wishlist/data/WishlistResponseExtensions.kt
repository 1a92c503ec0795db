/*
 * Turns a wishlist network response into the rows a list screen shows: a header with the item
 * count, then one row per item. Items whose offer is available become detailed rows with seller,
 * delivery, shipping, stock and energy text built from string resources through the context. Every
 * other status becomes a minimal unavailable row.
 */
package com.zalrelio.marketplace.wishlist.data

import android.content.Context
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.model.formattedPrice
import com.zalrelio.marketplace.model.toUsedProductLabel
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.OfferStatus
import com.zalrelio.marketplace.network.dto.Shipping
import com.zalrelio.marketplace.util.fromHtmlCompat
import com.zalrelio.marketplace.wishlist.model.Wishlist
import com.zalrelio.marketplace.wishlist.model.WishlistItems
import com.zalrelio.marketplace.wishlist.network.WishlistItem
import com.zalrelio.marketplace.wishlist.network.WishlistResponse

fun WishlistResponse.convert(context: Context) = Wishlist(
    prepareList(items, context), total
)

/**
 * An empty response gives an empty list with no header; three items give four entries, the header
 * carrying 3.
 */
fun prepareList(items: List<WishlistItem>, context: Context): List<WishlistItems> =
    if (items.isNotEmpty()) {
        val list = mutableListOf<WishlistItems>()
        list.add(WishlistItems.HEADER(items.size))
        list.addAll(items.map { cartItem -> cartItem.convert(context) })
        list.toList()
    } else {
        emptyList()
    }

/**
 * Exactly zero shows as free shipping; any other amount as the formatted cost.
 */
private fun Money.toShippingString(context: Context) = if (this.amount == 0f) {
    context.getString(R.string.mp_cart_free_shipping)
} else {
    context.getString(R.string.mp_cart_shipping_cost, this.formattedPrice())
}

@Suppress("MagicNumber")
private fun Int.toStockWarning(context: Context): CharSequence? =
    if (this <= 5) {
        context.getString(R.string.mp_amount_warning, this).fromHtmlCompat()
    } else {
        null
    }

@Suppress("LongMethod")
fun WishlistItem.convert(context: Context): WishlistItems {
    // Any status other than AVAILABLE falls into the Unavailable branch.
    return if (this.offer.status == OfferStatus.AVAILABLE) {
        // Categories are sorted by ascending level; titles keep that order and level4Category
        // takes the id of the last, highest-level one. A discount of 15 becomes "-15%".
        WishlistItems.Available(
            id = this.offer.id,
            name = this.product.name,
            thumbnail = this.product.images?.urls(ImageType.SMALL)?.firstOrNull(),
            sellerName = context.getString(R.string.mp_cart_seller_details, this.offer.seller.name),
            adultImageContent = this.product.adultImageContent,
            homeDelivery = if (this.offer.shipping.type == Shipping.Type.HAULER) {
                // Hauler shipments get a fixed delivery text and are marked as not returnable;
                // other types use the offer's delivery text.
                context.getString(R.string.mp_cart_hauler_delivery)
            } else {
                this.offer.delivery.text
            },
            isReturnAllowed = this.offer.shipping.type != Shipping.Type.HAULER,
            priceSuggestion = this.offer.referencePrice,
            itemPrice = this.offer.price,
            discount = this.offer.discount?.let { "-${it.toInt()}%" },
            shippingPrice = this.offer.shipping.price,
            shippingPriceText = this.offer.shipping.price.toShippingString(context),
            amountWarning = this.offer.amount.toStockWarning(context),
            energyLabels = this.product.energy
                ?.map {
                    // A product without energy data yields an empty list; each label keeps only
                    // its first image URL.
                    EnergyLabel(
                        energyClass = it.energyClass,
                        efficiencyNr = it.efficiencyNr,
                        min = it.range.min,
                        max = it.range.max,
                        label = it.label?.urls()?.firstOrNull()
                    )
                } ?: emptyList(),
            energyLabelsDataSheet = this.product.productDataSheet?.urls()?.firstOrNull(),
            quantity = this.offer.amount,
            shopId = this.offer.seller.id,
            usedProductLabel = this.offer.condition.toUsedProductLabel(context),
            manufacturer = this.product.brand?.text,
            categories = this.product.categories?.sortedBy { category -> category.level }
                ?.map { it.title } ?: emptyList(),
            productId = this.product.id,
            starRating = this.product.rating.rating,
            starCount = this.product.rating.numRatings,
            condition = this.offer.condition,
            level4Category = this.product.categories?.sortedBy { category -> category.level }
                ?.lastOrNull()?.id?.toInt(),
        )
    } else {
        // Unavailable rows carry only identity and display fields, so no price, shipping or stock
        // strings are built for them.
        WishlistItems.Unavailable(
            id = this.offer.id,
            name = this.product.name,
            thumbnail = this.product.images?.urls(ImageType.SMALL)?.firstOrNull(),
            sellerName = context.getString(R.string.mp_cart_seller_details, this.offer.seller.name),
            adultImageContent = this.product.adultImageContent
        )
    }
}
