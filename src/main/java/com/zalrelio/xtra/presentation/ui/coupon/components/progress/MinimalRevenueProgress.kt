/*
 * Shows how much revenue is still missing to reach a coupon target, as a line of text with a
 * progress bar below it. The public composable checks its inputs, works out the remaining amount,
 * and passes it with the target and currency to a private builder. The builder formats both
 * amounts, puts them into a string resource and marks them SemiBold. The isCompactPadding flag
 * picks both the string resource and the container styling.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.xtra.presentation.ui.coupon.components.progress

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.translations.R
import com.zalrelio.ui.composeutils.ComposeAnnotatedStringUtils
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.uicore.util.LocalePriceFormatter
import com.zalrelio.uicore.util.ViewUtilsComposable

@Composable
internal fun MinimalRevenueProgress(
    targetRevenue: Int?,
    actualRevenue: Int?,
    currencyRevenue: String?,
    modifier: Modifier = Modifier,
    horizontalPadding: Int = 12,
    isCompactPadding: Boolean = false
) {
    // Null check at the beginning for safe unwrapping
    targetRevenue ?: return
    // If any input is null the composable returns early and draws nothing, not even the
    // background.
    actualRevenue ?: return
    currencyRevenue ?: return

    // Revenue still missing to reach the target
    val remainingRevenue = (targetRevenue - actualRevenue).coerceAtLeast(0)

    // The bar fills with the revenue achieved: with target 100 and actual 20, it is driven by 20 of
    // 100, while the text names the 80 still missing.
    val progressPercentage = ViewUtilsComposable.calculateProgressBarPercentage(
        current = actualRevenue.toFloat(),
        total = targetRevenue.toFloat(),
    )

    // The same flag also picks the modifier below, so text variant and layout always change
    // together.
    val resourceId = if (!isCompactPadding) {
        R.string.xtra_coupon_revenue_progress_description
    } else {
        R.string.xtra_coupon_revenue_progress_compact_description
    }

    // Full layout: tinted loyalty-blue background and caller-controlled horizontal padding on both
    // sides.
    val fullModifier = modifier
        .fillMaxWidth()
        .background(colorResource(R.color.kis_loyalty_blue).copy(alpha = 0.1f))
        .padding(horizontal = horizontalPadding.dp, vertical = 8.dp)

    // Compact layout ignores horizontalPadding and pads only the end and bottom on a white
    // background. Both chains extend the caller's modifier, but only one is applied.
    val compactModifier = modifier
        .fillMaxWidth()
        .background(colorResource(R.color.kis_white))
        .padding(end = 12.dp, bottom = 12.dp)

    Column(
        modifier = if (!isCompactPadding) fullModifier else compactModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first amount in the sentence is the remaining revenue, not the achieved one. With
        // target 120 and actual 150, remaining is clamped to 0 and the text shows 0 of 120.
        Text(
            text = buildMinimalRevenueDescription(
                resourceId = resourceId,
                actualRevenue = remainingRevenue,
                targetRevenue = targetRevenue,
                currency = currencyRevenue
            ),
            modifier = Modifier.fillMaxWidth(),
            style = progressTextStyle()
        )
        Spacer(modifier = Modifier.height(6.dp))

        // The bar is hidden from accessibility services, so screen readers get the progress only
        // from the text above. The empty drawStopIndicator lambda draws no stop mark at the end of
        // the track.
        LinearProgressIndicator(
            progress = { progressPercentage },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .semantics { hideFromAccessibility() },
            color = colorResource(R.color.kis_loyalty_blue),
            trackColor = colorResource(R.color.kis_loyalty_blue).copy(alpha = 0.1f),
            strokeCap = StrokeCap.Round,
            drawStopIndicator = {}
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun MinimalRevenueProgressPreview() {
    // The preview takes the full-layout path with target 100 and achieved 20.
    val revenueAmount = 100
    val revenueToAchieve = 20
    val currency = "EUR"
    MinimalRevenueProgress(
        targetRevenue = revenueAmount,
        actualRevenue = revenueToAchieve,
        currencyRevenue = currency
    )
}

/**
 * The actualRevenue parameter receives whatever amount should appear first in the string; the
 * caller passes the remaining revenue here.
 */
@Composable
private fun buildMinimalRevenueDescription(
    @StringRes resourceId: Int,
    actualRevenue: Int,
    targetRevenue: Int,
    currency: String,
): AnnotatedString {
    // Read inside composition so the price formatter can use the current context.
    val context = LocalContext.current

    // Both amounts go through the same formatter call with identical extra arguments, so they come
    // out in a matching format.
    val remainingToAchieveText =
        LocalePriceFormatter.formatPricePerLocale(
            actualRevenue,
            null,
            context,
            false,
            currency
        )
    val totalRevenueText =
        LocalePriceFormatter.formatPricePerLocale(
            targetRevenue,
            null,
            context,
            false,
            currency
        )

    // String from resources with arguments to replace
    val fullText = stringResource(
        resourceId,
        remainingToAchieveText,
        totalRevenueText
    )

    // Each formatted amount is paired with SemiBold, so the two figures inside the sentence stand
    // out from the normal-weight text.
    return ComposeAnnotatedStringUtils.addFontWeightStyles(
        text = fullText,
        elements = listOf(
            remainingToAchieveText to FontWeight.SemiBold,
            totalRevenueText to FontWeight.SemiBold
        )
    )
}

/**
 * Colours and type size for the description text. The colour is resolved from resources, so the
 * function must run inside composition.
 */
@Composable
private fun progressTextStyle() = TextStyle(
    color = colorResource(R.color.kis_secondary_dark_grey),
    fontSize = 13.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = zalrelioFontFamily,
    textAlign = TextAlign.Start,
    lineHeight = 18.sp
)
