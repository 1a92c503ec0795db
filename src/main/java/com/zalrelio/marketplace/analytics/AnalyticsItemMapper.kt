/*
 * Converts recommendation entries and brand responses into analytics items for the event facade.
 * Recommendation items take product fields directly and offer fields through null-safe chains. A
 * missing offer gives 0.0f for value and reference price, an empty seller id and nulls elsewhere.
 * Categories come from the category mapper, and the FBK flag comes from the FBK mapper.
 */
package com.zalrelio.marketplace.analytics

import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.brand.network.BrandResponse
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.recommendation.network.RecommendationEntry

class AnalyticsItemMapper(
    private val categoryMapper: CategoryMapper,
    private val fbkResponseMapper: FbkResponseMapper
) {

    companion object {
        /**
         * Shared promotion name stamped on every brand item, and the only promotion name this
         * mapper sets.
         */
        private const val BRANDS_PROMOTION_NAME = "Our popular brands"
    }

    /**
     * Quantity is always 1. The offer's seller decides isDirectSeller, which falls back to false
     * when the offer or seller is missing. The item counts as FBK whenever the mapped type is
     * anything but NONE, so a null fbk is marked FBK only if the mapper maps it to something other
     * than NONE.
     */
    fun toAnalyticsItem(
        recommendationEntry: RecommendationEntry,
        index: Int
    ) = AnalyticsEventControllerFacade.Item(
        id = recommendationEntry.product.id,
        name = recommendationEntry.product.name,
        quantity = 1,
        brand = recommendationEntry.product.brand?.text.orEmpty(),
        categories = recommendationEntry.product.categories
            ?.let { categoryMapper.getCategoryNamesSortedByLevel(it) },
        value = recommendationEntry.offer?.price?.amount ?: 0.0f,
        currency = recommendationEntry.offer?.price?.currency,
        shipping = recommendationEntry.offer?.shipping?.price?.amount,
        sellerId = recommendationEntry.offer?.seller?.id.orEmpty(),
        ratingAverage = recommendationEntry.product.rating?.rating,
        ratingCount = recommendationEntry.product.rating?.numRatings,
        uvp = recommendationEntry.offer?.referencePrice?.amount ?: 0.0f,
        strikeoutPrice = recommendationEntry.offer?.strikeoutPrice?.amount,
        condition = recommendationEntry.offer?.condition?.name,
        index = index,
        badge = recommendationEntry.offer?.badge,
        isFBKOffer = fbkResponseMapper.toFbkType(
            fbk = recommendationEntry.offer?.fbk,
            isDirectSeller = recommendationEntry.offer?.seller?.isDirectSeller ?: false
        ) != FbkType.NONE
    )

    /**
     * Brand items carry an empty id. Position becomes the item's index.
     */
    fun toAnalyticsItem(
        item: BrandResponse,
        position: Int
    ) = AnalyticsEventControllerFacade.Item(
        id = "",
        brand = item.name,
        name = item.name,
        promotionName = BRANDS_PROMOTION_NAME,
        index = position,
        creativeName = item.name
    )

}
