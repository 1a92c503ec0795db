/*
 * Display data for one coupon, with its discount kept as text.
 */
package com.zalrelio.xtra.presentation.benefits.common.model

import androidx.annotation.DrawableRes

data class XtraCoupon(
    val id: String,
    val name: String,
    @DrawableRes val imageRes: Int,
    val discount: String,
)
