/*
 * Compose header card that shows loyalty points and saved money side by side, with a thin divider
 * between them. The points and savings components share one weighted modifier, so they split the
 * row width evenly. Loading state, the info click and layout-position reporting are passed
 * straight through to the savings component. A night-mode preview renders the card with sample
 * values.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.ui.R

@Composable
fun HeaderWidgetHorizontal(
    loyaltyPoints: Int,
    savedMoney: String,
    onXtraInfoClick: () -> Unit,
    isLoading: Boolean,
    onGloballyPositioned: (LayoutCoordinates, String) -> Unit
) {
    // The card has a fixed height of 91dp, and the row inside it pads 5dp on each side, so both
    // components get 81dp of height. Shadow is set both through the modifier, with black ambient
    // and spot colours, and through the card's own elevation.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start =16.dp, top=34.dp, end=16.dp, bottom = 16.dp)
            .height(91.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(8.dp),
                ambientColor = colorResource(id = R.color.black),
                spotColor = colorResource(id = R.color.black)
            ),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {

        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // 50/50 split
            val sharedModifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .weight(1f)

            // Both components use weight 1, so the row width left after its 10dp of horizontal
            // padding and the 1dp divider is split evenly. For a 300dp card that gives each
            // component 144.5dp.
            HeaderWidgetPointsComponent(
                points = loyaltyPoints,
                modifier = sharedModifier
            )

            // The vertical padding keeps the divider 15dp clear of the row's top and bottom edges.
            // At 81dp of row height, the line is about 51dp long.
            VerticalDivider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(vertical = 15.dp),
                color = colorResource(id = R.color.kis_lighter_grey)
            )

            // Only the savings side receives isLoading and the callbacks. The points side always
            // shows the number it is given.
            HeaderWidgetSavingsComponent(
                savedMoney = savedMoney,
                isLoading = isLoading,
                modifier = sharedModifier,
                onXtraInfoClick = onXtraInfoClick,
                onGloballyPositioned = onGloballyPositioned
            )

        }



    }

}

/**
 * Preview in night mode with fixed sample values and no-op callbacks.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HeaderWidgetHorizontalPreview() {
    MaterialTheme {
        HeaderWidgetHorizontal(
            loyaltyPoints = 1150,
            savedMoney = "5.28€",
            onXtraInfoClick = {},
            isLoading = false,
            onGloballyPositioned = { _, _ -> }
        )
    }
}
