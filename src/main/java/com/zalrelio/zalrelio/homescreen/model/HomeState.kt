/*
 * Combines coupon, loyalty and home-store state; only the home store may be null.
 */
package com.zalrelio.zalrelio.homescreen.model

import com.zalrelio.common.coupon.CouponState
import com.zalrelio.common.model.store.StoreEntity

data class HomeState(
    val couponState: CouponState,
    val loyaltyState: LoyaltyState,
    val homeStore: StoreEntity?,
    val isNewCouponTypeSelected: Boolean
)
