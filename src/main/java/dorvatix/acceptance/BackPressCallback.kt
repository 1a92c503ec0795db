/*
 * Handles back presses on the acceptance screen: they are ignored while loading is shown,
 * otherwise the fragment closes.
 */
package dorvatix.acceptance

import android.view.View
import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(private val fragment: AcceptanceFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val binding = fragment.binding!!
        if (binding.loading.visibility == View.VISIBLE) return
        // Disabled first so this callback stops intercepting later back presses.
        callback.isEnabled = false
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        fragment.parentFragmentManager.popBackStack()
    }
}
