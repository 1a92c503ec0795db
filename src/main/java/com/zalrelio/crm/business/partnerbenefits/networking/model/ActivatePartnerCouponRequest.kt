/*
 * Body of the coupon activation request, holding one nullable coupon number.
 */
package com.zalrelio.crm.business.partnerbenefits.networking.model

data class ActivatePartnerCouponRequest(
    val couponNumber: String? = null
)
