/*
 * Holds the fixed colour constants for coupon components as one shared object. The helpers read
 * from it: getTextColor maps each ValidityType to one of these colours, and calculateCouponColors
 * and getBadgeBackgroundColor pick background, border and badge colours from it.
 */
package com.zalrelio.xtra.presentation.ui.coupon.helper

import androidx.compose.ui.graphics.Color

/**
 * Zentrale Farb-Definitionen für Coupon-Komponenten
 */
object CouponColors {
    // Hauptfarben
    val ZalrelioRed = Color(0xFFE10915)
    val ZalrelioBlue = Color(0xFF017BC0)

    // Text-Farben
    val TextPrimary = Color(0xFF3C3C3C)
    val TextSecondary = Color(0xFF747474)

    // Border und Background
    val BorderColor = Color(0xFFE0E0E0)
    /**
     * calculateCouponColors uses this colour for both background and border, at 0.8 alpha in
     * preview.
     */
    val BackgroundPrimary = Color.White
    val BackgroundSecondary = Color(0xFFF5F5F5)

    // Separator
    val SeparatorColor = Color(0xFFC2C2C2)

    // Validity Colors
    val ValidityGreen = Color(0xFF00A651)
    val ValidityOrange = Color(0xFFFF9900)
    /**
     * Has the same ARGB value as TextSecondary, so these two colours render identically.
     */
    val ValidityGray = Color(0xFF747474)

    // Special Colors
    val CoinGold = Color(0xFFFFD700)
}
