package com.zalrelio.consentbanner.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import org.androidannotations.annotations.EBean

/**
 * This singleton bean provides a helper method to parse a HTML string for use in a [android.widget.TextView].
 */
@EBean(scope = EBean.Scope.Singleton)
internal open class TextViewHtmlHelper {

    /**
     * Parses a HTML string into a [Spanned] that can be rendered in a [android.widget.TextView].
     * In case the parameter is null an empty [SpannedString] will be returned.
     *
     * @param html The html [String] that should be parsed
     * @return A [Spanned] containing the parsed HTML
     */
    fun parseHtmlForTextView(html: String?): Spanned = when (html) {
        // A null input yields an empty result instead of passing null to Html.fromHtml.
        null -> SpannedString.valueOf("")
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, the flagged overload is used; compact mode separates block
            // elements with single line breaks.
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            // Older releases only offer the deprecated single-argument overload.
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
    }
}
