/*
 * Fixes a TextView's text size, fits its line count to its height, and applies style or color
 * resources through compat wrappers.
 */
package at.privatra.sdk.bluecodesdk.presentation.extensions

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.TextViewCompat

fun TextView.setFixedTextSize(textSize: Float) {
    // Autosizing is turned off first so it cannot override the fixed pixel size set next.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
    )
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}

fun TextView.setMaxLinesToEllipsize(): OneShotPreDrawListener =
    OneShotPreDrawListener.add(this, object : Runnable {
        override fun run() {
            // Runs once before the first draw, when sizes are known: 100 px of height minus 10 px
            // of padding at 30 px per line gives 3 lines.
            maxLines = (measuredHeight - paddingTop - paddingBottom) / lineHeight
        }
    })

fun TextView.setTextAppearanceCompat(@StyleRes resId: Int) = TextViewCompat.setTextAppearance(this, resId)

fun TextView.setTextColorRes(@ColorRes colorResId: Int) {
    setTextColor(ContextCompat.getColor(context, colorResId))
}
