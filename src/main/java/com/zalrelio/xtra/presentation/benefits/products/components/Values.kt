/*
 * Holds shared layout sizes, logo width and height ratios, and a placeholder image name for the
 * product components.
 */
package com.zalrelio.xtra.presentation.benefits.products.components

internal object Values {
    // Layout
    const val LINE_HEIGHT = 24
    const val TEXT_FONT_SIZE = 18
    
    // Logo/Image ratios
    const val LOGO_WIDTH_RATIO = 3.5f
    const val LOGO_HEIGHT_RATIO = 1.2f
    
    // Placeholders
    const val PLACEHOLDER_XTRA_LOGO = "xtra_logo"
}
