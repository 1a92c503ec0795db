/*
 * Maps a product-with-offer network response into the ordered list of PdpSection items a product
 * detail screen renders. toPdpSection appends, in fixed order, the header, the variant groups, the
 * offer-dependent sections, the description, data and safety entries, and the customer ratings,
 * building each with a private helper. The offer sections collapse to a single unavailable message
 * when the response has no offer. Description-style sections carry their payload in a Bundle under
 * the public key constants, together with a navigation action id.
 */
package com.zalrelio.marketplace.model

import android.content.Context
import android.os.Bundle
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.network.dto.Delivery
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.network.dto.ProductData
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse
import com.zalrelio.marketplace.network.dto.ReturnPeriod
import com.zalrelio.marketplace.network.dto.Shipping
import com.zalrelio.marketplace.util.removeBraces
import java.util.Locale

/**
 * Bundle keys under which the Description sections store their payloads.
 */
const val SAFETY_INSTRUCTIONS = "safetyInstructions"
const val DESCRIPTION = "description"
const val PRODUCT_DATA = "productData"
/**
 * Compared with the lowercased delivery origin; any other origin, or a missing one, counts as
 * foreign.
 */
private const val GERMANY = "de"
/**
 * Inclusive threshold: an offer amount of 5 or less is flagged as low stock.
 */
private const val OFFER_AVAILABILITY_MIN_WARNING = 5

/**
 * The context is only used to format the rating strings.
 */
fun ProductWithOfferResponse.toPdpSection(
    context: Context,
    klarnaAllowed: Boolean,
): List<PdpSection> {
    return buildList {
        add(toPdpHeader(this@toPdpSection))
        addAll(this@toPdpSection.toPdpProductVariants())
        addAll(offerSections(this@toPdpSection, klarnaAllowed))
        addAll(toPdpExtraInformation(this@toPdpSection))
        add(toCustomerRatings(this@toPdpSection, context))
    }
}

/**
 * Klarna information is added whenever an offer exists, taking the provider and the monthly cost
 * from the first instalment only; both are null when there are no instalments.
 */
private fun offerSections(
    response: ProductWithOfferResponse,
    klarnaAllowed: Boolean,
): List<PdpSection> {
    // With no offer, the price, delivery, return, seller and Klarna sections are all replaced by
    // this one message.
    val offer = response.offer ?: return listOf(PdpSection.ProductUnavailableMessage())
    // The return section is left out when the offer has no free return period
    return listOfNotNull(
        priceSection(response, klarnaAllowed),
        formatDeliveryInfo(offer.delivery, offer.shipping),
        offer.freeReturnPeriod?.let { formatReturnPeriod(it) },
        PdpSection.Seller(
            offer.seller.name,
            offer.seller.id
        ),
        PdpSection.KlarnaInformation(
            response.instalment?.firstOrNull()?.provider,
            response.instalment?.firstOrNull()?.monthlyCosts,
        )
    )
}

/**
 * Reads the offer nullably even though offerSections only calls it with an offer present; missing
 * fields fall back to null, 0 or Condition.NEW.
 */
private fun priceSection(
    response: ProductWithOfferResponse,
    klarnaAllowed: Boolean
): PdpSection.Price {
    val offer = response.offer
    // isFreeShipping treats a missing shipping price as free, so a 4.99 price gives false and no
    // shipping gives true. isLowStock is true for an amount of 5 or a missing amount (0) and false
    // for 6. categoryId takes the highest-level category, so categories must be non-empty or
    // last() throws.
    return PdpSection.Price(
        offer?.price,
        offer?.referencePrice,
        offer?.formattedBasePrice(),
        offer?.formattedDiscount(),
        offer?.amount ?: 0,
        response.packaging,
        response.adultRestriction,
        labels = response.energy?.map { energyLabel ->
            EnergyLabel(
                productName = energyLabel.productName,
                label = energyLabel.energyClass,
                efficiencyNr = energyLabel.efficiencyNr,
                min = energyLabel.range.min,
                max = energyLabel.range.max,
                imageUrl = energyLabel.label?.urls()
                    ?.firstOrNull()
            )
        } ?: emptyList(),
        energyLabelUrl = response.productDataSheet?.urls()
            ?.firstOrNull(),
        isPreviouslyOwned = offer?.condition != Condition.NEW,
        isFreeShipping = 0F == (offer?.shipping?.price?.amount ?: 0F),
        shippingCost = offer?.shipping?.price,
        isLowStock = OFFER_AVAILABILITY_MIN_WARNING >= (offer?.amount ?: 0),
        condition = offer?.condition ?: Condition.NEW,
        offerNotes = offer?.note,
        offerId = offer?.id,
        klarnaAllowed = klarnaAllowed,
        categoryId = response.categories.sortedBy { it.level }.last().id.toInt(),
    )
}

