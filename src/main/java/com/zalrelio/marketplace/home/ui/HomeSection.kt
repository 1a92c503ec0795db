/*
 * Closed set of home list entries, where each variant except FooterLoading wraps the data its
 * section needs, so a when over HomeSection can cover every case without an else branch.
 */
package com.zalrelio.marketplace.home.ui

import com.zalrelio.common.coupon.CouponState
import com.zalrelio.common.model.coupon.MPCouponTeaserData
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi

sealed class HomeSection {
    /**
     * A single shared instance with no payload, while the data class variants compare by their
     * contents.
     */
    object FooterLoading : HomeSection()
    data class CouponSlider(val couponState: CouponState) : HomeSection()
    data class Brands(val items: List<Brand>, val listName: String) : HomeSection()
    data class Recommendations(val recommendationSectionUi: RecommendationSectionUi) : HomeSection()
    data class CouponTeaser(val couponTeaser: MPCouponTeaserData) : HomeSection()
}
