/*
 * Handles a back press on the overview screen by removing that fragment in a transaction and then
 * popping its parent's back stack.
 */
package dorvatix.charging

import androidx.activity.OnBackPressedCallback
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment

class BackPressCallback(
    private val fragment: OverviewFragment
) : Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        fragment.parentFragmentManager.popBackStack()
    }
}
