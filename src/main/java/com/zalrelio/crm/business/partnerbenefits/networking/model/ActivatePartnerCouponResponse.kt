/*
 * Reply to a coupon activation, holding the nullable returned coupon code.
 */
package com.zalrelio.crm.business.partnerbenefits.networking.model

data class ActivatePartnerCouponResponse(
    val couponCode: String? = null
)
