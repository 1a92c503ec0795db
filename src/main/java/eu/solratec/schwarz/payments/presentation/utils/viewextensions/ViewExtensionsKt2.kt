/*
 * Helper extensions on views for a payments presentation layer: inflating a layout into a parent,
 * showing chosen views while hiding the rest, checking and hiding the soft keyboard, and showing a
 * styled Snackbar. The functions share no state and may be called in any order.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.DimenRes

internal fun ViewGroup.inflateView(
    @LayoutRes resource: Int,
    attachToRoot: Boolean
): View = LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/**
 * Views found in exceptions become VISIBLE and all others become GONE, so hidden views also give
 * up their layout space.
 */
internal fun Iterable<View>.setVisibleExcept(vararg exceptions: View) {
    forEach { view ->
        view.visibility = if (exceptions.contains(view)) View.VISIBLE else View.GONE
    }
}

/**
 * Returns false both when the keyboard is hidden and when the view has no root insets, for example
 * before it is attached.
 */
internal fun View.isKeyboardVisible(): Boolean =
    ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) == true

internal fun View.hideKeyboard() {
    // API 30 and above use the window insets controller, which is null while detached, so the call
    // then does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    } else {
        val inputMethodManager =
            ContextCompat.getSystemService(context, InputMethodManager::class.java)
        // HIDE_NOT_ALWAYS leaves open a keyboard the user opened explicitly.
        inputMethodManager?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

internal fun View.showSnackbar(
    message: String,
    @ColorRes textColor: Int,
    @ColorRes backgroundColor: Int,
    snackbarDuration: Int,
    btnAction: String?,
    clickListener: View.OnClickListener?
) {
    val snackbar =
        Snackbar.make(this, message, snackbarDuration)
            .setAction(btnAction, clickListener)
    // The cast throws ClassCastException if the snackbar's view is not Material's SnackbarLayout.
    val snackView = snackbar.view as Snackbar.SnackbarLayout
    snackView.setBackgroundColor(context.getColorCompat(backgroundColor))
    val textView: TextView = snackView.findViewById(R.id.snackbar_text)
    textView.setPadding(0, 0, 0, 0)
    textView.maxLines = 2
    textView.text = message
    textView.setTextColor(context.getColorCompat(textColor))
    // The dimension is truncated to whole pixels, and requestLayout applies the new height before
    // show.
    snackView.minimumHeight = context.resources.getDimension(DimenRes.snackbarMinHeight).toInt()
    snackView.requestLayout()
    snackbar.show()
}
