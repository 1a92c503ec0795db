/*
 * Lists the coupon channels, and CouponChannelChip picks its appearance by value.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

enum class CouponChannelType {
    STORE,
    MARKETPLACE
}
