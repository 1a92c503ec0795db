/*
 * Shortens text to fit, keeping a trailing suffix when the text ends with it. Errors from
 * out-of-range indices are caught and a fallback string is returned.
 */
package eu.solratec.schwarz.payments.presentation.utils.text

internal object CustomEllipsize {
    fun ellipsize(
        originalText: CharSequence,
        lastVisibleCharacter: Int,
        suffix: CharSequence,
        maxLength: Int
    ): CharSequence =
        try {
            // For example, if the text ends with suffix "(3)", lastVisibleCharacter is 18 and the
            // text is longer than maxLength, the result is the first 11 characters (18 - 4 - 3)
            // followed by "... (3)".
            if (originalText.length <= maxLength) {
                originalText
            } else if (originalText.endsWith(suffix)) {
                "${originalText.subSequence(
                    0,
                    (lastVisibleCharacter - PAD_LENGTH - suffix.length).coerceAtLeast(0)
                )}${ELLIPSIS_DOTS} $suffix"
            } else if (lastVisibleCharacter > 0) {
                "${originalText.subSequence(0, lastVisibleCharacter - 3)}${ELLIPSIS_DOTS}"
            } else if (originalText.length >= maxLength) {
                "${originalText.subSequence(
                    0,
                    maxLength
                )}${ELLIPSIS_DOTS}"
            } else {
                "${originalText}${ELLIPSIS_DOTS}"
            }
        } catch (_: Exception) {
            // This branch is reached when a subSequence end falls outside the text, for example
            // when lastVisibleCharacter is 1 or 2 or is past the text's end. The full text is then
            // joined to the suffix with " + ".
            if (suffix.length < maxLength) {
                "${originalText}${" $ELLIPSIS_CHAR "}$suffix"
            } else {
                suffix
            }
        }

    private const val PAD_LENGTH = 4
    private const val ELLIPSIS_DOTS = "..."
    private const val ELLIPSIS_CHAR = "+"
}
