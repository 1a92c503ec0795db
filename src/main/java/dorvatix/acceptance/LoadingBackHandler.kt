/*
 * Builds a back-press callback body that does nothing while the content layout is visible, and
 * otherwise closes this fragment.
 */
package dorvatix.acceptance

import android.view.View
import androidx.activity.OnBackPressedCallback

val AcceptanceFragment.loadingBackHandler: (OnBackPressedCallback) -> Unit
    get() = { handler ->
        when (binding!!.contentLayout.visibility) {
            View.VISIBLE -> {
                // Back presses are ignored while loading
            }
            else -> {
                // Disabled first so this callback stops intercepting back presses after the
                // removal.
                handler.isEnabled = false
                parentFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()

                parentFragmentManager.popBackStack()
            }
        }
    }
