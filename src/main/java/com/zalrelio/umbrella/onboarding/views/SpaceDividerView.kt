/*
 * Draws a blank vertical gap of the given height, then a horizontal divider line with the given
 * thickness and color resource.
 */
package com.zalrelio.umbrella.onboarding.views

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelio.umbrella.R

@Composable
fun SpaceDividerView(
    height: Dp,
    thickness: Dp = 1.dp,
    @ColorRes color: Int = R.color.kis_medium_grey
) {
    // Spacer and Divider are emitted as siblings, so the caller's layout, such as a Column,
    // decides how they stack.
    Spacer(modifier = Modifier.height(height))
    Divider(
        color = colorResource(id = color),
        thickness = thickness
    )
}

@Preview
@Composable
private fun SpaceDividerViewPreview() {
    SpaceDividerView(0.dp, 1.dp)
}
