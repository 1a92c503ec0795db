/*
 * Small view helpers that set alpha together with clickability and visibility for a group, and
 * that restyle a long Snackbar's layout and text before showing it.
 */
package dorvatix.common

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.emobility.R

/**
 * Values from 0.1 to 1.0 inclusive are applied and keep the view clickable. Any other value, such
 * as 0.05 or 1.5, makes the view fully transparent and unclickable.
 */
internal fun View.setEnabledAlpha(value: Float) = when (value) {
    in 0.1..1.0 -> {
        alpha = value
        isClickable = true
    }

    else -> {
        alpha = 0F
        isClickable = false
    }
}

internal fun List<View>.setVisibleOnly(vararg visibleViews: View) {
    // Views passed as visible but absent from this list are left untouched.
    forEach { view ->
        when (view) {
            in visibleViews -> view.visibility = View.VISIBLE
            else -> view.visibility = View.GONE
        }
    }
}

internal fun View.showSnackbar(message: String, @ColorRes messageTextColor: Int, @ColorRes backgroundColor: Int) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        (view as Snackbar.SnackbarLayout).apply {
            setBackgroundColor(ContextCompat.getColor(this@showSnackbar.context, backgroundColor))
            findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
                setPadding(0, 0, 0, 0)
                maxLines = 2
                text = message
                setTextColor(ContextCompat.getColor(this@showSnackbar.context, messageTextColor))
            }
            // The minimum height comes from dimension a, and requestLayout makes the padding and
            // height changes take effect.
            minimumHeight = this@showSnackbar.context.resources.getDimension(R.dimen.a).toInt()
            requestLayout()
        }
        show()
    }
}
