/*
 * Holds fixed numeric constants for the slider header's text and logo sizing.
 */
package com.zalrelio.xtra.presentation.ui.slider

internal object XtraSliderHeaderValues {
    const val FONT_SIZE = 18
    const val LINE_HEIGHT = 20
    const val LOGO_HEIGHT_RATIO = 1.2f
    const val LOGO_WIDTH_RATIO = 3.5f
}
