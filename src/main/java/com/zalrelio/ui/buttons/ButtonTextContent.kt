package com.zalrelio.ui.buttons

import androidx.compose.ui.text.AnnotatedString

/**
 * The label of a button: plain text, or text that carries its own styles.
 */
sealed class ButtonTextContent {
    data class PlainText(val value: String) : ButtonTextContent()
    data class StyledText(val value: AnnotatedString) : ButtonTextContent()
}
