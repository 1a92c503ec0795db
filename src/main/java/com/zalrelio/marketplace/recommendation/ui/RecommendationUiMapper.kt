/*
 * Turns recommendation domain items into ready-to-render UI items. One card height is measured
 * over the whole list using the locale country code. Each item is then mapped with that height
 * through an extension that formats prices, energy labels and coupons via the injected mappers and
 * reads label strings from resources. The home store country code, queried for each item, picks
 * the price font size.
 */
package com.zalrelio.marketplace.recommendation.ui

import android.content.res.Resources

import androidx.compose.ui.unit.sp

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.store.domain.GetLocaleCountryCodeUseCase
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.coupon.domain.CouponUiMapper
import com.zalrelio.marketplace.common.energylabel.domain.EnergyUiMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.offer.domain.Offer
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.recommendation.RecommendationHeightMapper
import com.zalrelio.marketplace.recommendation.model.RecommendationItem

@Suppress("LongParameterList")
class RecommendationUiMapper(
    private val resources: Resources,
    private val priceMapper: PriceMapper,
    private val energyUiMapper: EnergyUiMapper,
    private val recommendationHeightMapper: RecommendationHeightMapper,
    private val couponUiMapper: CouponUiMapper,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val getLocaleCountryCodeUseCase: GetLocaleCountryCodeUseCase,
) {
    /**
     * Every returned item shares one height, so cards in the row line up. An empty input still
     * makes one height-mapper call and yields an empty list.
     */
    fun toRecommendationUiList(recommendations: List<RecommendationItem>): List<RecommendationUiItem> {
        val cardHeightDp = recommendationHeightMapper.measureHeight(
            countryCode = getLocaleCountryCodeUseCase(),
            items = recommendations,
        )
        return recommendations.map { productRecommendation: RecommendationItem ->
            productRecommendation.toProductRecommendationItem(
                height = cardHeightDp,
            )
        }
    }

    /**
     * Each base price renders as its unit, " =  " and the formatted price, joined with
     * joinToString's default ", " separator. An offer with no base prices gives an empty string.
     */
    private fun Offer.toFormattedBasePrice(): String {
        return basePrices.joinToString { "${it.unit} =  ${priceMapper.toPriceText(it.price)}" }
    }

    /**
     * Optional fields become null rather than placeholder text: empty packaging, a missing
     * reference or strikeout price, and a rating of zero or below. Base price is null when the
     * offer price amount is exactly 0f.
     */
    private fun RecommendationItem.toProductRecommendationItem(
        height: Int,
    ) = RecommendationUiItem(
        name = name,
        productImage = productImage,
        referencePrice = offer.referencePrice?.let { priceMapper.toUvpPriceText(it) },
        strikeoutPrice = offer.strikeoutPrice?.let { priceMapper.toStrikeoutPriceText(it) },
        price = priceMapper.toPriceText(offer.price),
        discountPercentage = priceMapper.toDiscountText(offer.discountPercentage),
        discountAmount = offer.discountAmount?.let { priceMapper.toNegativePriceText(it) },
        shippingCost = priceMapper.toShippingPriceText(offer.shipping.price),
        basePrice = if (offer.price.amount != 0f) offer.toFormattedBasePrice() else null,
        packaging = product.packaging?.takeIf { it.isNotEmpty() },
        energyLabels = energyLabels,
        legacyEnergyLabel = legacyEnergyLabel?.range?.let { range ->
            energyUiMapper.getLegacyRangeText(
                resources = resources,
                range = range,
            )
        },
        legacyEnergyLabelUrl = legacyEnergyLabel?.energyLabelUrl.orEmpty(),
        productDataSheet = product.productDataSheet?.firstImageOrNull(),
        brand = product.brand?.text,
        productId = product.id,
        averageRating = product.rating?.rating?.takeIf { value -> value > 0f },
        numRatings = product.rating?.numRatings?.toString().orEmpty(),
        badge = offer.badge,
        height = height,
        offerId = offer.id,
        fbkType = fbkType,
        analyticsItem = analyticsItem,
        fbkLabel = when (fbkType) {
            FbkType.DIRECT_SELLER -> R.string.mp_seller_direct_sales_title
            FbkType.FBK -> R.string.mp_fbk_label
            // Offers with no seller label skip the resource lookup, which leaves fbkLabel null.
            FbkType.NONE -> null
        }?.let(resources::getString),
        // 1: packaging shown, 2: base price shown, 3: neither
        titleMaxLine = when {
            // Packaging is checked first, so an item with both packaging and a non-zero price gets
            // one title line.
            product.packaging?.takeIf { it.isNotEmpty() } != null -> 1
            // This matches the basePrice condition, so two lines are kept even when basePrices is
            // empty and the base price text is blank.
            offer.price.amount != 0f -> 2
            else -> 3
        },
        priceFontSize = if (getHomeStoreCountryCodeUseCase() == CountryCode.CZECHIA) 14.sp else 18.sp,
        lastCategoryId = lastCategoryId,
        coupon = coupon?.let { couponUiMapper.toCouponUi(it) }
    )
}
