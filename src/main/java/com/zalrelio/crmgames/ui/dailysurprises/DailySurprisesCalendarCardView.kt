/*
 * Draws one tappable calendar-day tile for daily surprises. The caller passes in the status badge,
 * the box image and the date, and the preview shows an opened box. The state string decides
 * whether the badge appears, and it also becomes part of the box image's test tag.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zalrelio.crmgames.R
import com.zalrelio.ui.composeutils.SFProFontFamily

import java.util.Locale

/**
 * Renders the card with fixed sample values, so the opened-box look with its badge can be
 * inspected in the IDE.
 */
@Preview
@Composable
fun DailySurprisesCalendarCardPreview() {
    DailySurprisesCalendarCardView(
        modifier = Modifier,
        boxImage = painterResource(id = R.drawable.daily_surprises_box_opened),
        boxStatus = painterResource(id = R.drawable.daily_surprises_available_gift),
        boxStatusState = "Opened",
        date = "18.12.2023",
        onClick = {},
    )
}

/**
 * Both opt-ins are needed because the clickable Card overload is experimental Material API and
 * testTagsAsResourceId is experimental Compose UI API.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun DailySurprisesCalendarCardView(
    modifier: Modifier = Modifier,
    boxImage: Painter,
    boxStatus: Painter,
    boxStatusState: String,
    date: String,
    onClick: () -> Unit
) {
    // Height is fixed at 90dp, and setting testTagsAsResourceId exposes the tags below as resource
    // ids so UI Automator tests can find them.
    Card(
        onClick = onClick,
        modifier = modifier
            .background(Color.Transparent)
            .height(90.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("daily_surprise_calender_card_view"),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        // The status badge is only shown for boxes that can no longer be opened
        if (boxStatusState == "Expired" || boxStatusState == "Opened") {
            // The state comparison is exact and case-sensitive, so "expired" draws no badge while
            // "Expired" does.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The badge sits in the top-left corner, inset by 2dp, and has no content
                // description, so screen readers skip it.
                Image(
                    painter = boxStatus,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 2.dp, top = 2.dp)
                        .testTag("daily_surprise_status_image"),
                )
            }
        }
        // The tag is built from the lower-cased state, so "Opened" gives
        // daily_surprise_box_opened, and Locale.ROOT keeps the tag the same whatever the device
        // language.
        Image(
            painter = boxImage,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .padding(bottom = 10.dp)
                .fillMaxSize()
                .testTag("daily_surprise_box_${boxStatusState.lowercase(Locale.ROOT)}")
        )
        // Card content is layered in one box, so the 65dp top padding places the date below the
        // 70dp box image inside the 90dp card.
        Text(
            text = date,
            modifier = Modifier
                .padding(top = 65.dp)
                .testTag("daily_surprise_date_text"),
            fontWeight = FontWeight.Medium,
            fontFamily = SFProFontFamily,
            textAlign = TextAlign.Center,
        )
    }
}
