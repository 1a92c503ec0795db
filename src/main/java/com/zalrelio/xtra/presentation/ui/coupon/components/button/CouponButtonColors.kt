package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Represents the colors used in the coupon button.
 */
@Immutable
data class CouponButtonColors(
    /**
     * Background color when the button is enabled and activated.
     */
    val activatedBackgroundColor: Color,
    /**
     * Background color when the button is enabled and deactivated.
     */
    val deactivatedBackgroundColor: Color,
    /**
     * Background color when the button is disabled and activated.
     */
    val disabledActivatedBackgroundColor: Color,
    /**
     * Background color when the button is disabled and deactivated.
     */
    val disabledDeactivatedBackgroundColor: Color,
    /**
     * Content color when the button is enabled and activated.
     */
    val activatedContentColor: Color,
    /**
     * Content color when the button is enabled and deactivated.
     */
    val deactivatedContentColor: Color,
    /**
     * Content color when the button is disabled and activated.
     */
    val disabledActivatedContentColor: Color,
    /**
     * Content color when the button is disabled and deactivated.
     */
    val disabledDeactivatedContentColor: Color,
    /**
     * Border color when the button is enabled and activated.
     */
    val activatedBorderColor: Color,
    /**
     * Border color when the button is enabled and deactivated.
     */
    val deactivatedBorderColor: Color,
    /**
     * Border color when the button is disabled and activated.
     */
    val disabledActivatedBorderColor: Color,
    /**
     * Border color when the button is disabled and deactivated.
     */
    val disabledDeactivatedBorderColor: Color
){
    /**
     * Returns the background [Color] to be used depending on the button states.
     */
    fun backgroundColor(isActivated: Boolean, isEnabled: Boolean, isComingSoon: Boolean): Color =
        when {
            // Disabled is checked first, so isComingSoon has no effect on a disabled button.
            // Moving these branches below the activated one would show activated colors on a
            // disabled button.
            isEnabled.not() && isActivated   -> disabledActivatedBackgroundColor
            // Reached only when not activated, because the branch above takes
            // disabled-and-activated.
            isEnabled.not()                  -> disabledDeactivatedBackgroundColor
            // An enabled button that is activated but coming soon falls through to the deactivated
            // color, e.g. isActivated=true and isComingSoon=true gives deactivatedBackgroundColor.
            isActivated && isComingSoon.not() -> activatedBackgroundColor
            else                             -> deactivatedBackgroundColor
        }

    /**
     * Returns the border [Color] to be used depending on the button states.
     */
    fun borderColor(isActivated: Boolean, isEnabled: Boolean, isComingSoon: Boolean): Color =
        when {
            // Same branch order as backgroundColor, so border and background always resolve to the
            // same state.
            isEnabled.not() && isActivated    -> disabledActivatedBorderColor
            isEnabled.not()                   -> disabledDeactivatedBorderColor
            isActivated && isComingSoon.not() -> activatedBorderColor
            else                              -> deactivatedBorderColor
        }

    /**
     * Returns the content [Color] to be used depending on the button states.
     */
    fun contentColor(isActivated: Boolean, isEnabled: Boolean, isComingSoon: Boolean): Color =
        when {
            // Same order again, so keep all three functions in step when changing one.
            isEnabled.not() && isActivated    -> disabledActivatedContentColor
            isEnabled.not()                   -> disabledDeactivatedContentColor
            isActivated && isComingSoon.not() -> activatedContentColor
            else                              -> deactivatedContentColor
        }
}
