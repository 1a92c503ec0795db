package com.zalrelio.xtra.presentation.ui.more_benefits.shared

/**
 * Object to store the values used in the BenefitsPointBadge.
 */
internal object BenefitsPointBadgeValues {
   /**
    * All sizes are in dp except this one, which is in sp and follows the font scale.
    */
   const val TEXT_FONT_SIZE = 14
   const val HORIZONTAL_PADDING = 12
   const val VERTICAL_PADDING = 8
   const val HORIZONTAL_SPACE = 3
   const val ICON_SIZE = 16
   const val SHADOW_ELEVATION = 4f
   const val ROUNDED_CORNER_VALUE = 24
   const val BORDER_WIDTH = 1
}
