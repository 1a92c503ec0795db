/*
 * Shows a full-width grey row with the search loading text beside an icon that spins without
 * stopping. An infinite transition drives an angle from 0 to 360 degrees. That angle is applied to
 * the icon through a graphics layer. The caller's modifier is chained after the built-in
 * background, width and padding.
 */
package com.zalrelio.marketplace.common.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun LoadingView(
    modifier: Modifier = Modifier,
    label: String,
) {
    // The label names this transition for animation tooling. The same string is reused for the
    // float animation below.
    val infiniteTransition = rememberInfiniteTransition(label = label)
    // Linear easing over 2000 ms, restarted forever, gives a constant 180 degrees per second, so
    // at 500 ms the icon sits at 90 degrees. The jump from 360 back to 0 looks seamless because
    // both angles are the same orientation.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = ROTATION_DEG_360,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = ROTATION_ANIMATION_DURATION_MS, easing = LinearEasing),
        ),
        label = label,
    )

    // The caller's modifier comes after the 6 dp top and 10 dp bottom padding, so its own sizing
    // or padding applies inside that spacing, over the grey background.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.kis_menu_grey))
            .fillMaxWidth()
            .padding(top = LOADING_TOP_PADDING_DP.dp, bottom = LOADING_BOTTOM_PADDING_DP.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.mp_search_loading),
            modifier = Modifier.padding(end = LOADING_TEXT_END_PADDING_DP.dp),
            fontSize = LOADING_TEXT_SIZE_SP.sp,
            fontFamily = robotoFontFamily,
        )
        // The icon has no content description because the text beside it already says what is
        // happening. Reading rotation inside the graphicsLayer block limits each frame's change to
        // the layer's drawing.
        Image(
            painter = painterResource(R.drawable.ic_loading),
            contentDescription = null,
            modifier = Modifier
                .width(LOADING_IMAGE_WIDTH_DP.dp)
                .graphicsLayer { rotationZ = rotation },
        )
    }
}

@Preview
@Composable
private fun LoadingViewPreview() {
    LoadingView (label = "label")
}

/**
 * Dimensions are in dp or sp units, and the duration is in milliseconds. Each is converted where
 * it is used.
 */
private const val LOADING_BOTTOM_PADDING_DP = 10
private const val LOADING_TOP_PADDING_DP = 6
private const val LOADING_IMAGE_WIDTH_DP = 16
private const val LOADING_TEXT_SIZE_SP = 14
private const val LOADING_TEXT_END_PADDING_DP = 8
private const val ROTATION_DEG_360 = 360f
private const val ROTATION_ANIMATION_DURATION_MS = 2000
