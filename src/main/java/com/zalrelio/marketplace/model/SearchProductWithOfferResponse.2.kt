package com.zalrelio.marketplace.model

import android.content.Context

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.ui.search.uimodel.ProductSearch
import com.zalrelio.marketplace.util.formattedPrice

fun SearchProductWithOfferResponse.toProductSearchResult(context: Context) =
    ProductSearch.Result(
        id = product.id,
        name = product.name,
        price = offer?.price?.formattedPrice(),
        shippingPriceInfo = offer?.shipping?.price?.let {
            // A zero shipping amount shows the free-delivery text instead of a formatted zero
            // price.
            if (it.amount == 0f) {
                context.getString(R.string.mp_free_delivery)
            } else {
                context.getString(R.string.mp_shipping_price_info, it.formattedPrice())
            }
        },
        discount = offer?.discount?.let { "${-it.toInt()}%" },
        hasDiscount = offer?.discount != null,
        basePrice = offer?.let { if (it.price.amount != 0f) it.formattedBasePrice() else null },
        uvpPrice = offer?.referencePrice?.let {
            context.getString(R.string.mp_uvp_price, it.formattedPrice())
        },
        rating = product.rating?.rating,
        ratingCount = product.rating?.numRatings?.toString(),
        hasRatings = product.rating?.numRatings != 0,
        badge = offer?.badge?.takeIf { it.isNotEmpty() },
        moreVariants = if (product.variants.isNotEmpty()) {
            context.getString(
                R.string.mp_more_variants,
                product.variants.joinToString(" / " ) { it.title },
            )
        } else {
            null
        },
        energy = product.energy?.firstOrNull()?.energyClass?.let {
            context.getString(R.string.mp_energy_efficiency, it)
        },
        spectrum = product.energy?.firstOrNull()?.range?.let {
            context.getString(R.string.mp_spectrum, it.min, it.max)
        },
        adultImage = product.adultImage,
        imageUrl = product.images?.buildImageGalleryUrls()?.firstOrNull(),
        isUsed = offer != null && offer?.condition != Condition.NEW,
        packaging = product.packaging,
    )
