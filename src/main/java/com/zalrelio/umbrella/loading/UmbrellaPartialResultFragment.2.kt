package com.zalrelio.umbrella.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.onBackPress
import com.zalrelio.umbrella.onboarding.result.UmbrellaResultListFragment
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsFragment
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@TrackState(
    featureType = "Cyber Protection",
    pageName = "",
    pageType = "Cyber Protection Intermediate Result"
)
@AndroidEntryPoint
class UmbrellaPartialResultFragment :
    Fragment(),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    BNoBottomBar {

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"

        fun newInstance(entryPoint: UmbrellaEntryPoint): UmbrellaPartialResultFragment =
            UmbrellaPartialResultFragment().apply {
                // Read back with getSerializable, so the entry point must stay Serializable.
                arguments = bundleOf(ENTRY_POINT to entryPoint)
            }
    }

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var analyticsManager: UmbrellaAnalyticsManager

    private val viewModel by viewModels<UmbrellaPartialResultViewModel>()
    /**
     * Throws if the fragment was not created through newInstance, because a missing argument casts
     * null to a non-null type.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint
    override val fragment: Fragment
        get() = this
    override val fragmentTag: String
        get() = UmbrellaPartialResultFragment::class.java.simpleName

    override fun getCustomToolbar(): Toolbar =
        Toolbar_.build(context).apply { visibility = View.GONE }

    /**
     * Returning true tells the host the back press is consumed, so it does no back handling of its
     * own. Navigation depends on the entry point.
     */
    override fun onBackPressHandled(): Boolean {
        onBackPress(entryPoint, bottomNavigation, viewManager)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, rather
            // than until the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        UmbrellaPartialResultScreen(
                            viewModel = viewModel,
                            viewManager = viewManager,
                            analyticsManager = analyticsManager
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, not once per fragment instance.
        viewModel.startLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle, so commands stop being collected once the view is
            // destroyed. collectLatest drops a pending handler if a newer target arrives.
            viewModel.navigationCommand.collectLatest { target ->
                when (target) {
                    UmbrellaPartialResultViewModel.NavigationTarget.ResultList ->
                        viewManager.showOnTop(UmbrellaResultListFragment.newInstance(entryPoint))

                    UmbrellaPartialResultViewModel.NavigationTarget.Settings ->
                        viewManager.showOnTop(UmbrellaSettingsFragment.newInstance(entryPoint))

                    UmbrellaPartialResultViewModel.NavigationTarget.Back ->
                        onBackPress(entryPoint, bottomNavigation, viewManager)
                }
            }
        }
        val connectedToInternet = viewModel.isConnectedToInternet()
        lifecycleScope.launch {
            // Connectivity is only observed while the fragment is at least STARTED. Collection
            // restarts on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectedToInternet.collect { isConnected ->
                    if (isConnected) {
                        // Allowing state loss avoids an exception if the state has already been
                        // saved.
                        dialog?.dismissAllowingStateLoss()
                        dialog = null
                    } else {
                        dialog = NoInternetDialog_
                            .builder()
                            .build()
                        // Without a fragment manager the dialog is built but never shown.
                        viewManager.getContextDependentFragmentManager()?.let {
                            dialog?.safeShow(it, dialog?.tag)
                        }
                    }
                }
            }
        }
    }

    private var dialog: NoInternetDialog? = null
}
