/*
 * Holds fixed width, padding and color values for an expandable product button in one shared
 * object.
 */
package com.zalrelio.xtra.presentation.ui.product.components.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ProductExpandableButtonDefaults {
    /**
     * MinWidth and MaxWidth bound the button's normal width range.
     */
    val MinWidth = 120.dp
    val MaxWidth = 200.dp
    
    // Compact mode width
    val CompactMinWidth = 60.dp
    val HorizontalPadding = 8.dp
    val LockedBackgroundColor = Color(0xFFD9D9D9)
}
