package dorvatix.state

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.emobility.DimenIds

/**
 * A function to set the alpha (opacity) of a [View].
 *
 * @param alpha The alpha value as a float ranging from 0.1 to 1,
 * which if outside this range sets the view's alpha to zero and
 * makes it not clickable.
 */
fun View.setViewAlpha(alpha: Float) {
    // Values below 0.1, such as 0.05, count as out of range and hide the view fully, not partly.
    when (alpha.toDouble()) {
        in 0.1..1.0 -> {
            this.alpha = alpha
            isClickable = true
        }
        else -> {
            this.alpha = 0f
            // Hidden views also stop taking clicks so an invisible view cannot be tapped.
            isClickable = false
        }
    }
}

/**
 * Creates and displays a [Snackbar] inside a view, e.g. on top of
 * a fragment.
 *
 * @param message The message of the [Snackbar].
 * @param textColor Color of the text.
 * @param backgroundColor Color of the background.
 */
fun View.showSnackbar(message: String, textColor: Int, backgroundColor: Int) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    val snackbarView = snackbar.view
    // This cast throws if the snackbar's view is not a SnackbarLayout.
    val snackbarLayout = snackbarView as Snackbar.SnackbarLayout
    snackbarLayout.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    val textView =
        snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
    // Clearing padding and limiting lines keeps two-line messages within the minimum height set
    // below.
    textView.setPadding(0, 0, 0, 0)
    textView.maxLines = 2
    textView.text = message
    textView.setTextColor(ContextCompat.getColor(context, textColor))
    snackbarLayout.minimumHeight = context.resources.getDimension(DimenIds.SpacingDefault).toInt()
    // A new layout pass is needed to apply the changed minimum height.
    snackbarLayout.requestLayout()
    snackbar.show()
}

/**
 * Allows determining the visibility of a [List] of [View]s by
 * passing [View]s that should be visible. The other [View]s of
 * the [List] will be set to gone.
 *
 * @param visibleViews The views that should be visible in the
 * specified [List] of views.
 */
fun List<View>.setVisibleViews(vararg visibleViews: View) {
    this.forEach {
        // Views missing from the list are left unchanged; passing no views hides every view in the
        // list.
        it.visibility = if (visibleViews.contains(it)) View.VISIBLE else View.GONE
    }
}
