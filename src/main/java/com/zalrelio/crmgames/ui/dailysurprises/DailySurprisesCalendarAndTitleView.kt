/*
 * Shows a month heading stacked above the daily-surprises calendar inside one padded column. The
 * prize list and click callback pass unchanged to DailySurprisesCalendarView, while the month text
 * only feeds the heading. The preview renders it from a string resource with no prizes.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.business.dailysurprises.dto.Prize
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * The caller supplies monthText already formatted; onClick receives whatever prize id the calendar
 * reports.
 */
@Composable
fun DailySurprisesCalendarAndTitleView(
    modifier: Modifier = Modifier,
    monthText: String,
    prizes: List<Prize>,
    onClick: (prizeId: String) -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = 48.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The test tag lets UI tests find the heading by tag.
        Text(
            modifier = Modifier
                .testTag("daily_surprise_calender_text"),
            text = monthText,
            color = colorResource(id = R.color.kis_white),
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            fontSize = 36.sp,
            lineHeight = 20.sp
        )

        // The calendar builds its own Modifier, so the caller's modifier and padding apply only to
        // the outer column.
        DailySurprisesCalendarView(
            modifier = Modifier
                .padding(top = 16.dp),
            prizes = prizes,
            onClick = onClick
        )

    }
}

/**
 * The no-op click and empty prize list let the layout render without real data.
 */
@Preview
@Composable
fun DailySurprisesCalendarPreview() = DailySurprisesCalendarAndTitleView(
    monthText = stringResource(R.string.daily_surprises_month_text),
    prizes = emptyList(),
    onClick = {}
)
