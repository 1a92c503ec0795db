/*
 * Each time the fragment's view lifecycle reaches STARTED, runs the block below, which sets a
 * toolbar menu item's visibility from the values given to k's lambda.
 */
package dorvatix.chargermap

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import eu.solratec.schwarz.emobility.LayoutIds
import kotlinx.coroutines.flow.k
import kotlinx.coroutines.flow.s

class LoginObserverCoroutine(
    private val fragment: ChargerMapFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Menu item is shown only while the user is logged in
            fragment.isLoggedInUseCase.invoke().s().k {
                    // binding!! throws if the view binding is null when a value arrives.
                    fragment.binding!!.toolbar.menu.findItem(
                        LayoutIds.LayoutSecondary
                    ).isVisible = it
            }
        }
    }
}
