/*
 * Shows a light blue card with a sentence giving the revenue still remaining against a goal, and a
 * rounded progress bar under it. MinimalRevenueProgressView works out the remaining amount. It
 * hands that amount and the goal to buildMinimalRevenueDescription, which builds the sentence with
 * both amounts in SemiBold, and to a shared helper that gives the bar's progress. The card is
 * drawn only when goal, revenue and currency are all non-null. The file-level opt-in covers the
 * invisibleToUser semantics call.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.coupon.redesign.couponview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
fun MinimalRevenueProgressView(modifier: Modifier = Modifier, goal: Int?, revenue: Int?, currency: String?) {
    // Returning early from a composable emits nothing, so a null revenue gives no card or empty
    // space.
    val revenueActual = revenue ?: return
    if (goal == null) return
    if (currency == null) return
    // Preview values give 100 - 20 = 80; a revenue above the goal makes this negative, e.g. 100 -
    // 120 = -20.
    val remaining = goal - revenueActual
    // The bar's value is derived from remaining and goal, not from revenue directly, so any change
    // to how remaining is computed also moves the bar.
    val progress = ViewUtilsComposable.calculateProgressBarPercentage(remaining.toFloat(), goal.toFloat())

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.kis_loyalty_blue).copy(0.1f))
            .padding(
                start = 12.dp,
                top = 8.dp,
                end = 12.dp,
                bottom = 12.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Uses a fresh modifier, so anything the caller passes in applies to the column only.
        Text(
            text = buildMinimalRevenueDescription(remaining, goal, currency),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            )
        )

        // Keeps a fixed 6dp gap between the sentence and the bar.
        Spacer(modifier = Modifier.height(6.dp))

        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .semantics {
                    // Hides the bar from accessibility services, so the sentence above is what a
                    // screen reader announces.
                    invisibleToUser()
                },
            color = colorResource(R.color.kis_loyalty_blue),
            strokeCap = StrokeCap.Round
        )
    }

}

@Preview(showBackground = true)
@Composable
fun MinimalRevenueProgressViewPreview() {
    // With these inputs the card is built from remaining 80 and goal 100 in EUR.
    MinimalRevenueProgressView(goal =100 , revenue = 20, currency = "EUR")
}

@Composable
fun buildMinimalRevenueDescription(remaining: Int, goal: Int, couponCurrency: String): AnnotatedString {
    val context = LocalContext.current
    // The remaining and goal amounts are formatted with different boolean flags, so changing one
    // call does not keep the two amounts formatted alike.
    val remainingValue = LocalePriceFormatter.formatPricePerLocale(remaining, null, context, true, couponCurrency)
    val goalValue = LocalePriceFormatter.formatPricePerLocale(goal, null, context, false, couponCurrency)
    val fullText = stringResource(R.string.loyalty_coupon_revenue_progress_description, remainingValue, goalValue)

    // The styling pairs use the same formatted strings that were put into fullText, so the two
    // must come from the same values.
    return ComposeAnnotatedStringUtils.addFontWeightStyles(fullText, listOf(
        Pair(remainingValue, FontWeight.SemiBold),
        Pair(goalValue, FontWeight.SemiBold)
    ))
}
