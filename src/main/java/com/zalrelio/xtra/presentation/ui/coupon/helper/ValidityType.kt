package com.zalrelio.xtra.presentation.ui.coupon.helper

/**
 * Validity types for coupons
 */
enum class ValidityType {
    /**
     * Each entry's color is picked by getTextColor, not by these comments.
     */
    NEW,           // Green
    ONLY_TODAY,    // Zalrelio Red
    EXPIRES_SOON,  // Orange
    AVAILABLE_SOON,// Gray
    NORMAL         // Standard text color
}
