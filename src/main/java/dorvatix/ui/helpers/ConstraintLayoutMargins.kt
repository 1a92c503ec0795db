/*
 * Sets a top margin of -8 dp or zero, converted to pixels.
 */
package dorvatix.ui.helpers

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout

fun ConstraintLayout.applyTopMargin(topMargin: Boolean) {
    val topDp = if (topMargin) -8 else 0
    val params = (layoutParams as ConstraintLayout.LayoutParams)
    // Left, right and bottom margins are reset to zero; at density 2, -8 dp gives -16 px.
    params.setMargins(
        0,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            topDp.toFloat(),
            context.resources.displayMetrics
        ).toInt(),
        0,
        0
    )
    layoutParams = params
}
