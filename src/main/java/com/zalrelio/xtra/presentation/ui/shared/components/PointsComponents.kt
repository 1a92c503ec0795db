/*
 * Draws the points coin icon at a size the caller scales, with a content description so screen
 * readers can announce it.
 */
package com.zalrelio.xtra.presentation.ui.shared.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.R

/**
 * Padding is applied before size, so the icon takes 4 dp plus 16 dp times scale of width: scale
 * 1.5 gives a 24 dp icon and 28 dp of width.
 */
@Composable
fun PointsIcon(
    scale: Float,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified turns off tinting, so the drawable keeps its own colors.
    Icon(
        painter = painterResource(id = R.drawable.xtra_coin),
        contentDescription = stringResource(
            id = R.string.loyalty_coupon_activate_button_loyalty_points_icon_description),
        modifier = modifier
            .padding(start = 4.dp)
            .size(16.dp * scale),
        tint = Color.Unspecified
    )
}
