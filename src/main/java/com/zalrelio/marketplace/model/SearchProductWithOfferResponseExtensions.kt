/*
 * Converts a product-and-offer search response into the flat ProductSearch.Result the UI shows,
 * formatting prices and building localized texts through the given Context. When the offer is
 * absent, most offer-derived fields become null and the two offer flags become false. Null-safe
 * chains let missing nested product data leave single fields empty.
 */
package com.zalrelio.marketplace.model

import android.content.Context

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.SearchProductWithOfferResponse

internal fun SearchProductWithOfferResponse.toProductSearchResult(context: Context): ProductSearch.Result {
    // The base price is shown only when the current price amount is nonzero. A discount of 15
    // becomes the label "-15%", and a non-null discount alone turns discountDisplayMode on.
    return ProductSearch.Result(
        id = product.id,
        title = product.name,
        rating = product.rating?.rating,
        price = offer?.price?.formattedPrice(),
        originalPrice = offer?.takeIf { it.price.amount != 0F }?.formattedBasePrice(),
        discountValue = offer?.discount?.let { "${-it.toInt()}%" },
        deliveryInformation = offer?.shipping?.price?.let {
            when {
                // A zero shipping amount shows the free-delivery text; any other amount is
                // formatted into the shipping-price string.
                it.amount == 0F -> context.getString(R.string.mp_free_delivery)
                else -> context.getString(R.string.mp_shipping_price_info, it.formattedPrice())
            }
        },
        energyLabels = product.energy?.map { it.toEnergyLabel() } ?: listOf(),
        imageUrl = product.images?.urls(ImageType.SMALL)?.firstOrNull(),
        photoUrl = product.adultImage,
        archivedVariantUrl = product.productDataSheet?.urls()?.firstOrNull(),
        numberOfVariants = product.variants
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                // Variant titles are joined with " / ", so titles Red and Blue give "Red / Blue".
                // An empty variant list leaves the field null.
                context.getString(R.string.mp_more_variants, joinToString(" / ") { it.title })
            },
        isImportantInfo = offer != null && offer.condition != Condition.NEW,
        referencePrice = offer?.referencePrice?.formattedPrice()?.run {
            context.getString(R.string.mp_uvp_price, this)
        },
        discountDisplayMode = offer?.discount != null,
        rankingImageUrl = offer?.badge?.takeIf { it.isNotEmpty() },
        numberOfRatings = product.rating?.numRatings?.toString(),
        // Products without any rating data count as rated; only an explicit zero count does not
        hasRatings = product.rating?.numRatings?.run { this != 0 } ?: true,
        packShots = product.packaging
    )
}
