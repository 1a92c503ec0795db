/*
 * Renders a bold header line from a string. When the string contains the logo tag, the text is
 * split into two parts and HeaderWithLogo draws the logo image inline between them. Otherwise the
 * text is shown as plain Text with the same style.
 */
package com.zalrelio.xtra.presentation.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.getZalrelioFontFamily
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.util.rememberTextParts

@Composable
fun XtraHeaderView(
    text: String,
    modifier: Modifier = Modifier,
) {
    // One style serves both branches, and the logo placeholder takes its size from this fontSize.
    val headerTextStyle = TextStyle(
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = getZalrelioFontFamily(),
        lineHeight = 24.sp
    )

    // Only the presence of the tag picks the branch; the tag text itself is never displayed.
    if (text.contains(HEADER_LOGO_TAG)) {
        val (prefix, suffix) = rememberTextParts(text, HEADER_LOGO_TAG)
        // The placeholder is 18sp × 3.5 = 63sp wide and 18sp × 1.2 = 21.6sp tall, bottom-aligned
        // with the text. The logo image is scaled with Fit to that box.
        HeaderWithLogo(
            modifier = modifier,
            textStyle = headerTextStyle,
            logo = {
                Image(
                    painter = painterResource(R.drawable.ic_logo),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
            },
            placeholder = Placeholder(
                width = headerTextStyle.fontSize * 3.5f,
                height = headerTextStyle.fontSize * 1.2f,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
            ),
            headerText = { logoId ->
                append(prefix)
                appendInlineContent(logoId)
                append(suffix)
            }
        )
    } else {
        Text(
            text = text,
            modifier = modifier,
            style = headerTextStyle
        )
    }
}

/**
 * This literal marks where the logo goes within the header string.
 */
private const val HEADER_LOGO_TAG = "xtra_logo"
