package com.zalrelio.crm.business.partnerbenefits.networking

import com.zalrelio.crm.model.coupon.PartnerCoupon

/**
 * Holds partner coupons with mutable, nullable login and loyalty flags that default to false.
 */
data class PartnerBenefitsState(
    val partnerCoupons: List<PartnerCoupon>,
    var isLoggedIn: Boolean? = false,
    var isLoyaltyCustomer: Boolean? = false,
)
