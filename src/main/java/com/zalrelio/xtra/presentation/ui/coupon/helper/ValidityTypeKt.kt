/*
 * Maps each ValidityType to its text colour. JvmName fixes the JVM class name that holds this
 * function.
 */
@file:JvmName("ValidityTypeKt")

package com.zalrelio.xtra.presentation.ui.coupon.helper

import androidx.compose.ui.graphics.Color

/**
 * Gets the text color for a given validity type
 */
fun ValidityType.getTextColor(): Color {
    // Has no else branch, so a new ValidityType must be given a colour here.
    return when (this) {
        ValidityType.NEW -> CouponColors.ValidityGreen
        ValidityType.ONLY_TODAY -> CouponColors.ZalrelioRed
        ValidityType.EXPIRES_SOON -> CouponColors.ValidityOrange
        ValidityType.AVAILABLE_SOON -> CouponColors.ValidityGray
        ValidityType.NORMAL -> CouponColors.TextPrimary
    }
}
