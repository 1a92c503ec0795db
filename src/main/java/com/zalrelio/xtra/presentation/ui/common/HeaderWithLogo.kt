package com.zalrelio.xtra.presentation.ui.common

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * A header text with the Xtra logo inline: headerText builds the text and appends the logo's inline
 * content under the id it is given; the logo is drawn in the placeholder's space.
 */
@Composable
fun HeaderWithLogo(
    textStyle: TextStyle,
    logo: @Composable () -> Unit,
    placeholder: Placeholder,
    headerText: AnnotatedString.Builder.(logoId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Text(
        text = buildAnnotatedString { headerText(LOGO_ID) },
        modifier = modifier,
        style = textStyle,
        inlineContent = mapOf(LOGO_ID to InlineTextContent(placeholder) { logo() }),
    )
}

private const val LOGO_ID = "xtra_logo"
