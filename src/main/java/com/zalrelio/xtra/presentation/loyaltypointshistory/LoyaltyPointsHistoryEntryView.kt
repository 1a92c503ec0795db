/*
 * Renders one row of a loyalty points history list from a LoyaltyPointHistoryUIState: a left
 * column with the date, the title and an optional description, and a rounded pill on the right
 * with the points text next to a coin icon. The date and points arrive as ready strings, while the
 * title, the description format and the pill color arrive as resource ids that are resolved here.
 * The file-wide opt-in covers the experimental semantics APIs used below. A preview renders one
 * sample entry.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioHeavyFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.xtra.R

/**
 * The caller's modifier comes first in the chain, so its size or position settings apply before
 * this row's own background, tags and padding.
 */
@Composable
fun LoyaltyPointsHistoryEntryView(
    modifier: Modifier = Modifier,
    loyaltyPointsHistoryUIState: LoyaltyPointHistoryUIState
) {
    // SpaceBetween together with the text column's weight keeps the points pill at the right edge
    // at its natural width. Top alignment lets both children start from their own 20dp top
    // padding.
    Row(
        modifier = modifier.background(colorResource(R.color.kis_white)).semantics {
            // Exposes the test tags in this subtree as resource ids, so UI tests outside Compose
            // can find these nodes by id.
            testTagsAsResourceId = true
        }.testTag("loyalty_points_history_entry_layout")
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The weight(1f) gives the texts all the width the pill leaves free. The 16dp end padding
        // keeps long titles from touching the pill.
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .padding(end = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = loyaltyPointsHistoryUIState.createdOn,
                modifier = Modifier.testTag("loyalty_points_history_entry_date"),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    lineHeight = 20.sp,
                )
            )
            // The title is a string resource id, so it must always point to a valid string.
            Text(
                text = stringResource(loyaltyPointsHistoryUIState.title),
                modifier = Modifier
                    .testTag("loyalty_points_history_entry_title")
                    .padding(top = 2.dp),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    lineHeight = 20.sp,
                )
            )
            // The context is read during composition because the remember block below runs outside
            // a composable scope and cannot call stringResource.
            val context = LocalContext.current
            // Keyed on the whole state object, so the string is rebuilt only when a state that is
            // not equal to the previous one arrives.
            val description = remember(loyaltyPointsHistoryUIState) {
                // A description appears only when both the format resource and the availability
                // date are present. If either is null the result is null, and no description Text
                // is added to the column.
                if (loyaltyPointsHistoryUIState.description != null && loyaltyPointsHistoryUIState.pointsAvailableFrom != null) context.getString(
                    loyaltyPointsHistoryUIState.description,
                    loyaltyPointsHistoryUIState.pointsAvailableFrom
                )
                else null
            }

            description?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .testTag("loyalty_points_history_entry_description")
                        .padding(top = 2.dp),
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_grey),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = robotoFontFamily,
                        lineHeight = 17.sp,
                    )
                )
            }
        }
        // The 20dp top padding comes before the background, so it stays outside the colored pill.
        // The 8dp padding after the background is inner spacing inside the pill.
        Row(
            modifier = Modifier
                .testTag("loyalty_points_history_entry_points_widget")
                .padding(top = 20.dp)
                .background(
                    colorResource(loyaltyPointsHistoryUIState.pointsWidgetColor),
                    RoundedCornerShape(20.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = loyaltyPointsHistoryUIState.points,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 4.dp)
                    .semantics {
                        // The points text is left out of the accessibility tree, and the coin icon
                        // has no content description.
                        hideFromAccessibility()
                    },
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = zalrelioHeavyFontFamily,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center,
                )
            )
            // Color.Unspecified leaves the coin drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.xtra_coin),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Sample state for the design preview, with a positive points value and both description fields
 * set, so the description line is shown.
 */
@Preview(showBackground = true)
@Composable
fun LoyaltyPointsHistoryEntryViewPreview() {
    LoyaltyPointsHistoryEntryView(
        loyaltyPointsHistoryUIState = LoyaltyPointHistoryUIState(
            createdOn = "01.09.2025",
            points = "(+20)",
            pointsAvailableFrom = "01.09.2025",
            pointsWidgetColor = R.color.xtra_secondary_green,
            title = R.string.my_loyalty_points_history_content_partnership_earn_points_title,
            description = R.string.my_loyalty_points_history_reserved_points_description
        )
    )
}
