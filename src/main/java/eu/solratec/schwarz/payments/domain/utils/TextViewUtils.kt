/*
 * Sets HTML text on a TextView with clickable links: a LinkMovementMethod makes links respond to
 * taps, and link color defaults to the theme's text color.
 */
package eu.solratec.schwarz.payments.domain.utils

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.text.HtmlCompat

import eu.solratec.schwarz.payments.theme.ThemeManager

internal fun TextView.setHtmlText(text: String, linkColor: Int = ThemeManager.getInstance().getTextColor(context)) {
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setLinkTextColor(linkColor)
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
