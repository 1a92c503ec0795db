/*
 * Builds a plus-shaped round button by passing a transparent background to RoundIconButton and
 * using one color for both icon and border, and shows it in a preview on white.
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
fun RoundIncreaseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    color: Color = Color.Black,
) {
    // The content description comes from a string resource, so it follows the device locale. Icon
    // and border take the same color parameter, so they always match.
    RoundIconButton(
        iconRes = R.drawable.ic_add,
        contentDescription = stringResource(R.string.cd_increase),
        onClick = onClick,
        modifier = modifier,
        iconColor = color,
        backgroundColor = Color.Transparent,
        borderColor = color
    )
}


@Preview
@Composable
private fun RoundIncreaseButtonPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // At 24dp, the 8dp padding on each side leaves only 8dp for the plus icon.
        RoundIncreaseButton(
            modifier = Modifier.size(24.dp)
        )
    }
}
