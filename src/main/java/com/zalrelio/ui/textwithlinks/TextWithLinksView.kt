/*
 * Renders a block of text in which chosen phrases are styled as links and open a URL when tapped
 * or when triggered through an accessibility action. Each phrase in linkTexts is paired by index
 * with an entry in urls. The text is built once into an annotated string: each phrase found gets a
 * span style and a string annotation tagged with the phrase itself. The tap handler later looks
 * those tags up to decide which URL to open.
 */
package com.zalrelio.ui.textwithlinks

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import com.zalrelio.ui.R

@Preview
@Composable
fun TextWithLinksPreview() {
    TextWithLinksView(
        text = "This is an example Terms and conditions and data privacy policy text.",
        linkTexts = listOf(
            "Terms and conditions",
            "data privacy policy"
        ),
        urls = listOf(),
        textStyle = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontWeight = FontWeight.SemiBold
        )
    )
}

@Composable
fun TextWithLinksView(
    text: CharSequence,
    linkTexts: List<String>,
    urls: List<String>,
    textStyle: TextStyle,
    linkStyle: TextStyle? = null,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // The whole text goes in first, so styles and annotations can be layered on top of it by
    // character range.
    val builder = AnnotatedString.Builder().append(text)

    linkTexts.forEach { linkText ->
        // color the link texts
        val startIndex = text.indexOf(linkText, ignoreCase = true)
        val linkTextUnderLineLength = startIndex + linkText.length

        // A phrase that is not found gets no style and no annotation, but it still gets an
        // accessibility action below.
        if (startIndex != -1) {
            builder.addStyle(
                style =
                    if (linkStyle != null) {
                        SpanStyle(
                            linkStyle.color,
                            linkStyle.fontSize,
                            linkStyle.fontWeight,
                            textDecoration = linkStyle.textDecoration
                        )
                    } else {
                        SpanStyle(
                            color = textStyle.color,
                            textDecoration = TextDecoration.Underline
                        )
                    },
                startIndex,
                linkTextUnderLineLength
            )

            // The tag is the phrase itself, so the click handler can query each link by its own
            // text.
            builder.addStringAnnotation(
                tag = linkText,
                annotation = linkText,
                start = startIndex,
                end = linkTextUnderLineLength
            )
        }
    }

    val customActions = mutableListOf<CustomAccessibilityAction>()

    // One action is added for every linkTexts entry, and it uses the same index into urls.
    linkTexts.forEachIndexed { linkTextIndex, linkText ->
        customActions.add(
            CustomAccessibilityAction(
                label = linkText,
                action = {
                    context.openLinkInApp(urls[linkTextIndex])
                    true
                }
            )
        )
    }

    val modifierWithA11yActions = modifier.semantics {
        this.customActions = customActions
    }

    val annotatedString = builder.toAnnotatedString()

    ClickableText(
        text = annotatedString,
        modifier = modifierWithA11yActions,
        style = textStyle,
        onClick = { offset ->
            onClick()
            linkTexts.forEachIndexed { index, linkText ->
                val annotation = builder
                    .toAnnotatedString()
                    .getStringAnnotations(
                        start = offset,
                        end = offset,
                        tag = linkText
                    ).firstOrNull()
                // Every link whose annotation covers the offset opens the URL at its index.
                if (annotation?.tag != null) {
                    context.openLinkInApp(
                        urls[index]
                    )
                }
            }
        }
    )
}
