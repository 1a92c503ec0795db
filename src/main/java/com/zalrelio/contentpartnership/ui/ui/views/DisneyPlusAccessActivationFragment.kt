/*
 * Hosts the Disney Plus access activation screen as a Compose view with its toolbar hidden, and
 * reacts to two flows from the view model. When the subscription flow emits a non-empty link, the
 * fragment opens it in the app, records that a web view was opened, and clears the value. On each
 * resume after that, it asks the view model to fetch the loyalty customer. Separately, whenever
 * the state reports the first subscription as ACTIVE, it navigates to the success screen.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DisneyPlusAccessActivationFragment :
    Hilt_DisneyPlusAccessActivationFragment(),
    KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragmentTag(): String = DisneyPlusAccessActivationFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    private val viewModel: DisneyPlusViewModel by viewModels()
    /**
     * Set to true once a link has been opened and never reset here, so every later onResume
     * triggers a fetch.
     */
    private val isWebViewOpened: MutableState<Boolean> = mutableStateOf(false)

    override val customToolbar: Toolbar
        get() {
            // A new toolbar is built and hidden on every access, so this screen shows no toolbar.
            val toolbar = Toolbar_.build(requireContext())
            toolbar.gone()
            return toolbar
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected on the fragment's own lifecycleScope from onCreate, so one collector lives for
        // the whole fragment, across view recreation.
        observeDisneyPlusState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {


        // Runs on each view creation and uses viewLifecycleOwner, so collection ends with the view
        // and restarts with the next one.
        observeActivationResult()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the view-scoped collector above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(
                        modifier = Modifier.statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DisneyPlusAccessActivationView({
                            // The back action is passed into the view and routed to the activity.
                            activity?.onBackPressed()
                        })
                    }
                }
                // Composed as a sibling outside the theme and column, so it draws independently of
                // the screen layout.
                DisneyErrorDialogView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackPageVisitWithoutSubsInfo(DisneyPlusAnalyticsManager.DisneyPlusSubscription.ACTIVATION)

        // Example: a link opens, the user returns, onResume sees true and asks for the loyalty
        // customer again.
        handleActivatedSubscription(isWebViewOpened.value)
    }

    private fun handleActivatedSubscription(isWebviewOpened: Boolean) {
        if (isWebviewOpened) {
            viewModel.fetchLoyaltyCustomer()
        }
    }

    private fun observeActivationResult() {
        val subscriptionFlow = viewModel.getSubscriptionFlow

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscriptionFlow.collect { subscription ->
                    if (!subscription.isNullOrEmpty()) {
                        context?.openLinkInApp(subscription)
                        isWebViewOpened.value = true
                    } else {
                        return@collect
                    }
                    // Clearing after opening keeps a re-delivered value from opening the same link
                    // again.
                    viewModel.clearSubscriptionValue()
                }
            }
        }
    }

    private fun observeDisneyPlusState() {
        val stateFlow = viewModel.disneyPlusState

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    val subscriptionStatus =
                        state.contentPartnership?.subscriptions?.firstOrNull()?.status
                    when (subscriptionStatus) {
                        SubscriptionStatus.ACTIVE -> {
                            // Fires each time an ACTIVE state is collected while started.
                            findNavController().navigate(R.id.action_disneyPlusAccessActivationFragmentFragment_to_disneyPlusSuccessActivationFragment)
                        }

                        else -> return@collect
                    }
                }
            }
        }
    }
}
