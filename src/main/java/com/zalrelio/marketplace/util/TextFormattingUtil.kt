/*
 * Turns HTML strings into Spanned text using compact mode. A null input gives null, and the
 * binding adapter then clears the TextView.
 */
package com.zalrelio.marketplace.util

import android.text.Spanned
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

fun fromHtmlCompat(htmlText: String?): Spanned? =
    htmlText?.let {
        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

@BindingAdapter("android:htmlText")
fun TextView.setTextFromHTML(htmlText: String?) {
    text = fromHtmlCompat(htmlText)
}
