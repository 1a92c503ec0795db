/*
 * Plain holder of the inputs the coupons teaser card maps from.
 */
package com.zalrelio.crm.ui.coupon.teaser

class CouponTeaserData(val availableCouponsCount: Int, val hasCouponingPermission: Boolean, val hasLoyalty: Boolean, val isLoggedIn: Boolean)
