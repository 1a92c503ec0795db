/*
 * TextView helpers that fix the text size, apply a style or colour, and cap the line count to what
 * fits in the measured height.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.TextViewCompat

internal fun TextView.setFixedTextSize(textSize: Float) {
    // Turns auto-sizing off first, so the pixel size set next is not overridden.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

internal fun TextView.setMaxLinesToEllipsize(): OneShotPreDrawListener {
    return OneShotPreDrawListener.add(this) {
        val availableHeight = measuredHeight - paddingTop - paddingBottom
        val lineHeight = lineHeight
        // Integer division keeps only whole lines. For example, 100 px free at 24 px per line
        // gives 4.
        val lineCount = availableHeight / lineHeight
        maxLines = lineCount
    }
}

internal fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

internal fun TextView.setTextColorRes(@ColorRes colorResId: Int) {
    setTextColor(ContextCompat.getColor(context, colorResId))
}
