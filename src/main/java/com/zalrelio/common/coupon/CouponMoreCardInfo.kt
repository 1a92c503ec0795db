/*
 * Holds a remaining coupon count together with the visibility flag and title of a show-more card.
 */
package com.zalrelio.common.coupon

data class CouponMoreCardInfo(
    val remainingCouponsCount: Int,
    val isShowMoreCardVisible: Boolean,
    val showMoreCardTitle: String
)
