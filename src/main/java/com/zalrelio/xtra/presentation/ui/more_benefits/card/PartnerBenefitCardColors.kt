/*
 * Holds the card's normal and locked colors and picks between them by one lock flag, so callers
 * pass a single isLocked value instead of choosing each color.
 */
package com.zalrelio.xtra.presentation.ui.more_benefits.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class PartnerBenefitCardColors(
    val backgroundColor: Color,
    val lockedBackgroundColor: Color,
    val imageBackgroundColor: Color,
    val lockedImageBackgroundColor: Color
) {

    fun backgroundColor(isLocked: Boolean): Color
            = if (isLocked) lockedBackgroundColor else backgroundColor

    fun imageBackgroundColor(isLocked: Boolean): Color
            = if (isLocked) lockedImageBackgroundColor else imageBackgroundColor

    @Composable
    fun contentAlpha(isLocked: Boolean): Float = if (isLocked) 0.5f else 1f
}
