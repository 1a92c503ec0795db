/*
 * Draws a tinted strip that shows a row of shopping-cart slots measuring purchase progress, with
 * an optional text line above it. The main composable draws nothing unless both counts are given.
 * It colours the first slots blue and the rest grey, based on the difference between the two
 * counts. The text comes from a formatted string resource, with the count's "Nx" part set in
 * semibold.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.crm.ui.coupon.redesign.couponview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

@Composable
fun MinimalPurchasesProgressView(
    modifier: Modifier = Modifier,
    pointsNeeded: Int? = null,
    orderedItemsCount: Int? = null
) {
    // If either count is missing, the function returns before the Column is built, so not even the
    // tinted background or padding is drawn.
    if (pointsNeeded == null || orderedItemsCount == null) {
        return
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_loyalty_blue).copy(alpha = 0.1f))
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A count of zero or below skips the description, so only the slot row is shown.
        if (orderedItemsCount > 0) {
            Text(
                text = buildMinimalPurchasesDescription(orderedItemsCount = orderedItemsCount),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 6.dp)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp
                )
            )
        }

        // invisibleToUser hides the whole slot row from accessibility services, and the images
        // also have no content description. This semantics call is the experimental API that the
        // file-level opt-in covers.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { invisibleToUser() },
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // If pointsNeeded is zero or negative, the range is empty and no slots are drawn. If
            // orderedItemsCount is larger than pointsNeeded, the difference is negative, no index
            // is below it, and every slot is grey.
            for (index in 0 until pointsNeeded) {
                // The first (pointsNeeded - orderedItemsCount) slots are highlighted, the rest are grey
                val colorRes = if (index < (pointsNeeded - orderedItemsCount)) {
                    R.color.kis_loyalty_blue
                } else {
                    R.color.kis_lighter_grey
                }

                // Each slot is between 44 and 70 dp wide. A weight with fill = false lets the
                // slots share the row's width without stretching any of them past its measured
                // size.
                Box(
                    modifier = Modifier
                        .widthIn(min = 44.dp, max = 70.dp)
                        .weight(1f, fill = false)
                        .background(
                            color = colorResource(id = colorRes),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.shopping_cart),
                        contentDescription = null,
                        modifier = Modifier
                            .height(26.dp)
                            .width(50.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun MinimalPurchasesProgressViewPreview() {
    // With 5 and 2, the difference is 3, so slots 0 to 2 are blue and slots 3 and 4 are grey. The
    // description is built for a count of 2.
    MinimalPurchasesProgressView(pointsNeeded = 5, orderedItemsCount = 2)
}

@Composable
fun buildMinimalPurchasesDescription(orderedItemsCount: Int): AnnotatedString {
    // Formats the resource with the count as its argument, so the count appears in the final text.
    val fullText = stringResource(
        R.string.loyalty_coupon_minimal_purchases_description,
        orderedItemsCount
    )
    // For a count of 2, this gives "2x". The helper receives it as the part of fullText to set in
    // semibold.
    val highlighted = "${orderedItemsCount}x"
    return ComposeAnnotatedStringUtils.addFontWeightStyle(
        targetString = fullText,
        highlightedString = highlighted,
        fontWeight = FontWeight.SemiBold
    )
}
