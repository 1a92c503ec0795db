/*
 * Builds the top of the loyalty points history screen: a full-width image with a points widget
 * stacked over it. The caller's values and callbacks flow through HeaderWidget into one of two
 * layouts, chosen by point count and system font scale.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.zalrelio.xtra.R

@Composable
fun LoyaltyPointsHistoryHeader(
    currentPoints: Int?,
    savedMoney: String,
    onXtraInfoClick: () -> Unit,
    showPointsHistoryInfoBadge: Boolean,
    onGloballyPositioned: (LayoutCoordinates, String) -> Unit,
) {
    // Box stacks its children, so the widget added after the image draws on top of it, anchored at
    // the top-left.
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the full width, with its height following the aspect
        // ratio.
        Image(
            painter = painterResource(id = R.drawable.loyalty_points_history_image),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth(),

            )
        HeaderWidget(
            currentPoints,
            savedMoney,
            onXtraInfoClick,
            showPointsHistoryInfoBadge,
            onGloballyPositioned
        )
    }
}

@Composable
private fun HeaderWidget(
    currentPoints: Int?,
    savedMoney: String,
    onXtraInfoClick: () -> Unit,
    showPointsHistoryInfoBadge: Boolean,
    onGloballyPositioned: (LayoutCoordinates, String) -> Unit,
) {
    // A null point count is shown as 0, so both layouts get a plain Int.
    val points = currentPoints ?: 0

    // Large point values or enlarged fonts don't fit the horizontal layout
    if (points > 99999 || LocalConfiguration.current.fontScale > 1.0)
        // Both comparisons are strict: 99999 points at font scale 1.0 stays horizontal, while
        // 100000 points, or any scale such as 1.15, switches to vertical.
        HeaderWidgetVertical(
            points,
            savedMoney,
            onXtraInfoClick,
            showPointsHistoryInfoBadge,
            onGloballyPositioned
        )
    else
        HeaderWidgetHorizontal(
            points,
            savedMoney,
            onXtraInfoClick,
            showPointsHistoryInfoBadge,
            onGloballyPositioned
        )
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DefaultPreview() {
    MaterialTheme {
        // Sample of 1250 points and a comma-decimal saved amount, with the badge hidden and
        // callbacks ignored.
        LoyaltyPointsHistoryHeader(1250, "0,48", {}, false, { _, _ -> })
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ShimmerLoadingPreview() {
    MaterialTheme {
        // Renders the loading widget on its own, without the image or Box.
        HeaderWidgetLoading()
    }
}
