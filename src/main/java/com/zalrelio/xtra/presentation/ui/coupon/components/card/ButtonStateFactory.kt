package com.zalrelio.xtra.presentation.ui.coupon.components.card

import com.zalrelio.translations.R
import com.zalrelio.xtra.presentation.benefits.coupons.model.ButtonState

/**
 * Factory for creating pre-configured ButtonState instances
 */
object ButtonStateFactory {
    
    /**
     * Creates a button for activable coupons
     */
    fun activate(): ButtonState = ButtonState(
        labelRes = R.string.loyalty_coupon_button_activate,
        enabled = true,
        contentColorRes = com.zalrelio.ui.R.color.kis_white,
        strokeColorRes = com.zalrelio.ui.R.color.black,
        activeColorRes = com.zalrelio.ui.R.color.black,
        pressedColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        isPointsCost = false,
        pointsAmount = null
    )
    
    /**
     * Creates an activated button (green)
     */
    fun activated(): ButtonState = ButtonState(
        labelRes = R.string.loyalty_coupon_button_activated,
        enabled = true,
        contentColorRes = com.zalrelio.ui.R.color.dark_green,
        strokeColorRes = com.zalrelio.ui.R.color.kis_white,
        activeColorRes = com.zalrelio.ui.R.color.dark_green,
        pressedColorRes = com.zalrelio.ui.R.color.kis_white,
        isPointsCost = false,
        pointsAmount = null
    )
    
    /**
     * Creates a locked button (grey, disabled)
     */
    fun locked(points: Int = 500): ButtonState = ButtonState(
        labelRes = R.string.loyalty_coupon_button_activate,
        enabled = false,
        contentColorRes = com.zalrelio.ui.R.color.kis_white,
        strokeColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        activeColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        pressedColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        isPointsCost = true,
        pointsAmount = points
    )
    
    /**
     * Creates a button for points-based activation
     */
    fun points(amount: Int = 500): ButtonState = ButtonState(
        labelRes = R.string.loyalty_coupon_button_activate,
        enabled = true,
        contentColorRes = com.zalrelio.ui.R.color.kis_white,
        strokeColorRes = com.zalrelio.ui.R.color.black,
        activeColorRes = com.zalrelio.ui.R.color.black,
        pressedColorRes = com.zalrelio.ui.R.color.kis_medium_grey,
        isPointsCost = true,
        pointsAmount = amount
    )
    
    /**
     * Creates a button for coming soon coupons (disabled, grey)
     */
    fun comingSoon(): ButtonState = ButtonState(
        labelRes = R.string.coming_soon_coupons,
        enabled = false,
        contentColorRes = com.zalrelio.ui.R.color.kis_white,
        strokeColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        activeColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        pressedColorRes = com.zalrelio.ui.R.color.kis_secondary_grey,
        isPointsCost = false,
        pointsAmount = null
    )
}
