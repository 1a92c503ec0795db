/*
 * Renders a payment explanation block from a PaymentSelectionDescriptionState: a semibold title, a
 * normal-weight subtitle, then a bullet row for the at-least text and one more per fewer-than
 * text. PaymentSelectionDescriptionView only reads the state's strings and builds its text styles
 * itself, while TextRowWithBulletPoint draws each bullet line with the style it is given. The
 * preview builds a sample state from string resources so the block can be checked in English and
 * German.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.utils.PaymentSelectionDescriptionState
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

@Preview(name = "PaymentSelectionDescriptionView in English", locale = "en", showBackground = true)
@Preview(name = "PaymentSelectionDescriptionView in German", locale = "de", showBackground = true)
@Composable
fun PaymentSelectionDescriptionComposablePreview(
    @PreviewParameter(PaymentSelectionDescriptionProvider::class) value: Int,
) {
    PaymentSelectionDescriptionView(
        state = PaymentSelectionDescriptionState(
            initialTitle = stringResource(id = R.string.disney_plus_payment_desc_how_it_works_title),
            explanatoryTitle = stringResource(id = R.string.disney_plus_payment_desc_price_explanation_reactivation),
            atLeastExplanation = pluralStringResource(
                id = R.plurals.disney_plus_payment_desc_at_least_points_explanation_plural,
                count = 5,
                5,
                "for free"
            ),
            fewerThanExplanations = listOf(
                pluralStringResource(
                    id = R.plurals.disney_plus_payment_desc_fewer_than_points_explanation_plural,
                    count = 5
                ),
            )
        )
    )
}

/**
 * Children stack top to bottom and align to the start; the caller's modifier comes first, so its
 * settings apply before this view's height, tag and padding.
 */
@Composable
fun PaymentSelectionDescriptionView(modifier: Modifier = Modifier, state: PaymentSelectionDescriptionState) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .testTag("disney payment description layout")
            .padding(top = 12.dp, end = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val titleStyle = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            lineHeight = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = getZalrelioFontFamily(),
        )
        Text(
            text = state.initialTitle,
            modifier = Modifier
                .padding(bottom = 4.dp)
                .testTag("disney payment description title"),
            style = titleStyle
        )
        // One style is shared by the subtitle and every bullet row, so bullet glyphs and
        // explanation text keep the same size and color.
        val explanationStyle = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            lineHeight = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = getZalrelioFontFamily(),
        )
        Text(
            text = state.explanatoryTitle,
            modifier = Modifier
                .testTag("disney payment description subtitle")
                .padding(bottom = 2.dp),
            style = explanationStyle,
        )
        // The at-least bullet is always drawn, even when its string is empty.
        TextRowWithBulletPoint(
            explanation = state.atLeastExplanation,
            style = explanationStyle
        )
        // An empty list adds no rows; with two entries the block ends with three bullet rows in
        // total.
        state.fewerThanExplanations.forEach { explanation ->
            TextRowWithBulletPoint(
                explanation = explanation,
                style = explanationStyle
            )
        }
    }
}

@Composable
private fun TextRowWithBulletPoint(explanation: String, style: TextStyle = TextStyle()) {
    // Top alignment keeps the bullet level with the first line when a long explanation wraps onto
    // several lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The bullet takes 8 dp of padding on each side, so the explanation text starts 16 dp plus
        // the glyph width from the row's start.
        Text(
            text = "\u2022",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = style,
        )
        Text(
            text = explanation,
            style = style
        )
    }
}
