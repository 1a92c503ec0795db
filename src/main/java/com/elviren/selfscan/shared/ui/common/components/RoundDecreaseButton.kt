/*
 * Wraps RoundIconButton with a minus icon and a localized content description, forwarding the
 * click handler, the modifier and a single color.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.R

@Composable
fun RoundDecreaseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    color: Color = Color.Black
) {
    // The same color is passed in two argument positions with Color.Transparent between them, so
    // one parameter controls both of those arguments.
    RoundIconButton(R.drawable.ic_minus, stringResource(R.string.cd_decrease), onClick, modifier, color,
        Color.Transparent,
        color
    )
}

@Preview
@Composable
private fun RoundDecreaseButtonPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The preview gives the button an explicit 48.dp size and leaves onClick and color at
        // their defaults.
        RoundDecreaseButton(
            modifier = Modifier.size(48.dp)
        )
    }
}
