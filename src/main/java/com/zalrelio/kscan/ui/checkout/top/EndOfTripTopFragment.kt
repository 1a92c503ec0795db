/*
 * Shows the end-of-trip screen as Compose content inside a fragment, drawing a header whose back
 * button and trailing content depend on the state held by a view model shared with the activity.
 * Loading draws nothing. Checkout and Offline get a working back button that calls
 * KScanViewModel.handleBackNavigation and then pops the navigation back stack. Rescan gets a
 * disabled back button. The fragment also implements several navigation and toolbar interfaces:
 * its tag is the class name, both back callbacks return false, and its custom toolbar is built and
 * passed through gone().
 */
package com.zalrelio.kscan.ui.checkout.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.KScanViewModel
import com.zalrelio.kscan.ui.checkout.EndOfTripScreenViewModel
import com.zalrelio.kscan.ui.checkout.EndOfTripState
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.elviren.selfscan.shared.ui.common.ScreenHeader
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EndOfTripTopFragment : Hilt_EndOfTripTopFragment(), BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, KlFragment, KlCustomBackHandling,
    IFirebasePerformanceTrace, ToolbarModification.TCustomToolbar, CustomBack {

    /**
     * Both view models are scoped to the host activity, so they outlive this fragment and are the
     * same instances other fragments of that activity get.
     */
    private val viewModel: EndOfTripScreenViewModel by activityViewModels()
    private val kScanViewModel: KScanViewModel by activityViewModels()

    override fun getFragmentTag(): String = TAG

    /**
     * Returns false and does nothing else; the isCustomEnabled overload below behaves the same
     * whatever its argument.
     */
    override fun onBack(): Boolean {
        return false
    }

    override fun onBack(isCustomEnabled: Boolean): Boolean {
        return false
    }

    override fun getFragment(): Fragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle owner, which for a
        // fragment is its view lifecycle, rather than to detaching from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // collectAsState with no initial value needs a StateFlow, so uiState starts with its
            // current value, and each new value recomposes this block.
            val state by viewModel.uiState.collectAsState()

            when (state) {
                EndOfTripState.Loading -> {
                    // There won't be any UI for the loading screen
                }

                is EndOfTripState.Checkout,
                is EndOfTripState.Offline -> {
                    // The view model is told about the back navigation before popBackStack runs,
                    // and both happen only in the Checkout and Offline states.
                    ScreenHeader(
                        modifier = Modifier,
                        title = stringResource(R.string.mss2_eot_title),
                        navigationIcon = {
                            AppBarNavigationButton(
                                painter = painterResource(R.drawable.ic_back),
                                onClick = {
                                    kScanViewModel.handleBackNavigation()
                                    findNavController().popBackStack()
                                }
                            )
                        },
                        trailing = { checkoutContent(state) }
                    )
                }

                is EndOfTripState.Rescan -> {
                    // In Rescan the back icon is still shown but disabled with an empty click
                    // handler, so the header keeps the same layout while leaving is blocked.
                    ScreenHeader(
                        modifier = Modifier,
                        title = stringResource(R.string.mss2_eot_title),
                        navigationIcon = {
                            // Placeholder button without an action
                            AppBarNavigationButton(
                                disabled = true,
                                painter = painterResource(R.drawable.ic_back),
                                onClick = {}
                            )
                        },
                        trailing = { rescanContent(state) }
                    )
                }
            }
        }
    }

    /**
     * Each read builds a new toolbar from the current context and calls gone() on it before
     * returning it.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).also { it.gone() }

    companion object {
        /**
         * Fully qualified class name, for example
         * com.zalrelio.kscan.ui.checkout.top.EndOfTripTopFragment, returned by getFragmentTag.
         */
        private val TAG = EndOfTripTopFragment::class.java.name
    }
}
