/*
 * View helpers that toggle visibility across a group, hide the keyboard, inflate layouts, check
 * whether the keyboard is shown, and show styled snackbars. The keyboard helpers use window insets
 * where the platform offers them and fall back to InputMethodManager on older releases.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getColor
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.google.android.material.snackbar.Snackbar
import eu.solratec.schwarz.payments.R

internal fun Iterable<View>.setVisibilityExcept(vararg exceptions: View?) {
    // A view is visible only if it appears in exceptions, compared by equality; with no
    // exceptions, every view is hidden.
    forEach { it.isVisible = exceptions.contains(it) }
}

internal fun View.hideIme() {
    // From API 30 the view's insets controller hides the keyboard; if the view has no controller,
    // nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        if (windowInsetsController != null) {
            windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
        }
    } else {
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

internal fun ViewGroup.inflateView(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean
): View = LayoutInflater.from(this.context).inflate(layoutRes, this, attachToRoot)

internal fun View.isImeVisible() =
    ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) == true

internal fun View.showSnackbar(
    message: String,
    colorText: Int,
    colorBg: Int,
    duration: Int,
    actionText: String?,
    actionListener: View.OnClickListener?
) {
    val snackBar = Snackbar.make(this, message, duration)
        .setAction(actionText, actionListener)

    val snackBarView = snackBar.view as Snackbar.SnackbarLayout
    snackBarView.apply {
        // colorBg and colorText are color resource ids, resolved against this view's context.
        setBackgroundColor(getColor(this@showSnackbar.context, colorBg))
    }
    val textView =
        snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView.apply {
        updatePadding(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0
        )
        maxLines = 2
        text = message
        setTextColor(getColor(this@showSnackbar.context, colorText))
    }

    // The minimum height comes from a dimension resource, and requestLayout applies it.
    val height = context.resources.getDimension(R.dimen.snackbar_min_height).toInt()
    snackBarView.apply {
        minimumHeight = height
        requestLayout()
    }

    snackBar.show()
}

/**
 * Snackbar with an optional action: [actionColor] and [messageTextColor] are colour resources; the
 * action (shown only with an [actionMessage]) runs [action].
 */
internal fun View.showSnackbar(
    message: String,
    actionMessage: String?,
    length: Int,
    actionColor: Int,
    messageTextColor: Int,
    action: () -> Unit
) {
    val snackBar = Snackbar.make(this, message, length)
        .setAction(actionMessage) { action() }
        .setActionTextColor(getColor(context, actionColor))
        .setTextColor(getColor(context, messageTextColor))
    snackBar.show()
}
