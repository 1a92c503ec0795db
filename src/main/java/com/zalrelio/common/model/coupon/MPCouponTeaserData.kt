package com.zalrelio.common.model.coupon

import com.zalrelio.common.R

/**
 * The marketplace coupons teaser: the number of coupons the customer may use in the online shop,
 * shown only to active loyalty customers who allowed marketplace couponing. The marketplace teaser
 * has one image, active or not.
 */
class MPCouponTeaserData(
    couponsCount: Int,
    val isMPLoyaltyPermissionGranted: Boolean,
    val isLoyaltyCustomerActive: Boolean,
    val isUserLoggedIn: Boolean,
) : CouponTeaserData(
    availableCouponsCount = couponsCount,
    hasCouponingPermission = isMPLoyaltyPermissionGranted,
    hasLoyalty = isLoyaltyCustomerActive,
    isLoggedIn = isUserLoggedIn,
    activeGradient = R.drawable.teaser_active_blue_gradient,
    entryPointActiveTitle = R.string.mp_coupons_entry_point_active_title,
    teaserSubtitle = R.string.mp_coupons_teaser_subtitle,
    activeImage = R.drawable.mp_teaser_active,
    inactiveImage = R.drawable.mp_teaser_active,
)
