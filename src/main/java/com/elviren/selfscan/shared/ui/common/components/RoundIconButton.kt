/*
 * Draws a circular, clickable icon button in Compose and shows three previews of it. The caller's
 * modifier sets the size, then the box is made square, clipped to a circle, filled, outlined and
 * made clickable. The drawable is centred inside and tinted to one color. The previews show the
 * default colors, a minus icon and a red trash icon, each at 48dp.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.ui.common.R

/**
 * Without a size in modifier, the box takes the size of the padded icon. iconColor tints every
 * opaque pixel of the drawable and replaces its own colors.
 */
@Composable
fun RoundIconButton(
    @DrawableRes iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconColor: Color = Color.Black,
    backgroundColor: Color = Color.White,
    borderColor: Color = Color.Black,
) {
    // The caller's modifier comes first so its size applies. aspectRatio then makes the box square
    // so that CircleShape gives a true circle. clip comes before background and clickable so that
    // the fill and the press ripple stay inside the circle.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(backgroundColor)
            .border(BorderStroke(1.dp, borderColor), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The 8dp padding applies on every side, so a 48dp button leaves 32dp for the icon.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.padding(8.dp),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}


@Preview
@Composable
private fun RoundIconButtonDefaultPreview() {
    RoundIconButton(
        iconRes = R.drawable.ic_add,
        contentDescription = "",
        onClick = { },
        modifier = Modifier.size(48.dp),
    )
}

@Preview
@Composable
private fun RoundIconButtonMinusPreview() {
    RoundIconButton(
        iconRes = R.drawable.ic_minus,
        contentDescription = "Delete",
        onClick = { },
        modifier = Modifier.size(48.dp),
        iconColor = Color.Black,
        backgroundColor = Color.White,
        borderColor = Color.Black
    )
}

@Preview
@Composable
private fun RoundIconButtonRedPreview() {
    RoundIconButton(
        iconRes = R.drawable.ic_trash,
        contentDescription = "Delete",
        onClick = { },
        modifier = Modifier.size(48.dp),
        iconColor = Color.Red,
        backgroundColor = Color.White,
        borderColor = Color.Red
    )
}
