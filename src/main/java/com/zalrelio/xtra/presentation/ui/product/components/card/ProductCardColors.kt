/*
 * Holds the card's normal and locked colors and picks, from one isLocked flag, the background, the
 * image background and the content opacity to draw.
 */
package com.zalrelio.xtra.presentation.ui.product.components.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors used by ProductCard.
 */
@Immutable
data class ProductCardColors(
    val backgroundColor: Color,
    val lockedBackgroundColor: Color,
    val imageBackgroundColor: Color,
    val lockedImageBackgroundColor: Color,
) {
    fun backgroundColor(isLocked: Boolean): Color =
        if (isLocked) lockedBackgroundColor else backgroundColor

    fun imageBackgroundColor(isLocked: Boolean): Color =
        if (isLocked) lockedImageBackgroundColor else imageBackgroundColor

    /**
     * Locked content is drawn at half opacity (0.5f), unlocked fully opaque (1.0f).
     */
    @Composable
    fun contentAlpha(isLocked: Boolean): Float =
        if (isLocked) 0.5f else 1.0f
}
