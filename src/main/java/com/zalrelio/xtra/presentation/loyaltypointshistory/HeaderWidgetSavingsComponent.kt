/*
 * Renders the savings header of the loyalty points history screen: a large savings amount above a
 * smaller info line with an info icon, or two shimmer placeholder rows while loading. The whole
 * box is clickable only when not loading, and it reports its layout coordinates together with the
 * current savedMoney text to the caller. The file-level opt-in covers the experimental
 * invisibleToUser semantics API, which is imported under the name hideFromAccessibility.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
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
import com.zalrelio.ui.compose.animation.shimmerable

/**
 * Composable function for savings component.
 *
 * @param savedMoney Value of money which is shown in component.
 * @param onGloballyPositioned This function will be called once the savings have been measured to get measurement coordinates.
 * @param onXtraInfoClick Click listener for xtra info button.
 * @param modifier Modifier for savings component and it's size.
 * @param isLoading Shows savings to the user when it is false and shimmers savings when it is true.
 */
@Composable
internal fun HeaderWidgetSavingsComponent(
    savedMoney: String,
    isLoading: Boolean,
    modifier: Modifier,
    onXtraInfoClick: () -> Unit,
    onGloballyPositioned: (LayoutCoordinates, String) -> Unit,
){
    // While loading, a plain Modifier is used, so taps on the shimmer placeholder do nothing and
    // no click action is exposed.
    val clickModifier = if (isLoading) Modifier
    else Modifier.clickable(onClick = onXtraInfoClick)

    // The callback is re-run whenever the box's global position or size changes, and it always
    // carries the savedMoney value of the current composition.
    Box(
        modifier = modifier
            .then(clickModifier)
            .onGloballyPositioned { layoutCoordinates ->
            onGloballyPositioned(
                layoutCoordinates,
                savedMoney,
            )
        },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp)
        ) {
            // The loading and loaded branches use the same font sizes, 28sp and 14sp with a 17sp
            // line height, so the header keeps roughly the same height when loading finishes.
            if (isLoading) {
                Column{
                    // The first placeholder row stands in for the savings amount, and its 8dp
                    // bottom padding separates it from the second row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 22.dp, bottom = 8.dp)
                            .shimmerable(true)
                    ) {
                        // A transparent single-space Text gives the row the height of one 28sp
                        // line without showing any characters.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shimmerable(true),
                            text = " ",
                            style = TextStyle(
                                fontSize = 28.sp,
                                color = Color.Transparent
                            )
                        )
                    }
                    // The second placeholder row stands in for the info line.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 22.dp,)
                            .shimmerable(true)
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shimmerable(true),
                            text = " ",
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 17.sp,
                                color = Color.Transparent
                            )
                        )
                    }
                }
            } else {
                // The 4dp start padding is applied before fillMaxWidth, so the centred amount sits
                // 2dp right of the box's centre.
                Row(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The amount and the info string are joined with no separator. For example,
                    // "12,50" is read immediately followed by the info text.
                    val savedMoneyDescription = savedMoney + stringResource(
                        R.string.xtra_loyalty_points_history_header_info
                    )
                    // This node's content description replaces its spoken text. The info line
                    // below is hidden from accessibility, so the combined phrase is announced only
                    // once.
                    Text(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .semantics {
                                contentDescription = savedMoneyDescription
                            },
                        text = savedMoney ,
                        style = TextStyle(
                            fontSize = 28.sp,
                            fontWeight = FontWeight.W500,
                            color = colorResource(com.zalrelio.xtra.R.color.kis_secondary_dark_grey),
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamily(Font(com.zalrelio.xtra.R.font.zalrelio_bold))
                        )
                    )
                }
                // The info text and the icon sit side by side and are centred as a pair.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ){
                    val density = LocalDensity.current
                    // The state starts at 0.dp, so the icon has zero size on the first frame and
                    // appears only after the text has been measured.
                    val textHeight = remember { mutableStateOf(0.dp) }
                    Text(
                        modifier = Modifier
                            .semantics { hideFromAccessibility() }
                            .onGloballyPositioned {
                                // The measured pixel height is converted to dp with the current
                                // density. Writing the state triggers a recomposition that resizes
                                // the icon.
                                textHeight.value = with(density) { it.size.height.toDp() }
                            },
                        text = stringResource(
                            R.string.xtra_loyalty_points_history_header_info
                        ),
                        style = TextStyle(
                            fontWeight = FontWeight.W500,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.zalrelio.xtra.R.font.zalrelio_medium)),
                            color = colorResource(com.zalrelio.xtra.R.color.kis_secondary_grey),
                            textAlign = TextAlign.Center,
                            lineHeight = 17.sp,
                        )
                    )
                    // The icon's box takes the text's height, and the 2dp top and bottom padding
                    // is applied inside that box. For example, a 17dp line gives a 17dp box with a
                    // 13dp drawn icon. The icon keeps its own content description, so screen
                    // readers still announce it.
                    Icon(
                        painter = painterResource(com.zalrelio.xtra.R.drawable.ic_round_info),
                        contentDescription = stringResource(com.zalrelio.ui.R.string.information),
                        modifier = Modifier
                            .size(textHeight.value)
                            .padding(
                                top = 2.dp,
                                bottom = 2.dp
                            )
                            .testTag("xtra_info_icon")
                            .align(alignment = Alignment.CenterVertically),
                        tint = colorResource(com.zalrelio.xtra.R.color.kis_secondary_grey),
                    )
                }
            }
        }
    }
}
