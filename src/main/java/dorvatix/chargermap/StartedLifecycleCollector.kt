/*
 * Suspends until the view lifecycle is destroyed. Meanwhile, while the view is started, it keeps
 * the toolbar item's visibility in step with the login state.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import eu.solratec.schwarz.emobility.LayoutIds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/** Shows the toolbar menu item only while the user is logged in. */
internal suspend fun ChargerMapFragment.StartedLifecycleCollector() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Repeated equal states are skipped. Collection is cancelled when the view drops below
        // STARTED and restarted when it returns.
        isLoggedInUseCase().distinctUntilChanged().collectLatest { isLoggedIn ->
            binding!!.toolbar.menu.findItem(LayoutIds.LayoutSecondary).isVisible =
                isLoggedIn
        }
    }
}
