/*
 * Converts recommendation network responses into display items, with prices, shipping, discount
 * and energy-label texts resolved through the Context's string resources. A list response becomes
 * ProductRecommendations through prepareList, and calculateMaxHeight then picks one
 * RecommendationStyle for the whole converted list.
 */
package com.zalrelio.marketplace.model

import android.content.Context
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.Money
import com.zalrelio.marketplace.network.dto.RecommendationListResponse
import com.zalrelio.marketplace.network.dto.RecommendationOffer
import com.zalrelio.marketplace.network.dto.RecommendationResponse
import com.zalrelio.marketplace.ui.pdp.adapter.RecommendationStyle

/**
 * A price of exactly 0.0 shows the free-shipping text; any other amount is formatted into the
 * shipping-cost string.
 */
private fun toShippingString(amount: Money, context: Context): String = if (amount.amount == 0.0F) {
    context.getString(R.string.mp_cart_free_shipping)
} else {
    context.getString(R.string.mp_cart_shipping_cost, amount.formattedPrice())
}

fun prepareList(
    items: List<RecommendationResponse>,
    context: Context
): List<ProductRecommendationItem> = if (items.isEmpty()) {
    listOf()
} else {
    items.map { it.convert(context) }
}

/**
 * BIG if any item has a legacy energy label and a data sheet; NORMAL if any item has a legacy
 * label without a data sheet, or has any data sheet; otherwise SMALL. For example, one item with a
 * data sheet but no energy labels gives NORMAL.
 */
fun calculateMaxHeight(items: List<ProductRecommendationItem>): RecommendationStyle {
    var isBig = false
    var isMedium = false
    items.forEach { recommendationItem ->
        recommendationItem.energyLabels.firstOrNull { it.isLegacy() }?.let {
            if (recommendationItem.productDataSheet != null) {
                isBig = true
            } else {
                isMedium = true
            }
        }
    }

    // Check energy label array empty condition
    if (items.firstOrNull { it.productDataSheet != null } != null) {
        isMedium = true
    }

    return when {
        isBig -> RecommendationStyle.BIG
        isMedium -> RecommendationStyle.NORMAL
        else -> RecommendationStyle.SMALL
    }
}

/**
 * Null entries are dropped and the rest are joined with the default ", " separator; a null list
 * gives null.
 */
internal fun RecommendationOffer.formattedBasePrice(): String? = basePrices?.filterNotNull()?.joinToString {
    "${it.unit} = ${it.price.formattedPrice()}"
}

internal fun RecommendationResponse.convert(context: Context): ProductRecommendationItem {
    // The base price is shown only for an offer with a non-zero price.
    val basePrice = if (offer != null && offer.price.amount != 0.0F) {
        offer.formattedBasePrice()
    } else {
        null
    }
    val energyLabels = product.energy?.map { it.toEnergyLabel() }.orEmpty()

    // Range text and label URL come from the first legacy label, or are empty strings; categories
    // are sorted by ascending level before their titles are taken.
    return ProductRecommendationItem(
        title = product.name,
        productImageUrl = product.images.urls(ImageType.SMALL).firstOrNull(),
        adultImageContent = product.adultImageContent,
        oldPrice = offer?.referencePrice?.let { context.getString(R.string.mp_uvp_price, it.formattedPrice()) },
        currentPrice = offer?.price,
        discount = offer?.discount?.let { "-${it.toInt()}%" },
        shipping = offer?.shipping?.price?.let { toShippingString(it, context) },
        energyLabels = energyLabels,
        legacyEnergyLabelRangeText = energyLabels.firstOrNull { it.isLegacy() }?.getLegacyRangeText(context)
            ?: "",
        energyLabelUrl = energyLabels.firstOrNull { it.isLegacy() }?.labelUrl
            ?: "",
        productDataSheet = product.productDataSheet?.urls()?.firstOrNull(),
        offerInfo = offer?.condition?.toUsedProductLabel(context),
        productBrand = product.brand?.text,
        categories = product.categories?.sortedBy { it.level }?.map { it.title }.orEmpty(),
        productId = product.id,
        rating = product.rating.rating,
        reviewsCount = product.rating.numRatings.toString(),
        badge = offer?.badge,
        packaging = product.packaging,
        basePrice = basePrice
    )
}

/**
 * A null recommendations list gives no items; total is copied unchanged, so it can differ from
 * items.size.
 */
fun RecommendationListResponse.convert(context: Context): ProductRecommendations = ProductRecommendations(
    items = recommendations?.let { prepareList(it, context) }.orEmpty(),
    total = total
)
