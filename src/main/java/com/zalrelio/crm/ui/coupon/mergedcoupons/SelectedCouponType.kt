/*
 * Closed set of three serializable coupon categories that also serve as filter types.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import java.io.Serializable

sealed class SelectedCouponType : FilterType, Serializable {
    /**
     * readResolve returns the singleton, so a deserialized value is the same object and identity
     * checks and when branches still match.
     */
    object MarketPlaceCoupons : SelectedCouponType() { private fun readResolve(): Any = MarketPlaceCoupons }
    object LoyaltyCoupons : SelectedCouponType() { private fun readResolve(): Any = LoyaltyCoupons }
    object PartnerBenefits : SelectedCouponType() { private fun readResolve(): Any = PartnerBenefits }
}
