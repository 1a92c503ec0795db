/*
 * Sets a TextView's text with a single bold span, placed according to where the first match of a
 * regex splits the string.
 */
package com.zalrelio.marketplace.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

fun TextView.setSpanStyleBold(targetString: String, regexp: String, setInFront: Boolean = false) {
    val spannableString = SpannableString(targetString)
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        if (setInFront) 0 else targetString.split(Regex(regexp))[0].length.coerceAtMost(targetString.length - 1),
        if (setInFront) targetString.split(Regex(regexp))[0].length else targetString.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    this.text = spannableString
}
