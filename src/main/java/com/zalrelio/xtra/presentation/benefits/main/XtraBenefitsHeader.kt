/*
 * Draws a full-width padded header with the benefits title at the start and the loyalty points
 * bubble at the end, both centred vertically. The caller supplies the points count and a click
 * callback. The bubble is forced enabled and animating. Its onWidgetClick gets an empty lambda, so
 * only onClick forwards to the caller.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.XtraLoyaltyBubbleWidget
import com.zalrelio.xtra.R

@Composable
fun XtraBenefitsHeader(
    points: Int,
    onLoyaltyPointsClick: () -> Unit
) {
    // Children of a Box are stacked, not laid out in sequence, so the title and bubble are placed
    // only by their own align modifiers.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(R.string.xtra_benefits_title),
            modifier = Modifier.align(Alignment.CenterStart),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            lineHeight = 24.sp
        )
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // points is passed straight through as pointsCountOverride, and both force flags are
            // fixed to true whatever the input.
            XtraLoyaltyBubbleWidget(
                forceEnabledStatus = true,
                forceAnimate = true,
                pointsCountOverride = points,
                onClick = onLoyaltyPointsClick,
                onWidgetClick = {}
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun XtraBenefitsHeaderPreview() {
    // Renders the header with 120 points and a no-op click handler.
    XtraBenefitsHeader(120) {}
}
