/*
 * Draws a fixed-size clickable icon for app bars, a close icon by default, that turns grey and
 * ignores clicks when disabled. Two previews render the enabled and disabled states.
 */
package com.zalrelio.kscan.ui.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.kscan.R

/**
 * Applied through requiredSize, so parent constraints can't shrink or stretch the icon.
 */
private val CLOSE_ICON_SIZE = 24.dp

@Composable
fun AppBarNavigationButton(
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    onClick: () -> Unit,
    painter: Painter = painterResource(R.drawable.ic_close),
    contentDescription: String? = null,
) {
    // When disabled, clickable stays attached and only skips onClick, so taps are still received;
    // the test tag is set in both states.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .requiredSize(CLOSE_ICON_SIZE)
            .clickable { if (!disabled) onClick() }
            .testTag("screenHeaderBackbutton"),
        tint = if (disabled) {
            colorResource(R.color.kis_lighter_grey)
        } else {
            // Enabled icons take the surrounding content color and follow the app bar's styling.
            LocalContentColor.current
        },
    )
}

@Preview(showBackground = true)
@Composable
fun AppBarNavigationButtonPreview() {
    AppBarNavigationButton(onClick = {})
}

@Preview(showBackground = true)
@Composable
fun AppBarNavigationButtonDiabledPreview() {
    AppBarNavigationButton(disabled = true, onClick = {})
}
