/*
 * Shows an HTML string in a classic TextView inside Compose, sending link clicks to a handler
 * supplied by the caller and colouring links from the theme. Newlines become <br> tags and the
 * HTML is parsed into spans. Each URLSpan is then swapped for a UrlClickSpan that wraps the
 * listener, and every ClickableSpan gets a theme colour span. The spannable is rebuilt on each
 * recomposition and passed to the TextView in the update block.
 */
package dorvatix.ui2

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import eu.solratec.schwarz.emobility.R
import dorvatix.stampcard.UrlClickHandler
import dorvatix.time.UrlClickListener
import dorvatix.time.UrlClickSpan
import dorvatix.theme2.ThemeManagerCompose2

@Composable
internal fun HtmlText(
    text: String,
    onUrlClick: UrlClickHandler,
    modifier: Modifier = Modifier
) {
    // The remember key is onUrlClick, so the listener is recreated only when the handler changes.
    val onUrlClickedListener = remember(onUrlClick) {
        UrlClickListener { url ->
            onUrlClick.invoke(url)
        }
    }

    // fromHtml treats plain newlines as whitespace, so they are turned into <br> to keep the line
    // breaks.
    val updatedTextWithHtML = text.replace("\n", "<br>")
    val spannedHTMLText: Spannable = SpannableString(
        HtmlCompat.fromHtml(updatedTextWithHtML, 0)
    )
    // Route link clicks through the listener instead of the default URL handling
    for (span: URLSpan in spannedHTMLText.getSpans(0, spannedHTMLText.length, URLSpan::class.java)) {
        spannedHTMLText.setSpan(
            UrlClickSpan(onUrlClickedListener, span),
            spannedHTMLText.getSpanStart(span),
            spannedHTMLText.getSpanEnd(span),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Removing the original URLSpan leaves the UrlClickSpan alone over that range.
        spannedHTMLText.removeSpan(span)
    }

    val spannableHTMLCustomized = SpannableString(spannedHTMLText)

    // Explicitly define colour for links:
    for (span: ClickableSpan in spannableHTMLCustomized.getSpans(
        0,
        spannableHTMLCustomized.length,
        ClickableSpan::class.java
    )) {
        val spanStart: Int = spannableHTMLCustomized.getSpanStart(span)
        val spanEnd: Int = spannableHTMLCustomized.getSpanEnd(span)
        spannableHTMLCustomized.setSpan(
            ForegroundColorSpan(ThemeManagerCompose2.getColors().colors.value.toArgb()),
            spanStart, spanEnd, SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // LinkMovementMethod makes the ClickableSpans in the text respond to taps; on every update the
    // text appearance is applied before the text is set.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context)
        },
        update = {
            it.setTextAppearance(R.style.HtmlTextAppearance)
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = spannableHTMLCustomized
        },
    )
}
