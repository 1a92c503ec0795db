/*
 * Holds the coupon list from a partner coupons reply; the list may be null.
 */
package com.zalrelio.crm.business.partnerbenefits.networking.model

data class PartnerCouponsResponse(val coupons: List<PartnerCoupon>?) {
}
