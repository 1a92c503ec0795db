/*
 * Fixed dp width and height limits for judging a small screen.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import androidx.compose.ui.unit.dp

internal object ScreenThresholds {
    val SmallScreenWidthDp = 375.dp
    val SmallScreenHeightDp = 670.dp
}
