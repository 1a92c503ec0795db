/*
 * Shows an offer period block: a fixed title from string resources, an 8 dp gap, and then the
 * period in large type. The nullable period string goes unchanged to formatPeriodDate, and its
 * result is displayed as it stands. Both lines are limited to one line each.
 */
package com.zalrelio.zalrelio.offer.category.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.utils.formatPeriodDate
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun OfferPeriodItemView(period: String?) {
    // This view does no null or format checks of its own, so whatever formatPeriodDate returns for
    // a null or malformed period is what appears on screen.
    val formattedPeriod = formatPeriodDate(period)
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // No overflow is given here, so Compose's default Clip cuts an over-long title at the edge
        // without an ellipsis.
        Text(
            text = stringResource(R.string.offers_period_from_title),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 18.sp,
                lineHeight = 24.sp,
                color = colorResource(R.color.kis_secondary_dark_grey),
            )
        )

        Spacer(modifier = Modifier.size(8.dp))

        // At 36 sp the period can be wider than the screen; maxLines = 1 with Ellipsis shortens it
        // with a trailing ellipsis instead of wrapping or clipping it.
        Text(
            text = formattedPeriod,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 36.sp,
                lineHeight = 42.sp,
                color = colorResource(R.color.kis_secondary_dark_grey),
            ),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
