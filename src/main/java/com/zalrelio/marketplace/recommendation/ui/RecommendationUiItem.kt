/*
 * Holds the values for one recommended product as a single object with read-only properties.
 * Prices, discounts, shipping cost and rating count are already text. Layout hints such as height,
 * title line limit and price font size sit alongside the product and analytics data.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.ui.unit.TextUnit
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.marketplace.common.coupon.ui.CouponUi
import com.zalrelio.marketplace.common.energylabel.domain.EnergyLabel
import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.product.ProductImage

/**
 * As a data class, it gets equals, hashCode and copy from every constructor property, so items
 * with identical values compare equal. Nullable properties may hold no value.
 */
data class RecommendationUiItem(
    val name: String,
    val productImage: ProductImage,
    val referencePrice: String?,
    val strikeoutPrice: String?,
    val price: String,
    val discountPercentage: String?,
    val discountAmount: String?,
    val shippingCost: String?,
    val energyLabels: List<EnergyLabel>,
    val legacyEnergyLabel: String?,
    val legacyEnergyLabelUrl: String,
    val productDataSheet: String?,
    val brand: String?,
    val productId: String,
    val averageRating: Float?,
    val numRatings: String,
    val badge: String?,
    val packaging: String?,
    val basePrice: String?,
    val height: Int,
    val offerId: String?,
    val fbkType: FbkType,
    val analyticsItem: AnalyticsEventControllerFacade.Item,
    val fbkLabel: String?,
    val titleMaxLine: Int,
    val priceFontSize: TextUnit,
    val lastCategoryId: Int,
    val coupon: CouponUi?
)
