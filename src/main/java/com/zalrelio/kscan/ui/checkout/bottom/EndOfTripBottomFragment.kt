/*
 * Shows an end-of-trip bottom sheet in Compose, driven by the activity-scoped
 * EndOfTripScreenViewModel's uiState. The sheet is composed only while that state is Rescan or
 * Checkout. Its confirm callback reads the state again when it is invoked. Checkout hands off to
 * the shared KScanViewModel and pops this screen, while Rescan asks for the rescan-done overlay.
 * The fragment also supplies its tag and a hidden custom toolbar to its host.
 */
package com.zalrelio.kscan.ui.checkout.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.kscan.ui.KScanViewModel
import com.zalrelio.kscan.ui.checkout.EndOfTripScreenViewModel
import com.zalrelio.kscan.ui.checkout.EndOfTripState
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndOfTripBottomFragment : Hilt_EndOfTripBottomFragment(), KlFragment, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, IFirebasePerformanceTrace, ToolbarModification.TCustomToolbar {

    /**
     * Both view models are scoped to the activity, so their state is shared with the other screens
     * of that activity and outlives this fragment.
     */
    private val viewModel by activityViewModels<EndOfTripScreenViewModel>()
    private val kScanViewModel by activityViewModels<KScanViewModel>()

    companion object {
        private val TAG: String = EndOfTripBottomFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed rather than when the fragment is.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            val state = viewModel.uiState.collectAsState()

            // In any other state the sheet leaves the composition, and nothing is drawn.
            if (state.value is EndOfTripState.Rescan || state.value is EndOfTripState.Checkout)
                BottomSheetView(
                    onConfirm = remember(state, this@EndOfTripBottomFragment, this@apply) {
                        {
                            // The current state is read when the sheet is dismissed or confirmed
                            when (state.value) {
                                // The state can change after the sheet was shown, so these
                                // branches keep the `when` exhaustive and make a late confirm do
                                // nothing.
                                EndOfTripState.Loading, is EndOfTripState.Offline -> Unit
                                is EndOfTripState.Checkout -> {
                                    kScanViewModel.navigateToFareWellScreen()
                                    // Popping uses the nav controller found from the ComposeView,
                                    // after the farewell request has gone to the shared view
                                    // model.
                                    this@apply.findNavController().popBackStack()
                                }
                                is EndOfTripState.Rescan -> viewModel.showConfirmRescanDoneOverlay()
                            }
                        }
                    }
                )
        }

    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = TAG

    /**
     * Each read builds a new toolbar and hides it with gone().
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).apply {
            gone()
        }
    }
}
