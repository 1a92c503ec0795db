/*
 * Gathers the partner benefit card's fixed sizes, paddings and text metrics, and builds its color
 * set from app color resources. colors() must run inside composition because colorResource reads
 * the current resources. Any argument left out falls back to its resource default.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R

object PartnerBenefitCardDefaults {

    val CornerRadius: Dp = 8.dp

    val CardElevation: Dp = 8.dp


    val ImageHeight: Dp = 150.dp
    val pointsBadgeTopPadding: Dp = 12.dp
    val lockedBadgeHorizontalPadding: Dp = 18.dp
    val discountBadgeVerticalPadding: Dp = 16.dp
    val discountBadgeStartPadding: Dp = 18.dp
    val couponNameHorizontalPadding: Dp = 16.dp

    val fontSize: TextUnit = 14.sp
    val lineHeight: TextUnit = 19.sp

    /**
     * Both locked defaults use the same light grey, at alpha 0.3 for the card and 0.05 for the
     * image area. The locked image area is therefore fainter than the locked card background.
     */
    @Composable
    fun colors(
        backgroundColor: Color = colorResource(id = R.color.kis_white),
        lockedBackgroundColor: Color = colorResource(id = R.color.kis_lighter_grey).copy(alpha = 0.3f),
        imageBackgroundColor: Color = colorResource(id = R.color.kis_white),
        lockedImageBackgroundColor: Color = colorResource(id = R.color.kis_lighter_grey).copy(alpha = 0.05f)
    ): PartnerBenefitCardColors = PartnerBenefitCardColors(
        backgroundColor = backgroundColor,
        lockedBackgroundColor = lockedBackgroundColor,
        imageBackgroundColor = imageBackgroundColor,
        lockedImageBackgroundColor = lockedImageBackgroundColor
    )
}
