/*
 * Masks text with asterisks, keeping a prefix and a suffix; text that already contains an
 * asterisk, or is blank, passes through unchanged.
 */
package eu.solratec.schwarz.payments.domain.utils

private fun maskMiddle(text: String, maskCount: Int, end: Int, start: Int) = when {
    text.contains("*") || text.isBlank() -> text
    else -> (maskCount.takeIf { it > 0 } ?: text.length).let { length ->
        StringBuilder(length)
            .append(text.take(start))
            .append("*".repeat(length - start - end))
            .append(text.takeLast(end))
            .toString()
    }
}

/**
 * Seven stars plus the last two characters: "1234567890" gives "*******90"; null gives an empty
 * string.
 */
internal fun maskSensitive(text: String?): String = text?.let { maskMiddle(it, 9, 2, 0) }.orEmpty()
