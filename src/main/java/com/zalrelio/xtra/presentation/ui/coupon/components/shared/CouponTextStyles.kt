package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Shared text styles used across coupon UI components
 */
object CouponTextStyles {
    /**
     * These functions are composable because colorResource needs composition, so they can only be
     * called from composable code. Here R is com.zalrelio.ui.R. standard sets no weight or line
     * height, so those stay at TextStyle defaults.
     */
    @Composable
    fun standard(): TextStyle = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 16.sp,
        fontFamily = robotoFontFamily
    )

    @Composable
    fun secondary(): TextStyle = TextStyle(
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = 17.sp
    )

    @Composable
    fun title(): TextStyle = TextStyle(
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = zalrelioFontFamily,
        lineHeight = 24.sp
    )
}
