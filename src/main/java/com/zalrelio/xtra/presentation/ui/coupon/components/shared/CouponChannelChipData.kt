/*
 * Carries a chip's title, its icon drawable resource id and the two colors its gradient runs
 * between.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

internal data class CouponChannelChipData(
    val title: String,
    @DrawableRes val icon: Int,
    val startColor: Color,
    val endColor: Color
)
