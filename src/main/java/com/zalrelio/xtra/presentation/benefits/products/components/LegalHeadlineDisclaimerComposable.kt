/*
 * Renders a headline disclaimer whose text may contain a logo token. Braces are stripped first. If
 * the token "xtra_logo" remains, the text and token go to rememberTextParts, and HeaderWithLogo
 * draws the returned pair around an inline logo image. Otherwise the text is drawn as plain Text.
 * Both branches share one TextStyle and set their own test tag, exposed as a resource id.
 */
package com.zalrelio.xtra.presentation.benefits.products.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.common.HeaderWithLogo
import com.zalrelio.xtra.presentation.util.rememberTextParts

@Composable
fun LegalHeadlineDisclaimerComposable(
    fullText: String,
    modifier: Modifier = Modifier,
) {
    // Every brace is removed, so "Get {xtra_logo} now" becomes "Get xtra_logo now"; literal braces
    // meant as text are lost too.
    val textBeforeXtra = fullText.replace("{", "").replace("}", "")
    // Both branches use this style, and its fontSize also sizes the logo placeholder: at 18.sp the
    // placeholder is 63.sp wide (18 × 3.5) and 21.6.sp high (18 × 1.2), bottom-aligned, so
    // changing the size rescales the logo.
    val textStyle = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = getZalrelioFontFamily(),
        lineHeight = 24.sp
    )

    // Check if text contains the logo placeholder
    val containsLogo = textBeforeXtra.contains("xtra_logo")

    // Detection is a plain substring test on the brace-free text, so any occurrence of
    // "xtra_logo", braced or not, takes the logo branch.
    if (containsLogo) {

        // The first element of the returned pair is written before the inline logo and the second
        // after it, in the textContent lambda below.
        val (textBeforeTag, textAfterTag) = rememberTextParts(
            textBeforeXtra,
            "xtra_logo"
        )


        // Use our HeaderWithLogo component for headline with logo
        HeaderWithLogo(
            modifier = modifier.semantics {
                // Exposing test tags as resource ids lets UI tests locate this node; each branch
                // uses a different tag, so tests can tell which path rendered.
                this.testTagsAsResourceId = true
                this.testTag = "headline_disclaimer_with_logo"
            },
            headlineTextStyle = textStyle,
            logoContent = {
                Image(
                    painter = painterResource(R.drawable.ic_xtra_header),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 1.dp, bottom = 1.dp)
                        .fillMaxSize()
                )
            },
            logoPlaceholder = Placeholder(
                width = textStyle.fontSize * 3.5f,
                height = textStyle.fontSize * 1.2f,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
            ),
            textContent = { logoId ->
                append(textBeforeTag)
                appendInlineContent(logoId)
                append(textAfterTag)
            }
        )
    } else {
        // Fallback for text without logo - use regular Text component
        Text(
            modifier = modifier.semantics {
                // This tag marks the plain-text path taken when no logo token is present.
                this.testTagsAsResourceId = true
                this.testTag = "headline_disclaimer_without_logo"
            },
            text = textBeforeXtra,
            style = textStyle
        )
    }
}
