/*
 * Text helpers: character-pattern checks on strings, and conversion of HTML into a Compose
 * AnnotatedString. htmlText parses the HTML with HtmlCompat, appends the trimmed plain text, then
 * maps bold, link, underline and color spans onto it as styles, with links also kept as "URL"
 * string annotations.
 */
package eu.solratec.schwarz.payments.domain.utils

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

import eu.solratec.schwarz.payments.presentation.composables.AppColors

/**
 * An empty string returns true, since all is vacuously true when there is no character.
 */
internal fun String.isAllSameChar(): Boolean {
    val c = firstOrNull()
    return all { it == c }
}

/**
 * True when each digit is one less than the one before, e.g. "3210"; any pair with a non-digit
 * fails, while strings of length 0 or 1 pass.
 */
internal fun String.isDescendingSequence() = zipWithNext().all { (a, b) -> a.digitToIntOrNull()?.let { it - 1 == b.digitToIntOrNull() } == true }

/**
 * Mirror of the descending check: "0123" passes, while "0124" fails at the last pair.
 */
internal fun String.isAscendingSequence() = zipWithNext().all { (a, b) -> b.digitToIntOrNull()?.let { a.digitToIntOrNull() == it - 1 } == true }

/**
 * The default link color comes from AppColors swatch 02, converted through toULong into a Compose
 * Color.
 */
internal fun String.htmlText(linkColor: Color = Color(AppColors.getColorSwatch02().toULong())): AnnotatedString {
    val text: Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)

    return buildAnnotatedString {

        // Append raw text
        val raw = text.toString()
        val trimmed = raw.trim()
        // Counts the leading whitespace removed by trim; e.g. raw "  Hi" gives lead 2, so a span
        // at 2..4 maps to 0..2.
        val lead = raw.length - raw.trimStart().length
        append(trimmed)

        // Get all spans
        val spans = text.getSpans(0, text.length, Any::class.java)

        // Offsets come from the untrimmed text, so they are shifted by the trimmed leading
        // whitespace and clamped to the output length.
        for (span in spans) {
            val start = (text.getSpanStart(span) - lead).coerceIn(0, trimmed.length)
            val end = (text.getSpanEnd(span) - lead).coerceIn(0, trimmed.length)

            // Among style spans only bold is handled; italic and any span type not listed here are
            // dropped.
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        end
                    )
                }

                is URLSpan -> {
                    // Apply style
                    addStyle(
                        SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline
                        ),
                        start,
                        end
                    )

                    // Keep the HREF link
                    addStringAnnotation(
                        tag = "URL",
                        annotation = span.url,
                        start = start,
                        end = end
                    )
                }

                is UnderlineSpan -> addStyle(
                    SpanStyle(textDecoration = TextDecoration.Underline),
                    start,
                    end
                )

                is ForegroundColorSpan -> addStyle(
                    SpanStyle(
                        color = Color(span.foregroundColor)
                    ),
                    start,
                    end
                )
            }
        }
    }
}
