/*
 * Draws a screen header: a toolbar with a back action, then a block that can fade, holding a
 * heading and a bulleted list of texts supplied by the caller. TopHeaderContentView takes the
 * opacity, the texts and the back callback from its caller, and only the inner block is faded.
 * TopHeaderContentPreview renders it with three sample texts.
 */
package com.zalrelio.contentpartnership.ui.privatra

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.ui.views.TextRowWithBulletPoint
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

/**
 * Both previews render the same content, once under an English locale and once under a German one,
 * so the string resources of each language can be checked side by side.
 */
@Preview(
    name = "Top Header in English",
    locale = "en",
    showBackground = true
)
@Preview(
    name = "Top Header in German",
    locale = "de",
    showBackground = true
)
@Composable
fun TopHeaderContentPreview() {
    // Sample arguments are filled into the format strings: a price for the first text and a date
    // for the third, while the second takes none.
    val infoTexts = listOf(
        stringResource(R.string.disney_plus_privatra_monthly_billing_debit_explanation, "\u20ac3,99"),
        stringResource(R.string.disney_plus_privatra_loyalty_points_price_reduction_explanation),
        stringResource(R.string.disney_plus_privatra_first_payment_date_explanation, "04.03.2025")
    )
    TopHeaderContentView(
        alpha = 1.0f,
        infoTexts = infoTexts,
        onBackPressed = {}
    )
}

/**
 * The opt-in covers the testTagsAsResourceId semantics property set on the outer column below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TopHeaderContentView(
    alpha: Float,
    infoTexts: List<String>,
    onBackPressed: () -> Unit
) {
    // statusBarsPadding keeps the toolbar clear of the status bar, and testTagsAsResourceId
    // exposes the test tags in this subtree as resource ids, so UI automation outside Compose can
    // find them.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .semantics { testTagsAsResourceId = true }
            .testTag("disney_plus_privatra_header_fragment_column")
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar sits outside the column that takes the alpha modifier, so it stays fully
        // opaque whatever alpha the caller passes.
        ComposableToolbar(
            toolbarData = ComposableToolbarData(
                toolbarText = stringResource(R.string.disney_plus_privatra_confirm_payment)
            ),
            modifier = Modifier.testTag("disney_plus_privatra_header_toolbar"),
            onBackClick = onBackPressed
        )

        // Alpha is applied only to the heading and the list. At 0f they are invisible but still
        // take up their layout space, and at 1f they are fully shown.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .alpha(alpha)
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.disney_plus_privatra_this_is_how_the_payment_works),
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .testTag("disney_plus_privatra_header_how_payment_works"),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily
                )
            )

            // Each text becomes a bullet row whose test tag ends in its list index, so the third
            // text is tagged disney_plus_privatra_header_info_text_2. An empty list shows only the
            // heading.
            infoTexts.forEachIndexed { index, text ->
                TextRowWithBulletPoint(
                    text = text,
                    style = TextStyle(lineHeight = 20.sp),
                    testTag = "disney_plus_privatra_header_info_text_$index"
                )
                // A 2 dp spacer goes between rows but not after the last one. With three texts,
                // indices 0 and 1 are followed by a spacer and index 2 is not.
                if (index != infoTexts.size - 1) {
                    Spacer(modifier = Modifier.height(2.dp))
                }
            }
        }
    }
}
