/*
 * Supplies default coupon card colours: colors() resolves theme colour resources into a
 * CouponCardColors holder, with translucent grey preview variants, while DiscountBadgeColors
 * returns raw colour resource ids that callers must resolve themselves.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.zalrelio.ui.R

object CouponCardDefaults {
    
    /**
     * Only callable from composition, since every default reads colorResource; callers can
     * override any of the four colours individually.
     */
    @Composable
    fun colors(
        backgroundColor: Color = colorResource(R.color.kis_white),
        previewBackgroundColor: Color = colorResource(R.color.kis_lighter_grey).copy(alpha = 0.3f),
        imageBackgroundColor: Color = colorResource(R.color.kis_white),
        previewImageBackgroundColor: Color = colorResource(R.color.kis_lighter_grey).copy(alpha = 0.05f)
    ): CouponCardColors {
        return CouponCardColors(
            backgroundColor = backgroundColor,
            previewBackgroundColor = previewBackgroundColor,
            imageBackgroundColor = imageBackgroundColor,
            previewImageBackgroundColor = previewImageBackgroundColor
        )
    }
    
    /**
     * Default colors for discount badges
     */
    object DiscountBadgeColors {
        /**
         * These return resource ids, not Color; default, standard and marketplace share the same
         * blue.
         */
        @Composable fun defaultColor(): Int = R.color.blue_darker
        @Composable fun standardCouponColor(): Int = R.color.blue_darker
        @Composable fun marketplaceCouponColor(): Int = R.color.blue_darker
        @Composable fun superCouponColor(): Int = R.color.kis_red
        @Composable fun comingSoonCouponColor(): Int = R.color.kis_secondary_dark_grey
    }
}
