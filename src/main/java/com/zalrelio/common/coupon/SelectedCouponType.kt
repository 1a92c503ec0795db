/*
 * Coupon categories that implement FilterType, each tagged with a lowercase type string such as
 * "partner benefits".
 */
package com.zalrelio.common.coupon

import com.zalrelio.ui.filterchips.FilterType

enum class SelectedCouponType(val type: String) : FilterType {
    LoyaltyCoupons("stationary"),
    PartnerBenefits("partner benefits"),
    MarketPlaceCoupons("marketplace")
}
