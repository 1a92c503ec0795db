/*
 * Kotlin extensions for parsing colors, turning empty strings into null, appending clickable links
 * and stripping accents, each standalone.
 */
@file:JvmName("StringUtilsKt")

package com.zalrelio.util

import android.graphics.Color
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.text.Normalizer

fun String.parseHexCodeToColor(): Int? {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

fun String?.getIfAvailable(): String? {
    return if (this.isNullOrEmpty()) null else this
}

inline fun SpannableStringBuilder.appendLink(text: String, crossinline onClick: () -> Unit): SpannableStringBuilder {
    append(text)
    val clicked = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Assumes the span sits in a TextView with Spannable text; moving the selection to 0
            // and invalidating runs before onClick.
            val s = (view as TextView).text
            Selection.setSelection(s as Spannable, 0)
            view.invalidate()
            onClick.invoke()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = true
        }
    }
    // Covers just the appended range, from the old length to the new one.
    setSpan(clicked, length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun CharSequence.unAccent(): String {
    // NFD splits "é" into "e" plus a combining mark, which the regex then removes.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    return pattern.replace(temp, "")
}
