/*
 * Draws a pill-shaped outlined text button that reads the "show more" label followed by the
 * remaining product count in brackets. The caller supplies the click handler, and
 * OfferShowMoreTileView wires it to its own listener. The button carries a test tag exposed as a
 * resource id so UI automation can find it. The file-wide opt-in permits the experimental Compose
 * UI API used for that.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.ui.offerbase.views.cards

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun ShowMoreButton(
    productsLeft: Int,
    onShowMore: () -> Unit
) {
    // The 26dp border radius matches the TextButton shape below, so the press highlight stays
    // inside the outline.
    Box(
        modifier = Modifier
            .border(
                1.dp,
                color = Color.Black,
                shape = RoundedCornerShape(26.dp)
            )
            .semantics(mergeDescendants = false) {
                // Test tags inside this box are reported as resource ids, which lets view-based UI
                // tests match "show_more_button".
                testTagsAsResourceId = true
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Button content is laid out as a row, so label, spacer and count sit side by side,
        // centred within the bordered box.
        TextButton(
            onClick = onShowMore,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .align(Alignment.Center)
                .testTag("show_more_button"),
            shape = RoundedCornerShape(26.dp)
        ) {
            // A count of 10 gives "(10)". Zero or a negative count gives an empty string, so only
            // the label shows.
            val stringProductsLeft = if (productsLeft > 0) {
                "($productsLeft)"
            } else {
                ""
            }

            // Kept to one line with an ellipsis so a long translation cannot grow the button's
            // height.
            Text(
                text =  stringResource(R.string.show_more_offers_button_xtra),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )

            // The 4dp gap is present even when the count text is empty.
            Spacer(
                modifier = Modifier.width(4.dp)
            )

            Text(
                text = stringProductsLeft,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            )
        }
    }
}

@Preview
@Composable
private fun PreviewShowMoreButton() {
    // Preview with ten products left, rendering the label followed by "(10)" and a no-op click.
    ShowMoreButton(10, {})
}
