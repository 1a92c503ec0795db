/*
 * Turns recommendation network responses into RecommendationItem objects, handing each field to
 * one of the injected mappers. toRecommendationList walks the response's entries in order and
 * passes each one, with its position, to toProductRecommendationItem. That method skips any entry
 * that has no offer, so the output list can be shorter than the response. A null response or a
 * null recommendations list gives an empty list instead of null.
 */
package com.zalrelio.marketplace.recommendation.data

import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.common.coupon.data.CouponResponseMapper
import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.common.product.ProductImageMapper
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper
import com.zalrelio.marketplace.network.dto.ImageType
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.recommendation.network.RecommendationEntry
import com.zalrelio.marketplace.recommendation.network.RecommendationListResponse
import java.io.IOException

class RecommendationMapper(
    private val categoryMapper: CategoryMapper,
    private val energyMapper: EnergyMapper,
    private val productImageMapper: ProductImageMapper,
    private val fbkResponseMapper: FbkResponseMapper,
    private val analyticsItemMapper: AnalyticsItemMapper,
    private val offerResponseMapper: OfferResponseMapper,
    private val productResponseMapper: ProductResponseMapper,
    private val couponResponseMapper: CouponResponseMapper
) {

    /**
     * Returns null when the entry has no offer, and callers treat null as "skip this entry". The
     * index is only forwarded to the analytics mapper, so that it can record the entry's position.
     */
    @Throws(IOException::class)
    fun toProductRecommendationItem(
        index: Int,
        recommendationEntry: RecommendationEntry
    ): RecommendationItem? {
        return recommendationEntry.offer?.let {
            // Energy labels are mapped once into a local value because the list is used twice
            // below: whole as energyLabels, and searched for legacyEnergyLabel.
            val energyLabels = energyMapper.toEnergyLabels(
                energyList = recommendationEntry.product.energy,
                tireLabel = recommendationEntry.product.tireLabel
            )
            // Fallbacks keep the item non-null where the product lacks data. Missing categories
            // give an empty list, and a null last category id becomes 0. A missing coupon stays
            // null, and the image is the first SMALL image or null. legacyEnergyLabel is the first
            // label with isLegacy, or null if there is none. fbkType depends on the offer's fbk
            // value and on whether its seller is a direct seller.
            RecommendationItem(
                name = recommendationEntry.product.name,
                offer = offerResponseMapper.toOffer(it),
                productImage = productImageMapper.mapToProductImage(
                    recommendationEntry.product.images.firstImageOrNull(ImageType.SMALL),
                    recommendationEntry.product.adultImageContent
                ),
                categories = recommendationEntry.product.categories?.let { categoryResponse ->
                    categoryMapper.getCategoryNamesSortedByLevel(categoryResponse)
                } ?: emptyList(),
                energyLabels = energyLabels,
                legacyEnergyLabel = energyLabels.find { it.isLegacy },
                fbkType = fbkResponseMapper.toFbkType(it.fbk, it.seller.isDirectSeller),
                analyticsItem = analyticsItemMapper.toAnalyticsItem(
                    recommendationEntry = recommendationEntry,
                    index = index
                ),
                lastCategoryId = categoryMapper.getLastCategoryId(recommendationEntry.product.categories) ?: 0,
                product = productResponseMapper.toProduct(recommendationEntry.product),
                coupon = recommendationEntry.coupon?.let { couponResponse -> couponResponseMapper.toCoupon(couponResponse) }
            )
        }
    }

    @Throws(IOException::class)
    fun toRecommendationList(recommendationListResponse: RecommendationListResponse?): List<RecommendationItem> {
        // mapIndexedNotNull numbers entries before nulls are dropped, so indices follow the
        // response order. For example, if entry 1 of three has no offer, the two items that remain
        // carry indices 0 and 2.
        return recommendationListResponse?.recommendations?.mapIndexedNotNull { index, recommendationEntry ->
            toProductRecommendationItem(
                index = index,
                recommendationEntry = recommendationEntry
            )
        } ?: emptyList()
    }
}
