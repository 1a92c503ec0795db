/*
 * Shows an HTML string in a TextView hosted by Compose, with links that call back into Kotlin.
 * HtmlCompat parses the text, and each URLSpan is replaced by a UrlClickSpan that uses a
 * remembered listener. Every ClickableSpan is then colored with the theme's primary color, and
 * LinkTextSetter puts the result into the view. The spannable is built again on every
 * recomposition.
 */
package dorvatix.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import dorvatix.stampcard.UrlClickHandler
import dorvatix.theme2.ThemeManager
import dorvatix.time.UrlClickListener
import dorvatix.time.UrlClickSpan

@Composable
fun HtmlText(
    descriptionText: String,
    onUrlClick: UrlClickHandler,
    modifier: Modifier = Modifier,
) {
    // Keyed on onUrlClick, so the listener is created again only when the handler changes and
    // otherwise survives recomposition.
    val onUrlClickedListener = remember(onUrlClick) {
        object : UrlClickListener { override fun onUrlClick(url: String) = dispatchUrlClick(onUrlClick, url) }
    }

    // Newlines become <br> because HTML parsing would otherwise collapse them into spaces.
    val spannedFromHtml = HtmlCompat.fromHtml(
        descriptionText.replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    val spannable = SpannableString(spannedFromHtml)
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    urlSpans.forEach { span ->
        spannable.setSpan(
            UrlClickSpan(
                onUrlClickedListener,
                span
            ),
            spannable.getSpanStart(span),
            spannable.getSpanEnd(span),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Removing the original leaves only the UrlClickSpan on that range, so the URLSpan does
        // not also handle the tap.
        spannable.removeSpan(span)
    }
    val spannableWithColoredLinks = SpannableString(spannable)
    // Collects every ClickableSpan, not just the replaced links, so every clickable range gets the
    // color.
    val clickableSpans =
        spannableWithColoredLinks.getSpans(0, spannableWithColoredLinks.length, ClickableSpan::class.java)
    clickableSpans.forEach { span ->
        val start = spannableWithColoredLinks.getSpanStart(span)
        val end = spannableWithColoredLinks.getSpanEnd(span)
        spannableWithColoredLinks.setSpan(
            ForegroundColorSpan(ThemeManager.colors.primaryColor.toArgb()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // The factory creates the TextView once; update applies the style, movement method and text
    // again whenever the view is updated.
    AndroidView(
        factory = TextViewFactory,
        update = LinkTextSetter(spannableWithColoredLinks),
        modifier = modifier,
    )
}

private fun dispatchUrlClick(onUrlClick: (String) -> Unit, url: String) {
    onUrlClick(url)
}
