/*
 * Shows the loyalty points header as one elevated card, with the points total above the
 * saved-money summary and a thin divider between them. The caller supplies all values and
 * callbacks. Only the savings half receives the info-click and layout-position callbacks, so it is
 * the only part that reacts to taps or reports its coordinates. The two halves share the card's
 * height equally through column weights.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.R

@Composable
fun HeaderWidgetVertical(
    loyaltyPoints: Int,
    savedMoney: String,
    onXtraInfoClick: () -> Unit,
    isLoading: Boolean,
    onGloballyPositioned: (coordinates: LayoutCoordinates, description: String) -> Unit
) {
    // One 8 dp value serves as both the corner radius and the shadow elevation, so changing it
    // alters both.
    val cardShape = 8.dp
    val cardHeight = 190.dp
    // The height comes after the outer padding, so the card body itself is 190 dp tall and the
    // padding is added around it.
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 34.dp, end = 16.dp, bottom = 16.dp)
            .height(cardHeight)
            .shadow(
                elevation = cardShape,
                shape = RoundedCornerShape(cardShape),
                ambientColor = colorResource(id = R.color.black),
                spotColor = colorResource(id = R.color.black)
            ),
        shape = RoundedCornerShape(cardShape),
        elevation = cardShape
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxHeight()
        ) {

            // With both halves weighted 1f, each gets an equal share of what the divider leaves:
            // (190 - 1) / 2 = 94.5 dp.
            HeaderWidgetPointsComponent(
                points = loyaltyPoints,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f)
            )

            // Padding is applied after the full width, so the line is inset 15 dp from each card
            // edge.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 15.dp),
                color = colorResource(id = R.color.kis_lighter_grey)
            )

            HeaderWidgetSavingsComponent(
                savedMoney = savedMoney,
                isLoading = isLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .weight(1f),
                onXtraInfoClick = onXtraInfoClick,
                onGloballyPositioned = onGloballyPositioned
            )
        }
    }
}

/**
 * Renders the header in night mode with loading off and no-op callbacks.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HeaderWidgetVerticalPreview() {
    MaterialTheme {
        HeaderWidgetVertical(
            loyaltyPoints = 230,
            savedMoney = "3.55 â‚¬",
            onXtraInfoClick = {},
            isLoading = false,
            onGloballyPositioned = { _, _ -> }
        )
    }
}
