/*
 * Holds one search hit, a product with an optional offer and a sponsored flag, and maps it into
 * the ProductSearch.Result shown in the UI, resolving localized strings through the given Context.
 */
package com.zalrelio.marketplace.model

import android.content.Context

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.ui.search.uimodel.ProductSearch
import com.zalrelio.marketplace.util.formattedPrice

data class SearchProductWithOfferResponse(
    val offer: SearchOffer?,
    val product: SearchProduct,
    val sponsored: Boolean
)

/**
 * When offer is null, every offer-derived field is null or false; a discount of 20 renders as
 * "-20%", the base price is dropped when the price amount is zero, and used-product info appears
 * for any condition other than NEW.
 */
fun SearchProductWithOfferResponse.toProductSearchResult(context: Context) =
    ProductSearch.Result(
        productId = product.id,
        name = product.name,
        price = offer?.price?.formattedPrice(),
        shippingCost = offer?.shipping?.price?.let {
            /**
             * Only an amount of exactly zero counts as free delivery.
             */
            if (it.amount == 0f) {
                context.getString(R.string.mp_free_delivery)
            } else {
                context.getString(R.string.mp_shipping_price_info, it.formattedPrice())
            }
        },
        discountPercentage = offer?.discount?.let { "${-it.toInt()}%" },
        showDiscount = offer?.discount != null,
        basePrice = offer?.let { if (it.price.amount != 0f) it.formattedBasePrice() else null },
        referencePrice = offer?.referencePrice?.let {
            context.getString(R.string.mp_uvp_price, it.formattedPrice())
        },
        averageRating = product.rating?.rating,
        numRatings = product.rating?.numRatings?.toString(),
        showRating = product.rating?.numRatings != 0,
        badge = offer?.badge?.takeIf { it.isNotEmpty() },
        variantsDescription = if (product.variants.isNotEmpty()) {
            // Titles are joined with " / ", so variants titled S and M give "S / M" inside the
            // string.
            context.getString(
                R.string.mp_more_variants,
                product.variants.joinToString(" / " ) { it.title },
            )
        } else {
            null
        },
        energyLabelInfo1 = product.energy?.firstOrNull()?.energyClass?.let {
            // Only the first energy entry feeds both energy label lines.
            context.getString(R.string.mp_energy_efficiency, it)
        },
        energyLabelInfo2 = product.energy?.firstOrNull()?.range?.let {
            context.getString(R.string.mp_spectrum, it.min, it.max)
        },
        showAdultImageBanner = product.adultImage,
        productImageUrl = product.images?.buildImageGalleryUrls()?.firstOrNull(),
        showUsedProductInfo = offer != null && offer?.condition != Condition.NEW,
        packagingInformation = product.packaging,
    )
