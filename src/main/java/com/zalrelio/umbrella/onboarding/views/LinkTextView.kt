/*
 * Renders a list of text segments as one tappable line of Compose text, where segments that have
 * both a tag and an annotation are underlined and can respond to taps. createAnnotatedString
 * builds the styled string first. The click lambda then maps a tapped character offset back to the
 * annotated range under it and invokes the owning segment's onClick. Both steps skip entries that
 * lack a tag or an annotation, so those never react to taps.
 */
package com.zalrelio.umbrella.onboarding.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.umbrella.R

@Composable
internal fun LinkTextView(
    linkTextData: List<LinkTextData>,
    modifier: Modifier
) {
    val annotatedText = createAnnotatedString(linkTextData)
    val textStyle = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = SFProFontFamily,
        textAlign = TextAlign.Start,
        lineHeight = 12.sp
    )

    // Keys are compared with equals, so a new lambda is built only when the entries or the
    // resulting string differ.
    val onClick = remember(linkTextData, annotatedText) {
        { offset: Int ->
            linkTextData.forEach {
                // This mirrors the check in createAnnotatedString, because only these entries
                // received an annotation.
                if (it.tag != null && it.annotation != null) {
                    // Passing offset as both start and end returns the annotations with this tag
                    // whose range covers the tapped character. Entries that share a tag each get
                    // their onClick for a tap on any of those ranges.
                    annotatedText.getStringAnnotations(it.tag, offset, offset)
                        .firstOrNull()?.let { range ->
                            it.onClick?.invoke(range)
                        }
                }
            }
        }
    }

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = textStyle,
        onClick = onClick
    )
}

@Preview
@Composable
private fun LinkTextViewPreview() {
    LinkTextView(
        linkTextData = listOf(
            LinkTextData(
                text = "text1",
                tag = "tag1",
                annotation = "annotation1",
                onClick = {}
            ),
            LinkTextData("text2", "tag2", "annotation2") {}
        ),
        Modifier.padding(start = 10.dp, top = 6.dp, end = 30.dp, bottom = 8.dp)
    )
}

// Entries with both a tag and an annotation become underlined, clickable spans.
@Composable
private fun createAnnotatedString(row: List<LinkTextData>): AnnotatedString = buildAnnotatedString {
    row.forEach {
        if (it.tag != null && it.annotation != null) {
            // The annotation opens at the current length and pop closes it after the text. For
            // example, plain "Read " followed by "terms" yields a range of 5 until 10.
            pushStringAnnotation(it.tag, it.annotation)
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(it.text)
            }
            pop()
        } else {
            append(it.text)
        }
    }
}
