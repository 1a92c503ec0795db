/*
 * Keyboard helpers: one hides the soft keyboard for the focused view in the fragment's activity,
 * and the other shows it for an EditText after a delay.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Hides the keyboard for the currently focused view.
 */
internal fun Fragment.hideKeyboard() {
    // Does nothing when the fragment is detached or no view has focus.
    val fragmentActivity = activity ?: return
    val view = fragmentActivity.currentFocus ?: return
    val token = view.windowToken
    val inputManager =
        fragmentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)!! as InputMethodManager
    inputManager.hideSoftInputFromWindow(token, 0)
}

internal fun EditText.showKeyboardDelayed(flags: Int = InputMethodManager.SHOW_IMPLICIT, delay: Long = 100): Runnable {
    val showKeyboard = Runnable {
        requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(this, flags)
    }
    // The delay, 100 ms by default, lets the view take focus first. The returned Runnable lets
    // callers cancel the pending request with removeCallbacks.
    postDelayed(showKeyboard, delay)
    return showKeyboard
}
