/*
 * Converts the coupon tab chosen in the UI into the facade coupon type, one to one.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponType

/**
 * Maps UI [SelectedCouponType] to [CouponType].
 */
fun mapCouponType(state: SelectedCouponType): CouponType = when (state) {
    // The when has no else branch, so a new SelectedCouponType value will not compile until it is
    // mapped here.
    SelectedCouponType.LoyaltyCoupons -> CouponType.Stationary
    SelectedCouponType.PartnerBenefits -> CouponType.Partner
    SelectedCouponType.MarketPlaceCoupons -> CouponType.Marketplace
}
