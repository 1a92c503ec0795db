/*
 * Draws a coupon's minimum-purchase progress in Compose. MinimumPurchasesProgressView is the entry
 * point. It draws nothing when either count is null, and otherwise picks a compact one-line layout
 * or a regular layout. The regular layout shows a description while purchases remain, above a row
 * of cart tiles with one tile per required purchase, filled for those already made. Both layouts
 * build their text through buildMinimalPurchasesDescription, and the file-level opt-in covers the
 * experimental invisibleToUser semantics call.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.coupon.redesign.couponview

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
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

/**
 * Shows one inactive tile beside the remaining-count text. Only purchasesLeft is passed in, so
 * this layout does not show how many purchases were already made.
 */
@Composable
private fun MinimumPurchasesProgressCompact(
    purchasesLeft: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 44.dp width equals the tile's minimum width in PurchaseProgressItem, so the tile
        // renders at its smallest size.
        PurchaseProgressItem(
            isActive = false,
            modifier = Modifier.width(44.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = buildMinimalPurchasesDescription(
                stringRes = R.string.loyalty_coupon_minimal_purchases_compact_description,
                count = purchasesLeft,
            ),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
            ),
        )
    }
}

@Composable
fun MinimumPurchasesProgressRegular(
    total: Int,
    purchasesLeft: Int,
    modifier: Modifier = Modifier,
) {
    // For example, total 5 and purchasesLeft 2 give purchased 3, so three tiles are active. If
    // purchasesLeft exceeds total, purchased is negative and no tile is active.
    val purchased = total - purchasesLeft
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.kis_loyalty_blue).copy(alpha = 0.1f))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Once purchasesLeft reaches 0 or below, the description is skipped and only the tile row
        // remains.
        if (purchasesLeft > 0) {
            Text(
                text = buildMinimalPurchasesDescription(
                    stringRes = R.string.loyalty_coupon_minimal_purchases_description,
                    count = purchasesLeft,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 6.dp),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                ),
            )
        }
        // The tile row is hidden from accessibility services, so screen readers get the count only
        // from the description text above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { invisibleToUser() },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // The first `purchased` indices are active. With a total of 0 or less, repeat runs
            // zero times and the row is empty. Using weight with fill = false lets the tiles share
            // the row width without being stretched past their own width limits.
            repeat(times = total) { index ->
                PurchaseProgressItem(
                    isActive = index < purchased,
                    modifier = Modifier.weight(1f, fill = false),
                )
            }
        }
    }
}

@Composable
fun MinimumPurchasesProgressView(
    modifier: Modifier = Modifier,
    total: Int?,
    purchasesLeft: Int?,
    isCompact: Boolean = false,
) {
    // Either count being null means no progress data, so nothing is composed and no space is
    // taken.
    if (total == null || purchasesLeft == null) {
        return
    }

    // The early return ensures only one of the two layouts is composed.
    if (isCompact) {
        MinimumPurchasesProgressCompact(
            purchasesLeft = purchasesLeft,
            modifier = modifier,
        )
        return
    }

    MinimumPurchasesProgressRegular(
        total = total,
        purchasesLeft = purchasesLeft,
        modifier = modifier,
    )
}

@Preview
@Composable
fun MinimumPurchasesProgressViewPreview() {
    // Sample data with 5 total and 2 left renders the description plus three blue tiles and two
    // grey tiles.
    MinimumPurchasesProgressView(
        modifier = Modifier,
        total = 5,
        purchasesLeft = 2,
    )
}

/**
 * Each tile is blue when active and light grey otherwise. Its width is clamped between 44 and 70
 * dp, and its cart image has no content description, so it is announced as nothing.
 */
@Composable
private fun PurchaseProgressItem(
    isActive: Boolean,
    modifier: Modifier = Modifier,
) {
    val backgroundColor = if (isActive) {
        R.color.kis_loyalty_blue
    } else {
        R.color.kis_lighter_grey
    }
    Box(
        modifier = modifier
            .widthIn(
                min = 44.dp,
                max = 70.dp,
            )
            .background(
                color = colorResource(backgroundColor),
                shape = RoundedCornerShape(6.dp),
            )
            .padding(vertical = 4.dp, horizontal = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.shopping_cart),
            modifier = Modifier
                .height(26.dp)
                .width(50.dp),
            contentDescription = null,
        )
    }
}

/**
 * Formats the string resource with count as its single format argument. It then asks
 * addFontWeightStyle to make the "<count>x" substring semibold. For example, a count of 2 bolds
 * "2x" in the resulting text.
 */
@Composable
private fun buildMinimalPurchasesDescription(
    @StringRes stringRes: Int,
    count: Int,
): AnnotatedString {
    return ComposeAnnotatedStringUtils.addFontWeightStyle(
        targetString = stringResource(
            id = stringRes,
            count,
        ),
        highlightedString = "${count}x",
        fontWeight = FontWeight.SemiBold,
    )
}
