/*
 * Hosts the end-of-trip screen, which mixes a view layout holding two child fragments with two
 * Compose views that are redrawn from the activity-scoped EndOfTripScreenViewModel state.
 * onViewCreated adds the child fragments once and starts collecting uiState on the view lifecycle.
 * Each emission replaces the content of both Compose views: the fullscreen view shows loading and
 * rescan overlays, and the middle view shows checkout, rescan or offline content. onResume asks
 * the view model to reset and reload, and onPause notifies it. Back presses and exit buttons go
 * through the shared KScanViewModel before popping the back stack.
 */
package com.zalrelio.kscan.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.kscan.R
import com.zalrelio.kscan.databinding.FragmentEndOfTripBinding
import com.zalrelio.kscan.ui.KScanViewModel
import com.zalrelio.kscan.ui.checkout.bottom.EndOfTripBottomFragment
import com.zalrelio.kscan.ui.checkout.middle.EndOfTripMiddleContent
import com.zalrelio.kscan.ui.checkout.rescan.RescanFinishedConfirmationOverlay
import com.zalrelio.kscan.ui.checkout.rescan.RescanOverlay
import com.zalrelio.kscan.ui.checkout.top.EndOfTripTopFragment
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.elviren.selfscan.shared.eot.EotScreenContent
import com.elviren.selfscan.shared.eot.EotUiState
import com.elviren.selfscan.shared.ui.common.SelfscanTheme
import com.elviren.selfscan.shared.ui.common.components.LoadingIndicator
import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_EndOfTripFragment, so the annotation and this superclass, which receives the
 * layout id, must stay together.
 */
@AndroidEntryPoint
class EndOfTripFragment : Hilt_EndOfTripFragment(R.layout.fragment_end_of_trip), BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, KlFragment,
    IFirebasePerformanceTrace, ToolbarModification.TCustomToolbar,
    CustomBack {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views after they
     * are destroyed; the collector reads it with safe calls for the same reason.
     */
    private var viewBinding: FragmentEndOfTripBinding? = null

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with anything else in that activity using them.
     */
    private val viewModel: EndOfTripScreenViewModel by activityViewModels()
    private val kScanViewModel: KScanViewModel by activityViewModels()


    companion object {
        // The fully qualified class name, returned by getFragmentTag.
        private val TAG = EndOfTripFragment::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = FragmentEndOfTripBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation; the tag checks inside loadFragments keep restored child
        // fragments from being added twice.
        loadFragments()
        composableScreen()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen always starts from a reloaded state
        // rather than the last one.
        viewModel.resetAndReload()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onBack(isCustomEnabled: Boolean): Boolean {
        // Back is consumed but ignored while rescanning
        val isRescan = viewModel.uiState.value is EndOfTripState.Rescan
        // Reads the state current at the moment of the press, so a rescan in progress blocks
        // leaving the screen.
        if (isRescan.not()) {
            kScanViewModel.handleBackNavigation()
            findNavController().popBackStack()
        }
        // Returns true on both paths, so the press is reported handled even when nothing happens
        // during a rescan.
        return true
    }

    private fun composableScreen() {
        // Tied to viewLifecycleOwner, so collection is cancelled when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                viewBinding?.endOfTripFullscreenView?.apply {
                    // Each emission calls setContent again, replacing the previous composition;
                    // the strategy disposes it when the view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        SelfscanTheme {
                            when (state) {
                                // Only Loading and Rescan draw anything in the fullscreen view;
                                // Checkout and Offline leave it empty.
                                EndOfTripState.Loading -> LoadingIndicator()
                                is EndOfTripState.Checkout -> {
                                    // Checkout full screen state not being used
                                }

                                is EndOfTripState.Rescan -> RenderRescanOverlay(
                                    state.overlay,
                                    state.data
                                )

                                is EndOfTripState.Offline -> {
                                    // Full screen offline state not being used
                                }
                            }
                        }
                    }
                }

                viewBinding?.endOfTripQrCodeView?.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // Built on each composition but applied only to the offline content below.
                        val modifier = Modifier.customShadow(
                            shadowPosition = ShadowPosition.TOP,
                        )

                        SelfscanTheme {
                            when (state) {
                                is EndOfTripState.Checkout -> EndOfTripMiddleContent(state.data)
                                is EndOfTripState.Rescan -> EndOfTripMiddleContent(state.data)
                                // Loading leaves the middle view empty while the fullscreen view
                                // shows the indicator.
                                EndOfTripState.Loading -> {
                                }

                                is EndOfTripState.Offline -> EotScreenContent(
                                    state = EotUiState.Offline,
                                    headerText = "",
                                    bodyText = "",
                                    onRetryClick = state.offlineRetryButtonAction,
                                    onBackClick = {
                                        kScanViewModel.handleBackNavigation()
                                        findNavController().popBackStack()
                                    },
                                    modifier = modifier,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun RenderRescanOverlay(
        overlay: RescanOverlay,
        data: CheckOutData
    ) {
        // None draws nothing, so a Rescan state without an overlay shows only the middle content.
        when (overlay) {
            RescanOverlay.None -> Unit
            RescanOverlay.InitialInfo -> {
                // Hiding the overlay goes through the view model; the resulting new state reaches
                // this view through the uiState collector.
                RescanOverlay(
                    Modifier,
                    { viewModel.hideInitialRescanOverlay() },
                    data.qrCode,
                    data.customerId,
                    data.customerName
                )
            }

            // Confirmation either finishes the trip or only dismisses the overlay.
            RescanOverlay.Confirmation -> {
                RescanFinishedConfirmationOverlay(
                    Modifier,
                    {
                        // Navigation is requested on the shared view model first, then this screen
                        // is popped.
                        kScanViewModel.navigateToFareWellScreen()
                        findNavController().popBackStack()
                    },
                    { viewModel.hideConfirmRescanDoneOverlay() }
                )
            }
        }
    }

    private fun loadFragments() {
        //top
        val endOfTripTopFragment = EndOfTripTopFragment()
        // A new instance is built on every call but added only when no fragment with its tag is
        // registered, as after recreation the manager already restores it; otherwise the instance
        // is discarded.
        if (childFragmentManager.findFragmentByTag(endOfTripTopFragment.getFragmentTag()) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.end_of_trip_top_fragment_container,
                    endOfTripTopFragment.getFragment(),
                    endOfTripTopFragment.getFragmentTag()
                )
                .commit()
        }
        //bottom
        val endOfTripBottomFragment = EndOfTripBottomFragment()
        // Same guard as the top fragment, for the bottom container.
        if (childFragmentManager.findFragmentByTag(endOfTripBottomFragment.getFragmentTag()) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.end_of_trip_bottom_fragment_container,
                    endOfTripBottomFragment.getFragment(),
                    endOfTripBottomFragment.getFragmentTag()
                )
                .commit()
        }
    }

    /**
     * Uses the class name, so there is at most one tag per class.
     */
    override fun getFragmentTag(): String = TAG

    override fun getFragment(): Fragment = this

    /**
     * The getter builds a new toolbar on every access and hides it with gone().
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(context).apply { gone() }
    }
}
