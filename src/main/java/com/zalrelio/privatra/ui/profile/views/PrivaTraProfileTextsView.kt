/*
 * Provides two styled text composables: a semibold grey section header and a paragraph with one
 * tappable, colored span. TextWithClickablePart finds the link text inside the full text and gives
 * that range both the span style and a string annotation. It then hands the result to
 * ClickableText, which checks each tap's character offset against that annotation. An
 * accessibility custom action runs the same callback for screen readers. The preview functions
 * render each composable with sample text.
 */
package com.zalrelio.privatra.ui.profile.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.privatra.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import java.util.regex.Pattern

@Composable
fun SectionHeaderText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = zalrelioFontFamily,
        lineHeight = 20.sp,
    )
}

@Composable
@Preview
fun SectionHeaderTextPreview() {
    SectionHeaderText(text = "Zalrelio Pay", modifier = Modifier.padding(16.dp))
}

/**
 * The default styles can read color resources because a composable's default arguments are
 * evaluated in composable context.
 */
@Composable
internal fun TextWithClickablePart(
    fullText: String,
    linkText: String,
    modifier: Modifier = Modifier,
    spanStyle: SpanStyle = SpanStyle(color = colorResource(id = R.color.kis_loyalty_blue)),
    textStyle: TextStyle =
        TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            lineHeight = 17.sp,
        ),
    onClick: () -> Unit,
) {
    val startIndex: Int
    val endIndex: Int
    // linkText is matched literally, so characters like "." or "(" carry no pattern meaning.
    // Only the first match is used.
    val matcher = Pattern.compile(Pattern.quote(linkText)).matcher(fullText)
    if (matcher.find()) {
        // For fullText "Click here" and linkText "here", the match gives start 6 and an exclusive
        // end of 10, which covers the last four characters.
        startIndex = matcher.start()
        endIndex = matcher.end()
    } else {
        // No match: style and annotate the whole text
        startIndex = 0
        endIndex = fullText.length
    }
    val annotatedString =
        buildAnnotatedString {
            append(fullText)

            addStyle(
                style = spanStyle,
                start = startIndex,
                end = endIndex,
            )
            // Both the tag and the value are linkText, so the tap handler must query with that
            // same tag to find this range.
            addStringAnnotation(
                tag = linkText,
                annotation = linkText,
                start = startIndex,
                end = endIndex,
            )
        }
    // Screen reader users get a labeled action that calls onClick without touching the link's
    // characters. Returning true reports the action as handled.
    val actions =
        mutableListOf<CustomAccessibilityAction>().apply {
            add(
                CustomAccessibilityAction(
                    label = stringResource(id = R.string.mpay_privatra_about_privatra_title),
                    action = {
                        onClick.invoke()
                        return@CustomAccessibilityAction true
                    },
                ),
            )
        }
    ClickableText(
        text = annotatedString,
        modifier =
            modifier.semantics {
                customActions = actions
            },
        style = textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(
                tag = linkText,
                start = offset,
                end = offset,
            ).firstOrNull()?.let {
                onClick.invoke()
            }
        },
    )
}

@Composable
@Preview
fun TextWithClickablePartPreview() {
    TextWithClickablePart(
        fullText = "Click here",
        linkText = "here",
        modifier = Modifier.padding(8.dp),
        onClick = {},
    )
}
