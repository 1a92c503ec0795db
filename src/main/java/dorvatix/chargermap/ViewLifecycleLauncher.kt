/*
 * Shows the presenter's messages as a compose chip while the fragment's view is at least started.
 * The outer invoke restarts the collection each time the view lifecycle reaches STARTED. The
 * nested collector writes each non-null message into the message view.
 */
package dorvatix.chargermap

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.literals.LiteralsComposables

/**
 * Collects the presenter's messages while the fragment's view is at least started.
 */
class ViewLifecycleLauncher(
    private val fragment: ChargerMapFragment,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed. It cancels the
        // collection when the view drops below STARTED and starts a fresh one when it returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateFlowCollector(fragment).invoke()
        }
    }

    /**
     * Collects the presenter's message flow and shows each non-null message
     * in the compose message view on the map.
     */
    class StateFlowCollector(
        private val fragment: ChargerMapFragment,
    ) {
        suspend operator fun invoke() {
            fragment.presenter.getFlow().collect(ComposeMessageCollector(fragment))
        }

        class ComposeMessageCollector(
            private val fragment: ChargerMapFragment,
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                val messageView: ComposeView = fragment.binding!!.messageView
                // A null message changes nothing, so the view keeps its last content and
                // visibility.
                if (value != null) {
                    messageView.setVisibility(android.view.View.VISIBLE)
                    // The composition is disposed when the view tree's lifecycle is destroyed.
                    messageView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    LiteralsComposables.setContentWithLiterals(messageView) {
                        StampcardChipContent(label = value, viewModel = fragment)
                    }
                }
            }
        }
    }
}
