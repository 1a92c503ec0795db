/*
 * Hides the soft keyboard for the fragment's focused view, and shows it for an EditText after a
 * delay, returning the posted Runnable so a caller can cancel it with removeCallbacks.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

internal fun Fragment.hideKeyboard() {
    activity?.run {
        // Nothing happens when the fragment has no activity or no view holds focus.
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }
    }
}

internal fun EditText.showKeyboardDelayed(flags: Int = InputMethodManager.SHOW_IMPLICIT, delay: Long = 100L): Runnable {
    val runnable = Runnable {
        this.requestFocus()
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.showSoftInput(this, flags)
    }
    postDelayed(runnable, delay)
    return runnable
}
