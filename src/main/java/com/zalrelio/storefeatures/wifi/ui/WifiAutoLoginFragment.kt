/*
 * Hosts the Wi-Fi auto-login Compose screen inside a fragment and turns one-shot events from the
 * view model into navigation. onCreateView builds a ComposeView whose content starts collecting
 * viewModel.events and renders WifiAutoLoginScreen with the same view model. Back presses also go
 * through the view model, so every exit arrives as a NavigateBack event handled in collectEvents.
 * The custom toolbar this fragment supplies is hidden.
 */
package com.zalrelio.storefeatures.wifi.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarHandler
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WifiAutoLoginFragment : Hilt_WifiAutoLoginFragment(), KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {
    private val viewModel: WifiAutoLoginViewModel by viewModels()

    @Inject
    internal lateinit var bottomNavigation: BottomNavigation

    @Inject
    internal lateinit var toolbarHandler: ToolbarHandler

    @Inject
    internal lateinit var viewManager: ViewManager

    /**
     * Returning true marks the press as consumed; the actual navigation happens later, when the
     * resulting NavigateBack event is collected.
     */
    override fun onBackPressHandled(): Boolean {
        viewModel.navigateBack()
        return true
    }

    @Suppress("ReturnCount")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle also cancels the LaunchedEffect below, which
            // ends event collection when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The Unit key starts collection once per composition, so recompositions do not
                // start a second collector.
                LaunchedEffect(Unit) {
                    collectEvents()
                }

                WifiAutoLoginScreen(
                    this@WifiAutoLoginFragment.viewModel,
                )
            }
        }
    }

    /**
     * Suspends for as long as the flow keeps emitting and returns only when it completes or the
     * coroutine is cancelled.
     */
    private suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is WifiAutoLoginEvents.NavigateToWifiSettings -> {
                    val wifiSettingsIntent =
                        Intent(Settings.ACTION_WIFI_SETTINGS)
                    // If the fragment is detached the context is null and the event is dropped.
                    // The resolveActivity check skips the launch when no activity handles the
                    // Wi-Fi settings intent.
                    context?.let { ctx ->
                        if (wifiSettingsIntent.resolveActivity(ctx.packageManager) != null) {
                            context?.startActivity(wifiSettingsIntent)
                        }
                    }
                }

                is WifiAutoLoginEvents.NavigateBack -> {
                    // With profile V2 the fragment just pops itself off the nav stack. Otherwise
                    // the view stack is cleared first, then the profile tab is opened.
                    if (viewModel.isProfileV2Enabled()) {
                        findNavController().popBackStack()
                    } else {
                        viewManager.clearViewStack()
                        bottomNavigation.goToProfile()
                    }
                }
            }
        }
    }

    /**
     * Each access builds a new toolbar, set to GONE so nothing is displayed.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context)
            .apply {
                visibility = View.GONE
            }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = TAG

    companion object {
        private val TAG = WifiAutoLoginFragment::class.java.simpleName
    }
}
