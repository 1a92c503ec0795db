package com.zalrelio.umbrella.onboarding.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.umbrella.loading.showErrorDialog
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel.NavigationTarget
import com.zalrelio.umbrella.onboarding.settings.UmbrellaSettingsViewModel.ResultState
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.annotation.TrackState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@TrackState(pageName = "", featureType = "Cyber Protection", pageType = "Cyber Protection Settings")
@AndroidEntryPoint
class UmbrellaSettingsFragment : Fragment(), KlFragment, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton, BNoBottomBar {

    private val viewModel: UmbrellaSettingsViewModel by viewModels()

    @Inject lateinit var bottomNavigation: BottomNavigation
    @Inject lateinit var viewManager: ViewManager
    @Inject lateinit var umbrellaAnalyticsManager: UmbrellaAnalyticsManager

    /**
     * Read from the arguments on every access. If the fragment was not created through
     * newInstance, the arguments are null and the cast throws.
     */
    private val entryPoint: UmbrellaEntryPoint
        get() = arguments?.getSerializable(ENTRY_POINT) as UmbrellaEntryPoint

    override fun getCustomToolbar(): Toolbar {
        // A hidden toolbar is supplied so that the host shows no toolbar above this screen.
        return Toolbar_.build(context).also {
            it.visibility = View.GONE
        }
    }
    override fun getFragment(): Fragment = this
    override fun getFragmentTag() = UmbrellaSettingsFragment::class.java.simpleName

    companion object {
        private const val ENTRY_POINT = "ENTRY_POINT"

        fun newInstance(entryPoint: UmbrellaEntryPoint): UmbrellaSettingsFragment {
            return UmbrellaSettingsFragment().apply {
                // The entry point is stored in the arguments, so it is restored along with the
                // fragment.
                arguments = bundleOf(ENTRY_POINT to entryPoint)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view lifecycle, not the window
            // attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Surface(Modifier.fillMaxSize()) {
                        // Until account data arrives, the screen renders with empty email and
                        // phone.
                        when (val state = viewModel.resultFlow.collectAsState(initial = UmbrellaSettingsViewModel.ResultState.Initial).value) {
                            ResultState.Initial -> UmbrellaSettingsScreen(
                                "",
                                "",
                                { viewModel.onBackClick() },
                                { viewModel.onDeleteClick() },
                                umbrellaAnalyticsManager
                            )
                            is ResultState.AccountData -> UmbrellaSettingsScreen(
                                state.accountInfo.emailAddress,
                                state.accountInfo.phoneNumber,
                                { viewModel.onBackClick() },
                                { viewModel.onDeleteClick() },
                                umbrellaAnalyticsManager
                            )
                        }
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so navigation commands are dropped once the view is
        // destroyed instead of acting on a detached screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationCommand.collectLatest {
                when (it) {
                    NavigationTarget.Back -> viewManager.back()
                    NavigationTarget.Error -> {
                        showErrorDialog(requireContext(), viewManager)
                    }
                    NavigationTarget.Home -> {
                        when (entryPoint) {
                            UmbrellaEntryPoint.HOME -> {
                                // The stack is cleared before switching tabs so that no Umbrella
                                // screens remain behind the tab the flow was entered from.
                                viewManager.clearViewStack()
                                bottomNavigation.goToHome()
                            }

                            UmbrellaEntryPoint.PROFILE -> {
                                viewManager.clearViewStack()
                                bottomNavigation.goToProfile()
                            }
                        }
                    }
                }
            }
        }

        // Requested after the collector is launched. lifecycleScope dispatches on the main thread
        // immediately, so collection is already running when the view model starts loading.
        viewModel.updateAccountData()
    }
}
