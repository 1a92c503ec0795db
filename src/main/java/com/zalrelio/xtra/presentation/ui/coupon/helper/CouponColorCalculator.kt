package com.zalrelio.xtra.presentation.ui.coupon.helper

import androidx.compose.ui.graphics.Color

/**
 * Helper-Funktionen für Farbberechnungen bei Coupon-Preview
 */

/**
 * Berechnet Alpha-Wert basierend auf Preview-Status
 */
fun calculateAlphaBasedOnPreviewState(isPreviewActive: Boolean): Float =
    if (isPreviewActive) 0.6f else 1.0f

/**
 * Berechnet Hintergrund- und Border-Farben basierend auf Preview-Status
 */
fun calculateCouponColors(isPreviewActive: Boolean): Pair<Color, Color> =
    if (isPreviewActive) {
        // In preview the card background is dimmed to 80% alpha and the border turns light gray,
        // so a preview card reads as inactive.
        Pair(
            CouponColors.BackgroundPrimary.copy(alpha = 0.8f),
            Color.LightGray.copy(alpha = 0.7f)
        )
    } else {
        // Outside preview the border matches the background, so only the outer base border stays
        // visible.
        Pair(
            CouponColors.BackgroundPrimary,
            CouponColors.BackgroundPrimary
        )
    }

/**
 * Bestimmt die Badge-Hintergrundfarbe basierend auf Coupon-Typ
 */
fun getBadgeBackgroundColor(isSuperCoupon: Boolean = false): Color =
    if (isSuperCoupon) CouponColors.ZalrelioRed else CouponColors.ZalrelioBlue
