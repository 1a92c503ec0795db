/*
 * Sets or clears only the strike-through paint flag, leaving the text view's other paint flags
 * unchanged.
 */
package dorvatix.views

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView

internal fun AppCompatTextView.setStrikeThrough(condition: Boolean) {
    paintFlags = if (condition) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
