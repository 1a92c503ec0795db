/*
 * Holds the numbers the button uses, all later turned into dp or sp.
 */
package com.zalrelio.xtra.presentation.ui.common.button

internal object XtraBenefitsButtonValues {
    const val BUTTON_HEIGHT = 44
    const val BUTTON_WIDTH = 252
    const val BORDER_WIDTH = 1
    const val ROUNDED_CORNER = 29
    const val FONT_SIZE = 16
    const val LINE_HEIGHT = 20
}
