/*
 * Shows one line of centred, semibold text that can hold an inline icon. The caller's text is
 * split on the "*icon*" marker, and the painter is drawn at that spot. The code builds an
 * annotated string with an inline-content slot keyed by ICON. It then maps that key to a
 * placeholder that renders the icon. If the marker is missing, the icon slot ends up after the
 * whole text.
 */
package com.zalrelio.ui.dialog.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Used both as the inline-content map key and as the slot's alternate text, so the two must stay
 * equal for the icon to appear.
 */
const val ICON = "icon"

/**
 * Preview: "Collect 100*icon*more…" splits into "Collect 100" and "more…", with the coin drawn
 * between them.
 */
@Preview
@Composable
fun ZalrelioPrimaryTextWithIconPreview() {
    ZalrelioPrimaryTextWithIconView(
        text = "Collect 100*icon*more to activate this benefit",
        painter = painterResource(id = R.drawable.ic_coin)
    )
}

/**
 * Both parameters are optional; with null text only the icon slot is laid out.
 */
@Composable
fun ZalrelioPrimaryTextWithIconView(
    text: String? = null,
    painter: Painter? = null
) {
    var firstPartOfText: String? = ""
    var secondPartOfText: String? = ""
    // Text with no marker gives one part, and text with two markers gives three; neither counts as
    // a valid split.
    val texts = text?.split("*icon*")
    // Any count other than 2 shows the raw text, markers included, and the second part stays
    // empty.
    if (texts?.size == 2) {
        firstPartOfText = texts.first()
        secondPartOfText = texts.last()
    } else firstPartOfText = text

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The placeholder reserves 1.2em by 28sp, aligned to the text top, even when painter is
        // null, leaving a blank gap.
        val inlineContent = mapOf(
            Pair(
                ICON,
                InlineTextContent(

                    Placeholder(
                        width = 1.2.em,
                        height = 28.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextTop
                    )
                ) {
                    // Tint Unspecified keeps the painter's own colours instead of tinting it.
                    if (painter != null) {
                        Icon(
                            painter = painter,
                            contentDescription = "",
                            modifier = Modifier.padding(start = 2.dp, end = 4.dp)
                                .fillMaxWidth()
                                .size(26.dp)
                                .align(Alignment.CenterVertically),
                            tint = Color.Unspecified
                        )
                    }
                }
            )
        )

        Text(
            text = buildAnnotatedString {
                append(firstPartOfText.orEmpty())
                // Always appended, so the icon slot exists whether or not the marker was found.
                appendInlineContent(ICON, ICON)
                append(secondPartOfText)
            },
            color = colorResource(R.color.kis_secondary_dark_grey),
            textAlign = TextAlign.Center,
            maxLines = 4,
            inlineContent = inlineContent,
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.SemiBold,
                fontSize = 20.sp
            )
        )
    }

}
