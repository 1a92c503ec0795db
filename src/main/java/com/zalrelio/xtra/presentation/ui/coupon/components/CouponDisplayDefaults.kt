package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Default configuration values for coupon display components.
 *
 * This object centralizes all default spacing, sizing, and styling constants
 * used across different coupon display components to ensure consistency.
 */
private object CouponDisplayDefaults {
    /** Default card elevation for coupon cards */
    val cardElevation = 4.dp

    /**
     * Default shape for coupon cards
     */
    val cardShape = RoundedCornerShape(8.dp)

    /**
     * Spacing configurations
     */
    /** Size of action icons */
    val iconSize = 24.dp

    /** Standard vertical padding */
    val verticalPadding = 12.dp

    /** Standard horizontal padding */
    val horizontalPadding = 16.dp

    /** Standard end padding for icons */
    val endPadding = 12.dp

    /** Image padding */
    val imagePadding = 8.dp

    /** Top padding for content elements */
    val topPadding = 8.dp

    /** Maximum width for content elements */
    val maxWidth = 150.dp

    /**
     * Style constants
     */
    /** Width of the dashed border lines */
    val strokeWidth = 2.dp

    /** Length of dashed pattern segments */
    val dashWidth = 11.dp

    /** Gap between dashed pattern segments */
    val gapWidth = 9.dp

    /** Padding around dashed border for spacing */
    val borderPadding = 10.dp
}
