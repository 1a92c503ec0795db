/*
 * Shortens text longer than maxTitleLength to a target length of maxIndex and ends it with an
 * ellipsis. When the text contains the suffix, that suffix is kept at the end.
 */
package eu.solratec.schwarz.payments.presentation.utils.text

internal object TextTruncator {
    fun truncateWithSuffix(
        originalText: CharSequence,
        maxIndex: Int,
        suffix: CharSequence,
        maxTitleLength: Int
    ): CharSequence {
        return if (originalText.length <= maxTitleLength) {
            originalText
        } else {
            try {
                if (originalText.contains(suffix))
                    // The cut leaves room for "... " and the suffix, so the result is exactly
                    // maxIndex characters. For example, maxIndex 20 with a 3-character suffix
                    // keeps 13 characters, then adds 4 and 3.
                    originalText.subSequence(0, maxIndex - 4 - suffix.length).toString() + "... " + suffix
                else {
                    if (maxIndex > 0)
                        // Keeps maxIndex - 3 characters so that the result, including "...", is
                        // maxIndex long.
                        originalText.subSequence(0, maxIndex - 3).toString() + "..."
                    else {
                        when {
                            originalText.length >= maxTitleLength -> originalText.subSequence(
                                0,
                                maxTitleLength
                            ).toString() + "..."
                            else -> originalText.toString() + "..."
                        }
                    }
                }
            } catch (e: Exception) {
                // Reached when a computed end index is negative or past the text length, because
                // subSequence then throws.
                when (suffix.length < maxTitleLength) {
                    true -> originalText.toString() + " + " + suffix.toString()
                    false -> suffix
                }
            }
        }

    }
}
