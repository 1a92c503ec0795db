/*
 * Draws a drawable as a square icon of the given size that calls onClick when tapped, unless it is
 * disabled.
 */
package com.zalrelio.marketplace.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelio.marketplace.R

@Composable
fun InfoIcon(
    onClick: () -> Unit = {},
    size: Dp = 16.dp,
    contentDescription: String? = null,
    @DrawableRes iconRes: Int = R.drawable.mp_ic_grey_info_icon,
    enabled: Boolean = true
) {
    // Even with the default no-op onClick, the image stays clickable while enabled is true, and
    // enabled = false stops taps from reaching onClick. A null contentDescription leaves the icon
    // without a spoken label.
    Image(
        modifier = Modifier
            .size(size)
            .clickable(enabled = enabled) { onClick() },
        painter = painterResource(iconRes),
        contentDescription = contentDescription
    )
}
