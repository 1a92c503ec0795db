/*
 * Declares a closed set of event values, each either a singleton object carrying no data or a data
 * class carrying what a handler needs. Because the class is sealed, a when expression over
 * HomeEvent must cover every subtype or add an else branch, so adding a subtype forces exhaustive
 * handlers to change.
 */
package com.zalrelio.marketplace.home.ui

import androidx.navigation.NavDirections
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponMpConsentErrorEventInfo
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnStrikeoutPriceClickInfo

sealed class HomeEvent {

    object OnSearchClicked : HomeEvent()

    /**
     * Holds a ParcelableNavDirections, whereas OnEnergyLabelsClicked holds a plain NavDirections.
     */
    data class OnInit(val directions: ParcelableNavDirections) : HomeEvent()

    data class OnResume(val source: MarketplaceEntryPoint?) : HomeEvent()

    object OnCartClicked : HomeEvent()

    data class OnCategoryMoreLinkClicked(val categoryName: String) : HomeEvent()

    object OnCouponTeaserClicked : HomeEvent()

    data class OnCouponMoreClicked(val source: CouponEntryPoint) : HomeEvent()

    data class OnCouponActivationClicked(
        val coupon: Coupon,
        val activated: Boolean,
        val position: Int,
        val couponMpConsentErrorEventInfo: CouponMpConsentErrorEventInfo
    ) : HomeEvent()

    object OnDismissCouponOverwriteDialog : HomeEvent()

    object OnAcceptConsent : HomeEvent()

    object OnCancelConsent : HomeEvent()

    data class OnEnergyLabelsClicked(val directions: NavDirections) : HomeEvent()

    data class OnStrikeoutPriceInfoClicked(val onStrikeoutPriceClickInfo: OnStrikeoutPriceClickInfo) :
        HomeEvent()

    data class OnBrandsViewed(val brands: List<Brand>) : HomeEvent()

    data class OnBrandClicked(val brand: Brand) : HomeEvent()

    object OnFetchNextPage : HomeEvent()

    /**
     * Unlike OnCouponItemClicked, coupon is nullable here, so handlers must cope with a null
     * coupon alongside its position.
     */
    data class OnCouponOverwrite(val coupon: Coupon?, val position: Int) : HomeEvent()

    data class OnCouponItemClicked(val coupon: Coupon, val position: Int) : HomeEvent()

    /**
     * Keys are coupons, so a coupon added twice keeps only one Int value, and key equality follows
     * Coupon's own equals.
     */
    data class OnCouponItemsVisible(val coupons: Map<Coupon, Int>) : HomeEvent()

    data class OnRecommendationClicked(val onItemClickInfo: OnItemClickInfo) : HomeEvent()

    object OnRecommendationsCleared : HomeEvent()

    data class OnRecommendationItemsVisible(val onItemsVisibleInfo: OnItemsVisibleInfo) : HomeEvent()
}
