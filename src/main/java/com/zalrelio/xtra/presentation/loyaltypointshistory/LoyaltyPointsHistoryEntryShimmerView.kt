/*
 * Draws a loading placeholder for one loyalty points history entry, made of invisible one-line
 * texts that each carry the shimmerable modifier. A full-width bar sits on top, and below it a row
 * holds two shorter stacked bars on the left and a taller block on the right. Test tags are
 * exposed as resource ids, so UI automation can find the placeholder and each of its bars. The
 * file-wide opt-in covers the experimental semantics property used for that.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.loyaltypointshistory

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.compose.animation.shimmerable
import com.zalrelio.xtra.R

/**
 * The function takes no parameters and holds no state, so every call draws the same placeholder.
 */
@Composable
fun LoyaltyPointsHistoryEntryShimmerView() {
    // SpaceBetween and Top only arrange the single column inside, which is padded 16 dp away from
    // the screen edges.
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.kis_white))
            .semantics { testTagsAsResourceId = true }
            .testTag("loyalty_points_history_entry_layout_shimmer")
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A single space gives the Text exactly one line of height (20 sp line height) for the
            // shimmer to paint, and the transparent colour hides the glyph. The 56 dp end padding
            // makes this bar stop short of the column's right edge.
            Text(text = " ",
                modifier = Modifier
                    .testTag("loyalty_points_history_entry_points_widget_shimmer_1")
                    .fillMaxWidth()
                    .padding(end = 56.dp)
                    .shimmerable(true),
                style = TextStyle(
                    color = Color.Transparent,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                )
            )
            // IntrinsicSize.Max makes the row as tall as its tallest child, which is the two-line
            // column. That height is what fillMaxSize on the right-hand block stretches to.
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weights split the leftover width 5 to 1.5. For example, 130 dp of width
                // gives this column 100 dp and the right block 30 dp.
                Column(
                    modifier = Modifier.weight(5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The bars fill 60% and then 80% of the column width, which gives them uneven,
                    // text-like lengths. The 6 dp gap keeps the two lines apart.
                    Text(text = " ",
                        modifier = Modifier
                            .testTag("loyalty_points_history_entry_points_widget_shimmer_2")
                            .padding(bottom = 6.dp)
                            .fillMaxWidth(0.6f)
                            .shimmerable(true),
                        style = TextStyle(
                            color = Color.Transparent,
                            fontSize = 16.sp,
                            lineHeight = 20.sp,
                        )
                    )
                    Text(text = " ",
                        modifier = Modifier
                            .testTag("loyalty_points_history_entry_points_widget_shimmer_3")
                            .fillMaxWidth(0.8f)
                            .shimmerable(true),
                        style = TextStyle(
                            color = Color.Transparent,
                            fontSize = 16.sp,
                            lineHeight = 20.sp,
                        )
                    )
                }
                // This block fills its weighted width and the row's full intrinsic height, about
                // two lines plus the 6 dp gap. It ends up taller than the other bars.
                Text(text = " ",
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1.5f)
                        .testTag("loyalty_points_history_entry_points_widget_shimmer_4")
                        .shimmerable(true),
                    style = TextStyle(
                        color = Color.Transparent,
                        fontSize = 16.sp,
                        lineHeight = 20.sp,
                    )
                )
            }
        }

    }

}

/**
 * The preview renders the placeholder in night mode, which shows the white background against a
 * dark theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun LoyaltyPointsHistoryEntryShimmerViewDefaultPreview() {
    LoyaltyPointsHistoryEntryShimmerView()

}
