/*
 * Supplies the card's fixed size, padding and locked grey, and builds ProductCardColors through a
 * composable factory because its defaults read color resources. The locked image background
 * defaults to a light grey at 30% alpha, and each of the four colors can be overridden on its own.
 */
package com.zalrelio.xtra.presentation.ui.product.components.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.zalrelio.ui.R

/**
 * Default values used by ProductCard.
 */
object ProductCardDefaults {
    /**
     * The card is 160 dp wide and 212 dp tall, with 8 dp rounded corners.
     */
    val CardWidth = 160.dp
    val CardHeight = 212.dp
    val CornerRadius = 8.dp

    // Padding values
    val ImageContainerPadding = 12.dp
    /**
     * Uses the same 12 dp inset as the image container, so text and image line up.
     */
    val ContentPadding = 12.dp
    val TitleBottomPadding = 8.dp

    // Locked state colors
    val LockedBackgroundColor = Color(0xFFD9D9D9)

    /**
     * Creates ProductCardColors with default values taken from color resources.
     */
    @Composable
    fun colors(
        backgroundColor: Color = colorResource(R.color.kis_white),
        lockedBackgroundColor: Color = LockedBackgroundColor,
        imageBackgroundColor: Color = colorResource(R.color.kis_white),
        lockedImageBackgroundColor: Color =
            colorResource(R.color.kis_lighter_grey).copy(alpha = 0.3f)
    ): ProductCardColors = ProductCardColors(
        backgroundColor = backgroundColor,
        lockedBackgroundColor = lockedBackgroundColor,
        imageBackgroundColor = imageBackgroundColor,
        lockedImageBackgroundColor = lockedImageBackgroundColor
    )
}
