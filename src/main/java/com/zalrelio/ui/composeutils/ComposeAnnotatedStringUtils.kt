package com.zalrelio.ui.composeutils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * Texts in which some parts are set in another font weight, e.g. "3 of 5 bought" with "3" bold.
 * Each given part is styled where it first occurs; a part that does not occur is left out.
 */
object ComposeAnnotatedStringUtils {

    fun addFontWeightStyle(targetString: String, highlightedString: String, fontWeight: FontWeight): AnnotatedString =
        addFontWeightStyles(targetString, listOf(highlightedString to fontWeight))

    fun addBoldStyle(targetString: String, boldString: String): AnnotatedString =
        addFontWeightStyle(targetString, boldString, FontWeight.Bold)

    fun addFontWeightStyles(text: String, elements: List<Pair<String, FontWeight>>): AnnotatedString =
        buildAnnotatedString {
            append(text)
            elements.forEach { (part, weight) ->
                val start = if (part.isEmpty()) -1 else text.indexOf(part)
                if (start >= 0) {
                    addStyle(SpanStyle(fontWeight = weight), start, start + part.length)
                }
            }
        }
}
