package com.zalrelio.crm.ui.coupon.redesign

/**
 * Display variants of the coupon channel chips.
 */
enum class CouponChannelChipType {
    /**
     * Chips shown in the coupons list.
     */
    CouponsList,

    /**
     * Chips with channel details.
     */
    Detailed
}
