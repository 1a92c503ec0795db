package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.utils.text.TextTruncator
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlin.math.max

/**
 * Builds styling for the [text] in TextView.
 */
fun buildStyledText(
    context: Context,
    text: CharSequence
): SpannableString {
    // Both spans cover the whole text; for empty text they have zero length.
    val spannable = SpannableString(text)
    spannable.setSpan(
        FontSpan(ResourcesCompat.getFont(context, R.font.fontMedium)),
        0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(
            ThemeManager.getInstance().getBorderColor(context)
        ), 0, text.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    return spannable
}

/**
 * Builds a custom color styled text based on the provided parameters.
 *
 * @param context The Android context used for resource access.
 * @param baseText The text to be styled.
 * @param customColorText The portion of the text that should be styled with a custom color.
 * @param customColorId The resource ID of the custom color to apply to [customColorText].
 * @param fontId The resource ID of the font to apply to the whole text.
 * @return A [SpannableString] with the specified custom color and font applied.
 */
fun buildCustomColorText(
    context: Context,
    baseText: CharSequence,
    customColorText: CharSequence,
    @ColorRes customColorId: Int,
    @FontRes fontId: Int
): SpannableString {
    val spannable = SpannableString(baseText)
    // When customColorText is absent, indexOf gives -1 and the position is clamped to 0, so the
    // custom color is applied from the start. For example, base "abc" with "x" colors index 0 to
    // 1.
    val textPosition = baseText.indexOf(customColorText.toString())
    val validatedTextPosition = max(0, textPosition)

    // The text before the match gets the theme secondary color; the font is the same fontId used
    // for the match.
    spannable.setSpan(
        FontSpan(ResourcesCompat.getFont(context, fontId)),
        0, validatedTextPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(
            ThemeManager.getInstance().getBorderColor(context)
        ), 0, validatedTextPosition,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // The end offset assumes the match lies within baseText; with the clamp at 0 it can run past
    // the end when customColorText is longer.
    spannable.setSpan(
        FontSpan(ResourcesCompat.getFont(context, fontId)),
        validatedTextPosition,
        validatedTextPosition + customColorText.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(
            context.getColor(customColorId)
        ), validatedTextPosition, validatedTextPosition + customColorText.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannable
}

/**
 * Sets [baseText], truncated with [suffix] once laid out, and highlights the [suffix] if present.
 */
fun TextView.setHighlightedText(
    baseText: CharSequence,
    suffix: CharSequence,
    maxLength: Int = 45,
    @FontRes fontId: Int
) {
    // Before the first layout pass there is no layout, so the text is set untruncated; calling
    // again after layout truncates it.
    val title = if (layout != null) {
        // Offset of the end of the second line, so truncation is aimed at two visible lines.
        val indexOfTruncation = layout.getLineEnd(1)
        TextTruncator.truncateWithSuffix(
            baseText,
            indexOfTruncation,
            suffix,
            maxLength
        )
    } else {
        baseText
    }

    // The suffix is highlighted only if it is still in the result, for example after truncation
    // added it.
    val textToSet = if (title.contains(suffix)) {
        buildCustomColorText(
            context = context,
            baseText = title,
            customColorText = suffix,
            customColorId = ThemeManager.getInstance().getTextColorId(context),
            fontId = fontId
        )
    } else {
        title
    }

    text = textToSet
}
