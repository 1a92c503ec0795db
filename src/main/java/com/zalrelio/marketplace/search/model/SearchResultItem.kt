/*
 * Describes one search result entry for a product offer in read-only properties covering identity,
 * pricing, ratings, delivery, display flags and sponsored tracking data.
 */
package com.zalrelio.marketplace.search.model

import com.zalrelio.marketplace.common.fbk.domain.FbkType
import com.zalrelio.marketplace.common.price.domain.Price
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.model.EnergyLabel
import com.zalrelio.marketplace.model.NextDayDelivery
import com.zalrelio.marketplace.network.dto.Brand
import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.network.dto.Condition
import com.zalrelio.marketplace.search.network.SearchProductVariantGroup

/**
 * As a data class, equals, hashCode and copy use every constructor property, so two items with the
 * same productId but a different offerId or price are unequal; nullable properties such as price,
 * averageRating and mabayaTrackingData may be absent, while numRatings, labels, fbkType and
 * zipCode are always set.
 */
data class SearchResultItem(
    val productId: String,
    val offerId: String,
    val productTitle: String,
    val productImageUrl: String?,
    val averageRating: Float?,
    val numRatings: Int,
    val price: Price?,
    val basePrice: String?,
    val referencePrice: Price?,
    val discountPercentage: Int?,
    val shippingCost: Price?,
    val labels: List<EnergyLabel>,
    val productDataSheetUrl: String?,
    val badge: String?,
    val sponsored: Boolean,
    val productVariants: List<SearchProductVariantGroup>?,
    val showAdultImageBanner: Boolean,
    val showRating: Boolean,
    val showUsedProductInfo: Boolean,
    val packagingInformation: String?,
    val brand: Brand?,
    val condition: Condition?,
    val categories: List<Category>?,
    val enableAddToWishlist: Boolean,
    val deliveryText: String?,
    val fbkType: FbkType,
    val deliveryDuration: String?,
    val nextDayDelivery: NextDayDelivery?,
    val zipCode: String,
    val mabayaTrackingData: MabayaTrackingData?,
)
