/*
 * Hosts a Compose screen for choosing a Disney Plus tier, driven by three state flows read from a
 * fragment-scoped view model. When the main state reports a grace period, it shows an overview
 * screen that offers only the monthly-plan link. Otherwise it shows the selection screen, whose
 * primary button records the chosen tier and then either pops back or opens the payment-update
 * destination. The system back press and the Compose toolbar's back action both pop this
 * destination, and every resume sends a tier-selection analytics event.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.abo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.abo.views.DisneyPlusAboOverviewScreenView
import com.zalrelio.contentpartnership.ui.abo.views.DisneyPlusAboSelectionScreenView
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusToolbar
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusViewModel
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

@AndroidEntryPoint
class DisneyPlusAboSelectionFragment :
    Hilt_DisneyPlusAboSelectionFragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = DisneyPlusAboSelectionFragment::class.java.name
    /**
     * The owner producer returns this fragment, so the view model is scoped to this fragment
     * rather than shared with the activity or a parent, and it survives configuration changes.
     */
    private val viewModel: DisneyPlusViewModel by viewModels({ this })

    /**
     * This getter builds a new toolbar and hides it on every read, so callers get a fresh,
     * invisible instance each time rather than a cached one.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).also {
            it.gone()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs on every view creation, before the ComposeView is returned. Because the
        // callback is bound to the view lifecycle, callbacks from recreated views do not pile up.
        setOnBackPressedDispatcher()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed. Coming
            // back from the back stack builds a new composition against the same view model.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState exposes the current StateFlow value and recomposes this content
                // whenever a new value is emitted.
                val stateFlow = viewModel.disneyPlusState.collectAsState()
                val temporaryState = viewModel.temporaryStateFlow.collectAsState()
                // The flag is recomputed only when the state value changes by equality, not on
                // every recomposition.
                val isInGracePeriod = remember(stateFlow.value) { stateFlow.value.isInGracePeriod }
                Column(
                    Modifier
                        .semantics { testTagsAsResourceId = true }
                        .statusBarsPadding()
                        .fillMaxSize(),
                    Arrangement.Top,
                    Alignment.Start) {
                    DisneyPlusToolbar(
                        loyaltyPoints = stateFlow.value.loyaltyPoints
                    ) { findNavController().popBackStack() }

                    // This is collected inside the Column, so a new tier list recomposes only the
                    // column's content.
                    val aboSelectionState = viewModel.aboSelectionStateFlow.collectAsState()

                    if (isInGracePeriod) {
                        DisneyPlusAboOverviewScreenView(
                            disneyPlusTierDataList = aboSelectionState.value,
                            onMonthlyPlanPressed = remember(
                                this@apply,
                                this@DisneyPlusAboSelectionFragment
                            ) {
                                {
                                    val context = this@apply.context
                                    val disneyUrlLegal =
                                        viewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                                    // If the view has no context or the view model returns no URL
                                    // for MONTHLY_PACKAGE_URL, the press silently does nothing.
                                    if (context != null && disneyUrlLegal != null) {
                                        context.openLinkInApp(disneyUrlLegal)
                                    }
                                }
                            }
                        )
                    } else {
                        DisneyPlusAboSelectionScreenView(
                            disneyPlusTierDataList = aboSelectionState.value,
                            temporaryState = temporaryState.value,
                            disneyPlusState = stateFlow.value,
                            onPrimaryButtonClick = remember(
                                this@DisneyPlusAboSelectionFragment,
                                this@apply
                            ) {
                                { newTier ->
                                    viewModel.onTierUpdate(newTier)
                                    // This reads the flow's value at click time rather than the
                                    // value captured at composition, so it sees any state already
                                    // present after onTierUpdate.
                                    val contentPartnership =
                                        viewModel.disneyPlusState.value.contentPartnership

                                    // A null partnership or a null list yields false here. A
                                    // missing partnership therefore always leads to payment
                                    // update, never to a pop.
                                    val allSubscriptionsInvalid =
                                        contentPartnership?.validSubscriptions?.isEmpty() == true
                                    // This checks only the first subscription. For example, an
                                    // empty subscriptions list gives a null status, which is not
                                    // CANCELED, so the user is sent to payment update.
                                    val isValueSubscription =
                                        contentPartnership?.subscriptions?.firstOrNull()?.status == SubscriptionStatus.CANCELED

                                    // No valid subscription left and the first one canceled: go back, else update payment
                                    if (allSubscriptionsInvalid && isValueSubscription) {
                                        findNavController().popBackStack()
                                    } else {
                                        findNavController().navigate(
                                            ContentPartnershipNavGraphDirections.actionLaunchPaymentUpdate()
                                        )
                                    }
                                }
                            },
                            onMonthlyPlanPressed = remember(
                                this@apply,
                                this@DisneyPlusAboSelectionFragment
                            ) {
                                {
                                    // This is the same monthly-plan link handling as the
                                    // grace-period screen, including the silent no-op when the
                                    // context or URL is null.
                                    val context = this@apply.context
                                    val disneyUrlLegal =
                                        viewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                                    if (context != null && disneyUrlLegal != null) {
                                        context.openLinkInApp(disneyUrlLegal)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }


    private fun setOnBackPressedDispatcher() {
        // The callback is bound to this fragment's view lifecycle. It is active only while the view
        // is at least started and is removed when the view is destroyed. A back press pops
        // this destination instead of the activity's default handling.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the event fires again when the user returns from the
        // payment update or from the background, not only on first display.
        viewModel.trackAboSelection(DisneyPlusAnalyticsManager.DisneyPlusSubscription.TIER_SELECTION)
    }
}
