/*
 * One-off coupon slider effects: show an info dialog with optional message, button and icon, or
 * None.
 */
package com.zalrelio.crm.ui.coupon.teaser.slider

sealed class CouponSliderEffect {

    data class ShowInfoDialog(
            val title: String,
            val message: String?,
            val buttonText: String?,
            val iconResId: Int?
    ) : CouponSliderEffect()

    object None : CouponSliderEffect()
}