private fun formatDeliveryInfo(
    delivery: Delivery?,
    shipping: Shipping?
): PdpSection.Delivery {
    val isHauler = shipping?.type == Shipping.Type.HAULER
    // A null origin is also unequal to "de", so it counts as not from Germany.
    val isNotFromGermany = delivery?.origin?.lowercase() != GERMANY
    // For a foreign code such as "fr", Locale("", it).displayCountry gives the country name in the
    // device's default locale (e.g. France). A null origin gives null, and a German delivery gets
    // no country name.
    val deliveryOrigin =
        if (isNotFromGermany) delivery?.origin?.let {
            Locale(
                "",
                it
            )
        }?.displayCountry
        else ""
    // Arguments are positional: isHauler fills two slots, and the flag between them is true for
    // foreign or hauler deliveries. The last flag compares the nullable amount directly, so a
    // missing shipping price gives false there, while the third argument defaults it to 0F.
    return PdpSection.Delivery(
        delivery?.text,
        shipping?.type,
        shipping?.price?.amount ?: 0F,
        isHauler,
        isNotFromGermany || isHauler,
        deliveryOrigin,
        isHauler,
        shipping?.price?.currency,
        shipping?.price?.amount == 0F
    )
}

/**
 * Takes the first unit present in the order years, months, days; e.g. months 1 with days 30 gives
 * ReturnInfo(1, MONTHS). When all are null it returns null, and offerSections drops that entry.
 */
private fun formatReturnPeriod(returnPeriod: ReturnPeriod): PdpSection.ReturnInfo? {
    return returnPeriod.years?.let {
        PdpSection.ReturnInfo(it.toInt(), PdpSection.ReturnInfoUnit.YEARS)
    } ?: returnPeriod.months?.let {
        PdpSection.ReturnInfo(it.toInt(), PdpSection.ReturnInfoUnit.MONTHS)
    } ?: returnPeriod.days?.let {
        PdpSection.ReturnInfo(it.toInt(), PdpSection.ReturnInfoUnit.DAYS)
    }
}

/**
 * A null variants list gives no groups, and a group with null variants gets an empty list. Every
 * variant inherits the product-level adultImageContent flag.
 */
fun ProductWithOfferResponse.toPdpProductVariants(): List<PdpSection.ProductVariantGroup> {
    return variants?.map { group ->
        val mappedVariants = group.variants?.map { variant ->
            PdpProductVariant(
                title = variant.title,
                isAvailable = variant.available,
                productId = variant.productId,
                isSelected = variant.isSelected,
                imageUrl = variant.image?.urls(ImageType.THUMBNAIL)?.firstOrNull(),
                hasAdultImageContent = adultImageContent,
            )
        }
        // selectedProductVariant is the title of the first selected variant, or null when none is
        // selected. isLastGroup compares lastIndexOf with the final index to mark the last group.
        PdpSection.ProductVariantGroup(
            title = group.title,
            selectedProductVariant = mappedVariants?.firstOrNull { it.isSelected }?.title,
            variants = mappedVariants ?: emptyList(),
            isLastGroup = variants.lastIndexOf(group) == variants.size - 1,
        )
    } ?: listOf()
}

