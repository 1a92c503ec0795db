/*
 * Back-press callback that commits a transaction removing the overview fragment, then pops its
 * parent manager's back stack; the passed callback is not used.
 */
package dorvatix.animation

import androidx.activity.OnBackPressedCallback
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment

class BackPressDismissHandler(private val fragment: OverviewFragment) :
    Function1<OnBackPressedCallback, Unit> {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.parentFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
        fragment.parentFragmentManager.popBackStack()
    }
}
