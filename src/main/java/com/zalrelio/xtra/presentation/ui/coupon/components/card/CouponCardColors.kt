package com.zalrelio.xtra.presentation.ui.coupon.components.card

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Immutable lets Compose skip recomposing when an equal instance is passed; all fields are Color
 * values.
 */
@Immutable
data class CouponCardColors(
    val backgroundColor: Color,
    val previewBackgroundColor: Color,
    val imageBackgroundColor: Color,
    val previewImageBackgroundColor: Color
) {
    /**
     * Gets the appropriate background color based on preview state
     */
    fun backgroundColor(isPreviewActive: Boolean): Color {
        return if (isPreviewActive) previewBackgroundColor else backgroundColor
    }
    
    /**
     * Gets the appropriate image background color based on preview state
     */
    fun imageBackgroundColor(isPreviewActive: Boolean): Color {
        return if (isPreviewActive) previewImageBackgroundColor else imageBackgroundColor
    }
    
    /**
     * Gets the appropriate content alpha based on preview state
     */
    @Composable
    fun contentAlpha(isPreviewActive: Boolean): Float {
        // Must run in composition: ContentAlpha levels depend on the current content color's
        // luminance.
        return if (isPreviewActive) ContentAlpha.disabled else ContentAlpha.high
    }
}
