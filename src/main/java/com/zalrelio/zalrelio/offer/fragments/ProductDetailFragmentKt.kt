/*
 * Keeps one composable lambda that draws the share icon.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.zalrelio.zalrelio.R

object ProductDetailFragmentKt {
    /**
     * A null contentDescription makes accessibility services treat the icon as decorative. The
     * tint recolors the drawable with the secondary dark grey color resource.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_share),
            contentDescription = null,
            tint = colorResource(R.color.kis_secondary_dark_grey),
        )
    }
}
