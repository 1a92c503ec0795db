/*
 * Shows an overlay chip for each message from the presenter's loggedInFlow while the fragment's
 * view is started. collect() suspends and runs the flow collection inside repeatOnLifecycle. That
 * collection is cancelled when the view drops below STARTED and starts again on the next start.
 * Each non-null message replaces the overlay's Compose content; a null message changes nothing.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.literals.ComposeHost

class ChargersLifecycleCollector(private val fragment: ChargerMapFragment) {

    suspend fun collect() {
        // repeatOnLifecycle returns only when the view lifecycle is destroyed, so the caller's
        // coroutine stays suspended until then.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ChargersFlowCollector(fragment).collect()
        }
    }

    class ChargersFlowCollector(private val fragment: ChargerMapFragment) {

        class ChargersMessageCollector(private val fragment: ChargerMapFragment) : FlowCollector<String?> {
            override suspend fun emit(message: String?) {
                // The !! throws if the fragment's binding is null when a message arrives.
                val binding = fragment.binding!!
                message?.let { msg ->
                    binding.overlayComposeView.apply {
                        visibility = View.VISIBLE
                        // The composition is disposed when the view tree's lifecycle is destroyed,
                        // not on detach.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        ComposeHost.setContentWithLiterals(this) {
                            StampcardChipContent(msg, fragment)
                        }
                    }
                }
            }
        }

        suspend fun collect() {
            fragment.presenter.loggedInFlow.collect(ChargersMessageCollector(fragment))
        }
    }

}
