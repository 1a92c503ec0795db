/*
 * Renders a points header: the point total in large bold text next to a coin icon, with a smaller
 * caption below it. The number's measured height is kept in remembered state and fed back as the
 * icon's size, so the icon tracks the text's rendered height. For accessibility, the number
 * carries one combined description of value and caption, and the caption itself is hidden. The
 * file-wide opt-in covers the experimental Compose UI API that the aliased semantics call belongs
 * to.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R

@Composable
fun HeaderWidgetPointsComponent(points: Int, modifier: Modifier) {
    // Captured here so the layout callback below can convert the measured pixel height into dp.
    val density = LocalDensity.current
    // Height of the points text, used to size the coin icon
    var height by remember { mutableStateOf(0.dp) }

    // The number and caption are joined with no separator between them. For example, 120 points
    // yields "120" followed directly by the caption string.
    val contentDescription = "$points${stringResource(R.string.xtra_loyalty_points_history_header_points)}"

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
        ) {
            // Holds the number and the icon, centred horizontally and vertically against each
            // other.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .fillMaxWidth()
            ) {
                // The layout callback on this Text writes `height` after every layout. On the
                // first frame the icon is sized at 0.dp, and the state change then triggers
                // recomposition with the real size. For example, 38 px at density 2 gives 19.dp.
                Text(
                    text = points.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .semantics {
                            // Replaces the default spoken text with the combined string, so a
                            // screen reader announces number and caption together.
                            this.contentDescription = contentDescription
                        }
                        .onGloballyPositioned { height = with(density) { it.size.height.toDp() } },
                    style = TextStyle(
                        color = colorResource(id = com.zalrelio.xtra.R.color.kis_secondary_dark_grey),
                        fontSize = 28.sp,
                        fontFamily = FontFamily(Font(com.zalrelio.xtra.R.font.zalrelio_bold)),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight(500)
                    )
                )

                // A null description keeps the icon out of accessibility. `Color.Unspecified`
                // draws the drawable with its own colours. `size(height)` makes the icon square
                // and as tall as the number. The 4.dp vertical padding applied after it sits
                // inside that box, so the drawn coin is 8.dp shorter.
                Icon(
                    painter = painterResource(id = com.zalrelio.xtra.R.drawable.xtra_coin),
                    tint = Color.Unspecified,
                    contentDescription = null,
                    modifier = Modifier
                        .size(height)
                        .padding(top = 4.dp, bottom = 4.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            // The second row holds only the caption, placed 4.dp below the number.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.xtra_loyalty_points_history_header_points),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .semantics {
                            // Hidden because its text is already part of the number's description,
                            // so it would otherwise be read twice.
                            hideFromAccessibility()
                        },
                    style = TextStyle(
                        color = colorResource(id = com.zalrelio.xtra.R.color.kis_secondary_grey),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(com.zalrelio.xtra.R.font.zalrelio_medium)),
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight(500),
                        lineHeight = 17.sp
                    )
                )
            }
        }
    }
}
