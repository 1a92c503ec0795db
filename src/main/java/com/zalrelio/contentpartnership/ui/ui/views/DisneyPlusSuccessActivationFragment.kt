/*
 * Hosts the Disney+ activation success screen as a Compose view inside a fragment that hides the
 * bottom bar, the loyalty card button and the toolbar. When the view is created, it checks the
 * notifications flag on the injected setup and, if the flag is set, registers a back callback. The
 * Compose home button calls the activity's back press, so it reaches that callback too. The
 * callback turns the flag off, clears the view stack and goes to home, while the FAQ button
 * navigates by action id. Each resume reports a page visit through the view model.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import di.DisneyPlusSuccessSetup
import javax.inject.Inject

/**
 * Shows the Disney+ activation success screen.
 */
@AndroidEntryPoint
class DisneyPlusSuccessActivationFragment :
    Hilt_DisneyPlusSuccessActivationFragment(),
    KlFragment,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    ToolbarModification.TCustomToolbar {

    /**
     * Scoped to this fragment, so the same view model instance is kept across configuration
     * changes while the fragment lives.
     */
    private val viewModel: DisneyPlusSuccessActivationViewModel by viewModels()

    /**
     * Hilt injects these fields when the fragment attaches, so they can already be read in
     * onCreateView.
     */
    @Inject
    lateinit var disneyPlusProfileSetup: DisneyPlusSuccessSetup

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    override fun getFragment(): Fragment = this
    override fun getFragmentTag(): String =
        DisneyPlusSuccessActivationFragment::class.java.simpleName

    /**
     * Builds a new toolbar on every read of this property and hides it, so no toolbar is shown for
     * this screen.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply {
        gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setOnBackPressedDispatcher()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it
            // lives exactly as long as the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(
                        modifier = Modifier.statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Home goes through the back dispatcher. If notifications were enabled at
                        // view creation, tapping home turns them off and returns to home;
                        // otherwise it acts like a plain back press.
                        DisneyPlusSuccessActivationView(
                            onHomeClick = { activity?.onBackPressed() },
                            onFAQPressed = {
                                findNavController().navigate(
                                    R.id.action_disneyPlusSuccessActivationFragment_to_disneyPlusFaqScreenFragment
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the FAQ screen is reported as another visit.
        viewModel.trackPageVisit()
    }

    /**
     * Reached only from the back callback registered below, which also receives home taps routed
     * through the activity's back press.
     */
    private fun onBackPressed() {
        disneyPlusProfileSetup.setNotificationsEnabled(false)
        viewManager.clearViewStack()
        bottomNavigation.goToHome()
    }

    /**
     * Intercepts back only if notifications were enabled when the view was created; otherwise back
     * keeps its default behaviour. The callback is tied to this fragment's view lifecycle, so it is
     * removed when the view is destroyed.
     */
    private fun setOnBackPressedDispatcher() {
        if (disneyPlusProfileSetup.isNotificationsEnabled()) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { onBackPressed() }
        }
    }
}
