package com.zalrelio.xtra.presentation.benefits.more_benefits.model

import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState

/**
 * UI state for the bottom section (text + button) of a brand coupon card
 */
data class BrandCouponCardBottomState(
    val title: String,
    val buttonState: ButtonState
)
