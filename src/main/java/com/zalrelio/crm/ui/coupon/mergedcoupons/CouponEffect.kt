/*
 * Closed set of one-off coupon screen outcomes: an info dialog or a generic error.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

sealed class CouponEffect {
    data class ShowInfoDialog(val title: String, val message: String?, val buttonText: String?, val iconResId: Int?) : CouponEffect()
    object Error : CouponEffect()
}
