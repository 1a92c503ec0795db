package com.zalrelio.xtra.presentation.ui.coupon.components.button

/**
 * Internal data class to hold all color values for a button state.
 */
private  data class ButtonColors(
    val backgroundColor: Int,
    val disabledBackgroundColor: Int,
    val textColor: Int,
    val disabledTextColor: Int,
    val borderColor: Int,
    val disabledBorderColor: Int,
    val dividerColor: Int,
    val textRes: Int,
    val isEnabled: Boolean
)
