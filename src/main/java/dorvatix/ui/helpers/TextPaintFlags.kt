/*
 * Sets or clears only the strike-through bit of the text paint flags, leaving other flags intact.
 */
package dorvatix.ui.helpers

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.setStrikeThrough(strikeThrough: Boolean) {
    paintFlags = if (strikeThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
