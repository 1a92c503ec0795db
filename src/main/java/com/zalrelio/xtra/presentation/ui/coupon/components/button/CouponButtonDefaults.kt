/*
 * Provides the default styling for coupon buttons: colors, a flat elevation, a corner shape and a
 * height. The shape and height read the font scale from LocalConfiguration, so they grow once the
 * user's font scale goes above 1.3. colors gathers twelve color values into one
 * CouponButtonColors, and callers override only the ones they need. The Composable members must be
 * called during composition because they read resources or composition locals.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.zalrelio.ui.R

object CouponButtonDefaults {

    const val MAX_A11Y_FONT_VALUE = 1.8f

    val borderWidth = 1.dp

    /**
     * Each default is resolved with colorResource when this is called. The arguments go to
     * CouponButtonColors by position, so their order here must match that constructor's order.
     */
    @Composable
    fun colors(
        backgroundColor: Color = colorResource(R.color.dark_green),
        contentColor: Color = colorResource(R.color.kis_white),
        disabledBackgroundColor: Color = colorResource(R.color.dark_green),
        disabledContentColor: Color = colorResource(R.color.kis_white),
        pressedBackgroundColor: Color = colorResource(R.color.kis_white),
        pressedContentColor: Color = colorResource(R.color.black),
        focusedBackgroundColor: Color = colorResource(R.color.kis_white),
        focusedContentColor: Color = colorResource(R.color.kis_secondary_grey),
        hoveredBackgroundColor: Color = colorResource(R.color.dark_green),
        hoveredContentColor: Color = colorResource(R.color.black),
        borderColor: Color = colorResource(R.color.dark_green),
        disabledBorderColor: Color = colorResource(R.color.kis_secondary_grey)
    ): CouponButtonColors = CouponButtonColors(
        backgroundColor,
        contentColor,
        disabledBackgroundColor,
        disabledContentColor,
        pressedBackgroundColor,
        pressedContentColor,
        focusedBackgroundColor,
        focusedContentColor,
        hoveredBackgroundColor,
        hoveredContentColor,
        borderColor,
        disabledBorderColor
    )

    /**
     * Only the default, pressed and disabled elevations are set to zero; any other elevation
     * parameters keep the library's defaults.
     */
    @Composable
    fun elevation(): ButtonElevation {
        return ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        )
    }

    @Composable
    fun shape(): Shape {
        val fontSize = LocalConfiguration.current.fontScale
        val isInCourseOfAccessiblityFontSize = fontSize > 1.3f

        // Above the threshold the radius grows with the scale: at fontScale 1.5 it is 21.dp * 1.5
        // = 31.5.dp. At exactly 1.3 the check is false and the radius stays 21.dp. When scaled, 21
        // is half of height()'s scaled base of 42, so the corners stay fully round.
        val cornerSize = if (isInCourseOfAccessiblityFontSize) {
            val defaultSize = 21.dp
            val sizeFactor = fontSize
            defaultSize * sizeFactor
        } else {
            21.dp
        }
        return RoundedCornerShape(cornerSize)
    }

    @Composable
    fun height(): Dp {
        val fontSize = LocalConfiguration.current.fontScale
        val isInCourseOfAccessiblityFontSize = fontSize > 1.3f

        // The scaled base is 42.dp, not 44.dp, so the height jumps at the threshold. A fontScale
        // of 1.3 gives 44.dp, while 1.31 gives 42 * 1.31 = 55.02.dp and 1.5 gives 63.dp.
        return if (isInCourseOfAccessiblityFontSize) {
            val defaultSize = 42.dp
            val sizeFactor = fontSize
            defaultSize * sizeFactor
        } else {
            44.dp
        }
    }
}
