/*
 * Sets the view's top margin to -8 dp when the condition holds, else 0, converted to pixels with
 * the display density, and resets the other margins to 0; at density 2, -8 dp becomes -16 px.
 */
package dorvatix.views

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout

internal fun ConstraintLayout.setTopMarginOffset(condition: Boolean) {
    val negativeMarginDp = if (condition) -8 else 0
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.setMargins(
        0,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            negativeMarginDp.toFloat(),
            context.resources.displayMetrics
        ).toInt(),
        0,
        0
    )
    // Assigning the params back applies the new margin to the view.
    layoutParams = params
}
