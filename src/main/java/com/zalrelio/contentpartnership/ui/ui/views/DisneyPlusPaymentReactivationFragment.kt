/*
 * Shows a Disney Plus payment reactivation screen as Compose content inside a fragment. Two flows
 * from the fragment's view model, the main state and a temporary state, are collected, and
 * together they decide which tier the payment view shows. The payment view's continue and
 * reactivation-item callbacks store the new temporary state in the view model before navigating to
 * the summary or tier selection. The FAQ callback records an analytics click before navigating.
 * Each resume records the payment selection step.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

class DisneyPlusPaymentReactivationFragment :
    Hilt_DisneyPlusPaymentReactivationFragment(), KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * viewModels() scopes this view model to the fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    private val viewModel: DisneyPlusViewModel by viewModels()

    override fun getFragmentTag(): String = DisneyPlusPaymentReactivationFragment::class.java.simpleName

    override fun getFragment(): Fragment = this

    /**
     * Each read of this getter builds a new toolbar and hides it, because the screen draws its own
     * DisneyPlusToolbar in Compose.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).apply { gone() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so it is released
        // when the view is destroyed even while the fragment object stays alive.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Both collected values trigger recomposition on every emission, and they are the keys
            // for the remembered tier below.
            val state = viewModel.disneyPlusState.collectAsState().value
            val temporaryState = viewModel.temporaryStateFlow.collectAsState().value

            // Use the tier selected earlier if it is in the first plan, otherwise the plan's initial tier
            val tier = remember(state, temporaryState) {
                val selectedTierId = temporaryState?.paymentTier?.tierId
                val tiers = state.contentPartnership?.partnerPlans?.firstOrNull()?.tiers
                // Example: with a selected tierId of 2 and first-plan tiers 1 and 2, tier 2 is
                // used. If no tier matches, the tier flagged initial is used. With no plans or no
                // initial tier, the result is null.
                tiers?.firstOrNull { it.tierId == selectedTierId } ?: tiers?.firstOrNull { it.initial }
            }

            MaterialTheme {
                Column(
                    modifier = Modifier.statusBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DisneyPlusToolbar(
                        loyaltyPoints = state.loyaltyPoints,
                        onBackPressed = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )

                    // When no tier resolves, only the toolbar is shown.
                    tier?.let {
                        val isInGracePeriod = remember(state) { state.isInGracePeriod }
                        // The price index falls back to 0 when there is no temporary state, so the
                        // first price is preselected.
                        DisneyPlusPaymentView(
                            stateHandler = viewModel.paymentSelectionDescriptionStateHandler,
                            uiMapper = viewModel.uiMapper,
                            labelRes = R.string.disney_plus_payment_update_head_title,
                            tier = it,
                            priceIndex = temporaryState?.selectedPaymentIndex ?: 0,
                            temporaryStateStatus = TemporaryStateStatus.REACTIVATION_ABO,
                            onContinuePressed = { newState ->
                                viewModel.setTemporaryState(newState)
                                findNavController().navigate(
                                    ContentPartnershipNavGraphDirections.actionLaunchSummary()
                                )
                            },
                            onDisneyPlusReactivationItemPressed = { newState ->
                                viewModel.setTemporaryState(newState)
                                findNavController().navigate(
                                    ContentPartnershipNavGraphDirections.actionLaunchTierSelection()
                                )
                            },
                            onFAQPressed = {
                                viewModel.trackClick(
                                    DisneyPlusAnalyticsManager.DisneyPlusConversionType.SUBSCRIPTION,
                                    DisneyPlusAnalyticsManager.DisneyPlusConversionDetail.FAQ,
                                    DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_SELECTION
                                )
                                findNavController().navigate(
                                    R.id.action_disneyPlusPaymentReactivationFragment_to_disneyPlusFaqScreenFragment
                                )
                            },
                            onMonthlyPackageInfoPressed = {
                                val viewContext = context
                                val url = viewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                                if (viewContext != null && url != null) {
                                    // The link opens only when the fragment is still attached and
                                    // the view model returns a URL; otherwise the tap does
                                    // nothing.
                                    viewContext.openLinkInApp(url)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the event fires again each time the user returns from the
        // summary, tier selection, FAQ or the opened link.
        viewModel.trackAboManagement(DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_SELECTION)
    }

}
