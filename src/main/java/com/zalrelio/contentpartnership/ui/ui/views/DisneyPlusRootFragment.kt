/*
 * Hosts a nested navigation graph and picks its start screen when the view is created, based on
 * the view model's reachability check and the first subscription's status. onViewCreated registers
 * the back callback first. It then does one of three things: builds the graph at once, opens the
 * info link and leaves, or shows a loading view until onNoPartnerPlans calls back with one of
 * those two outcomes. Both the system back button and the info-link path go through onBack. onBack
 * clears the view model's partnership data, then pops a back stack or falls back to the
 * ViewManager.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.databinding.FragmentContentPartnershipRootBinding
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.ReachableStatus
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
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

@AndroidEntryPoint
class DisneyPlusRootFragment :
    KlFragment,
    Hilt_DisneyPlusRootFragment(R.layout.fragment_content_partnership_root),
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var disneyPlusSuccessSetup: DisneyPlusSuccessSetup

    @Inject
    lateinit var viewManager: ViewManager

    private val viewModel: DisneyPlusRootViewModel by viewModels()
    private val binding by viewBinding(FragmentContentPartnershipRootBinding::bind)
    override fun getFragmentTag(): String = DisneyPlusRootFragment::class.java.simpleName

    /**
     * Picks the start destination of the nested graph from the status of the first subscription.
     */
    private fun setNavigationGraph() {
        // The host is looked up among child fragments. If the result is not a NavHostFragment,
        // including when it is null, no graph is attached.
        childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_partnership)
            .let { fragment ->
                if (fragment is NavHostFragment) {
                    val navController = fragment.findNavController()
                    val navGraph = navController.navInflater
                        .inflate(R.navigation.content_partnership_nav_graph)
                    // The state is read once as a snapshot, so later state changes do not rebuild
                    // the graph.
                    val state = viewModel.disneyPlusState.value
                    when (state.contentPartnership?.subscriptions?.firstOrNull()?.status) {
                        // A missing partnership, an empty subscription list or a null status all
                        // land here, so a user with no subscription starts at payment option
                        // selection.
                        null,
                        SubscriptionStatus.NONE,
                        -> {
                            navGraph.setStartDestination(R.id.disneyPlusPaymentOptionSelectionFragment)
                        }
                        SubscriptionStatus.ACTIVE,
                        SubscriptionStatus.SCHEDULED_CANCELED,
                        -> navGraph.setStartDestination(R.id.disneyPlusAboManagementFragment)

                        SubscriptionStatus.PENDING -> navGraph.setStartDestination(R.id.disneyPlusAccessActivationFragment)

                        SubscriptionStatus.CANCELED,
                        SubscriptionStatus.DIRECT_CANCELED,
                        -> navGraph.setStartDestination(R.id.disneyPlusPaymentReactivationFragment)
                    }
                    // Assigning the graph after setting its start destination makes the chosen
                    // screen the one the host opens.
                    navController.graph = navGraph
                }
            }
    }

    private fun navigateToInfoUrl() {
        val ctx = context
        val url = viewModel.getDisneyUrlLegal(DisneyPlusUrlType.INFO)
        // If either the context or the URL is null, no link opens, but onBack still runs, so the
        // screen is left either way.
        if (ctx != null && url != null) {
            ctx.openLinkInApp(url)
        }
        onBack()
    }

    private fun setOnBackPressedDispatcher() {
        // add system back button handling
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onBack()
        }
    }

    private fun onBack() {
        // An exception from clearing the data or from findNavController counts as a failure and
        // routes to viewManager.back(). If the clearing step throws, the back stack is never
        // checked.
        val navigationAttempt = runCatching {
            viewModel.clearContentPartnershipData()
            findNavController().currentBackStack.value.isNotEmpty()
        }

        if (navigationAttempt.isSuccess) {
            // A non-empty back stack is popped. An empty one hands back navigation to the
            // ViewManager.
            if (navigationAttempt.getOrNull() == true) {
                findNavController().popBackStack()
            } else {
                viewManager.back()
            }
        }

        if (navigationAttempt.isFailure) {
            viewManager.back()
        }
    }

    /**
     * A new toolbar is built and hidden on each read, so this screen shows no toolbar.
     * requireContext throws if the fragment is not attached.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).also {
            it.gone()
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressedDispatcher()
        when (viewModel.disneyPlusReachable()) {
            ReachableStatus.REACHABLE -> {
                setNavigationGraph()
            }
            ReachableStatus.NOT_REACHABLE -> navigateToInfoUrl()
            ReachableStatus.NO_PARTNER_PLANS -> {
                binding.loadingView.visible()
                viewModel.onNoPartnerPlans(
                    {
                        // These callbacks may run after the view is destroyed. The check skips
                        // binding and navigation work in that case.
                        if (this.view != null && isAdded) {
                            binding.loadingView.gone()
                            setNavigationGraph()
                        }
                    },
                    {
                        if (this.view != null && isAdded) {
                            // Hiding the loading view is wrapped so that a failure there does not
                            // stop the info link from opening.
                            runCatching { binding.loadingView.gone() }
                            navigateToInfoUrl()
                        }
                    },
                )
            }
        }
    }
}
