/*
 * Two Compose toolbar elements: an info icon button that forwards clicks to its caller, and a
 * button that shows a loyalty points icon beside the points text. The points text reads
 * loyaltyPoints.value during composition, so the widget recomposes when that State changes.
 */
package com.zalrelio.crm.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Suppress("FunctionName")
@Composable
fun HelpIconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // contentDescription is null, so screen readers get no label for this icon.
    IconButton(onClick = onClick, modifier = modifier, content = {
        Icon(imageVector = Icons.Filled.Info, contentDescription = null)
    })
}

@Suppress("FunctionName")
@Composable
fun LoyaltyPointsWidget(
    loyaltyPoints: State<String>,
    modifier: Modifier = Modifier
) {
    // The empty onClick makes the widget display-only while keeping IconButton's sizing.
    IconButton(
        onClick = {},
        modifier = modifier,
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                Icon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_loyalty_points),
                    tint = Color.Unspecified,
                    contentDescription = "loyalty points"
                )
                // Each child centers itself vertically, overriding the Row's Top alignment; the
                // padding leaves 8dp after the icon and 16dp at the end.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp, end = 16.dp),
                    text = loyaltyPoints.value,
                    color = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                    fontWeight = FontWeight.Bold,
                    fontFamily = zalrelioFontFamily
                )
            }
        }
    )
}
