/*
 * Shows how far revenue has come toward a minimum: a sentence with two money amounts set in
 * semi-bold, and a rounded progress bar below it. MinimumRevenueProgressView works out the
 * difference and the bar value, then picks the compact or full string and background.
 * buildMinimalRevenueDescription formats both amounts in the given currency, puts them into the
 * localized string and bolds them. progressTextStyle supplies the text style, and the preview
 * draws a sample with a minimum of 100 and a current value of 20.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.coupon.redesign.couponview

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.ComposeAnnotatedStringUtils
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.uicore.util.LocalePriceFormatter
import com.zalrelio.uicore.util.ViewUtilsComposable

@Composable
fun MinimumRevenueProgressView(
    modifier: Modifier = Modifier,
    minimumRevenue: Int?,
    currentRevenue: Int?,
    currency: String?,
    compact: Boolean = false,
) {
    // If any of the three values is null, the composable returns before emitting any UI, so
    // nothing takes up space.
    if (minimumRevenue == null || currentRevenue == null || currency == null) {
        return
    }

    // Worked example from the preview: 100 - 20 gives 80, and this value is both shown in the text
    // and passed as the bar's first argument.
    val spentTowardsMinimumRevenue = minimumRevenue - currentRevenue
    // Receives the difference and the minimum as floats, which are 80f and 100f for the preview
    // values.
    val progress = ViewUtilsComposable.calculateProgressBarPercentage(
        spentTowardsMinimumRevenue.toFloat(),
        minimumRevenue.toFloat()
    )
    // Both string resources are filled with the same two arguments, the difference and then the
    // minimum.
    val descriptionRes = if (compact) {
        R.string.loyalty_coupon_revenue_progress_compact_description
    } else {
        R.string.loyalty_coupon_revenue_progress_description
    }

    // The `then` call appends the mode-specific background after the caller's modifier. Compact
    // mode draws plain white with no padding; the full mode draws the loyalty blue at 10% alpha
    // with 12dp by 8dp padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (compact) {
                    Modifier
                        .background(colorResource(R.color.kis_white))
                } else {
                    Modifier
                        .background(colorResource(R.color.kis_loyalty_blue).copy(alpha = 0.1f))
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = buildMinimalRevenueDescription(
                descriptionRes = descriptionRes,
                spentTowardsMinimumRevenue = spentTowardsMinimumRevenue,
                minimumRevenue = minimumRevenue,
                currency = currency
            ),
            modifier = Modifier.fillMaxWidth(),
            style = progressTextStyle()
        )
        Spacer(Modifier.height(6.dp))
        // The bar is removed from accessibility semantics, so only the description text above it
        // is announced.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .semantics { invisibleToUser() },
            color = colorResource(R.color.kis_loyalty_blue),
            strokeCap = StrokeCap.Round
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MinimumRevenueProgressViewPreview() {
    MinimumRevenueProgressView(
        minimumRevenue = 100,
        currentRevenue = 20,
        currency = "EUR"
    )
}

@Composable
private fun buildMinimalRevenueDescription(
    @StringRes descriptionRes: Int,
    spentTowardsMinimumRevenue: Int,
    minimumRevenue: Int,
    currency: String,
): AnnotatedString {
    val context = LocalContext.current
    // Both amounts go through the same formatter with the same currency and fixed extra arguments,
    // so they are written the same way.
    val formattedSpentTowardsMinimumRevenue = LocalePriceFormatter.formatPricePerLocale(
        spentTowardsMinimumRevenue,
        null,
        context,
        false,
        currency
    )
    val formattedMinimumRevenue = LocalePriceFormatter.formatPricePerLocale(
        minimumRevenue,
        null,
        context,
        false,
        currency
    )
    // The formatted strings are placed into the resource's two format slots in order, the
    // difference first.
    val rawText = stringResource(
        descriptionRes,
        formattedSpentTowardsMinimumRevenue,
        formattedMinimumRevenue
    )

    // The elements are the very strings passed to stringResource, so they match the text exactly
    // as it appears in rawText.
    return ComposeAnnotatedStringUtils.addFontWeightStyles(
        text = rawText,
        elements = listOf(
            formattedSpentTowardsMinimumRevenue to FontWeight.SemiBold,
            formattedMinimumRevenue to FontWeight.SemiBold
        )
    )
}

@Composable
private fun progressTextStyle(): TextStyle = TextStyle(
    color = colorResource(R.color.kis_secondary_dark_grey),
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = zalrelioFontFamily,
    textAlign = TextAlign.Start,
    lineHeight = 18.sp
)