private fun toPdpHeader(response: ProductWithOfferResponse): PdpSection.Header {
    // Categories are sorted by ascending level, so the hierarchy runs from the lowest level to the
    // highest. areVariantGroupsDisplayed is false for both a null and an empty variants list.
    return PdpSection.Header(
        productId = response.id,
        productName = response.name,
        productBrand = response.brand,
        categoryHierarchy = response.categories.sortedBy { it.level }
            .map { category -> category.title },
        rating = response.rating.rating,
        totalRatings = response.rating.numRatings,
        images = response.images.urls(ImageType.ORIGINAL),
        brandImageUrl = response.brand?.image?.urls(ImageType.THUMBNAIL)?.firstOrNull(),
        areVariantGroupsDisplayed = response.variants?.isNotEmpty() == true,
        hasAdultImageContent = response.adultImageContent,
        frontendUrl = response.frontendUrl,
    )
}

/**
 * List.toString renders the value texts as a bracketed, comma-separated string such as [Cotton,
 * Linen], which removeBraces then processes.
 */
private fun toPdpProductData(productData: ProductData): PdpProductData {
    return PdpProductData(
        title = productData.title,
        name = productData.name,
        productData.values.map { it.text }.toString().removeBraces()
    )
}

/**
 * Each Description section pairs a string resource title, a Bundle payload under one of the public
 * keys, and the navigation action id of the screen to open.
 */
private fun dataSection(productData: List<PdpProductData>): PdpSection.Description {
    return PdpSection.Description(
        titleId = R.string.mp_prodcut_data,
        description = Bundle().apply {
            putSerializable(PRODUCT_DATA, productData.toTypedArray())
        },
        screen = R.id.action_marketplacePdpFragment_to_marketplacePdpProductDataFragment
    )
}

/**
 * The description may be null and is stored as it is.
 */
private fun descriptionSection(description: String?): PdpSection.Description {
    return PdpSection.Description(
        titleId = R.string.mp_product_description,
        description = Bundle().apply {
            putString(DESCRIPTION, description)
        },
        screen = R.id.action_marketplacePdpFragment_to_marketplacePdpDescriptionFragment
    )
}

/**
 * Stores the raw ProductData array, whereas dataSection stores mapped PdpProductData.
 */
private fun safetySection(safetyInstructions: List<ProductData>): PdpSection.Description {
    return PdpSection.Description(
        titleId = R.string.mp_safety_instructions,
        description = Bundle().apply {
            putSerializable(SAFETY_INSTRUCTIONS, safetyInstructions.toTypedArray())
        },
        screen = R.id.action_marketplacePdpFragment_to_marketplacePdpSafetyInstructionsFragment
    )
}

/**
 * The rating drives both the accessibility text and the bar: a rating of 0 hides the bar, while
 * the review count string is still built.
 */
private fun toCustomerRatings(response: ProductWithOfferResponse, context: Context): PdpSection.CustomerRatings {
    return PdpSection.CustomerRatings(
        productId = response.id,
        rating = response.rating.rating,
        ratingAccessibilityInfo = context.getString(
            R.string.mp_rating_text, response.rating.rating.toString()
        ),
        numberOfRatings = response.rating.numRatings,
        totalRatings = context.getString(R.string.mp_total_reviews, response.rating.numRatings),
        ratingBarVisible = response.rating.rating > 0F,
    )
}

private fun toPdpExtraInformation(response: ProductWithOfferResponse): List<PdpSection> {
    val productData = response.attributes.default.map {
        toPdpProductData(it)
    }
    val safetyInformation = response.attributes.legal ?: listOf()
    // Description and product data are always present; the safety section is appended only when
    // legal is non-null and non-empty, so the empty-list fallback above is never passed on.
    return if (response.attributes.legal.isNullOrEmpty()) {
        listOf(
            descriptionSection(response.description),
            dataSection(productData),
        )
    } else {
        listOf(
            descriptionSection(response.description),
            dataSection(productData),
            safetySection(safetyInformation),
        )
    }
}
