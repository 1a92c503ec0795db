/*
 * Carries everything one coupon button needs to draw: string and colour resource ids, an enabled
 * flag, and an optional points amount paired with a showPoints flag.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class ButtonState(
    @StringRes val textRes: Int,
    val isEnabled: Boolean,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int,
    @ColorRes val borderColorRes: Int,
    @ColorRes val dividerColorRes: Int,
    val showPoints: Boolean,
    val pointsAmount: Int?
)
