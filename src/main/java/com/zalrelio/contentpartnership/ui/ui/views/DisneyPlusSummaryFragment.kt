/*
 * Shows a Disney Plus order summary screen built with Compose inside a fragment. It wires the
 * summary view's callbacks to navigation, analytics and a final order action, which either updates
 * the payment method or starts the PrivaTra journey. State lives in DisneyPlusViewModel: the
 * toolbar reads loyalty points from disneyPlusState, and the summary reads summaryStateFlow.
 * Results from other screens arrive through the view model's mutable contentPartnershipEffect
 * field. On each resume the fragment acts on that effect and then resets it to None, so one result
 * triggers at most one navigation.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.activity.addCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.SubscriptionNotificationType
import com.zalrelio.contentpartnership.ui.DisneyPlusPrivaTraHeaderFragment
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.crm.ui.marketingdialog.MarketingDialog
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import dagger.hilt.android.AndroidEntryPoint
import di.DisneyPlusSuccessSetup

@AndroidEntryPoint
class DisneyPlusSummaryFragment :
    Hilt_DisneyPlusSummaryFragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Scoped to this fragment by viewModels(), so contentPartnershipEffect keeps its value across
     * configuration changes while this fragment stays alive.
     */
    internal val viewModel: DisneyPlusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setOnBackPressedDispatcher()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view lifecycle ends, so content is rebuilt if the
            // fragment's view is recreated from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    Column(
                        modifier = Modifier.statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // collectAsState recomposes the toolbar whenever disneyPlusState emits new
                        // loyalty points; its back action pops the back stack.
                        DisneyPlusToolbar(
                            viewModel.disneyPlusState.collectAsState().value.loyaltyPoints
                        ) { onBackPressed() }
                        // setNavigation receives an option code from the summary view; only 0, 1
                        // and 2 have an effect, matching the companion constants.
                        DisneySummaryView(
                            viewModel.uiMapper,
                            viewModel.summaryStateFlow,
                            ::setNavigation,
                            {
                                // Tracking runs before onFinalizeYourOrderClick, so the click is
                                // recorded whichever branch that method takes.
                                viewModel.trackFinaliseSubscriptionClick(
                                    DisneyPlusAnalyticsManager.DisneyPlusConversionType.SUBSCRIPTION,
                                    DisneyPlusAnalyticsManager.DisneyPlusConversionDetail.FINALISE_ORDER,
                                    DisneyPlusAnalyticsManager.DisneyPlusSubscription.SUMMARY
                                )
                                onFinalizeYourOrderClick()
                            },
                            {
                                // The fragment's context can be null once detached, so the link
                                // opens only when both the context and the monthly package legal
                                // URL exist; otherwise the tap does nothing.
                                val viewContext = context
                                val monthlyPackageUrl = viewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                                if (viewContext != null && monthlyPackageUrl != null) {
                                    viewContext.openLinkInApp(monthlyPackageUrl)
                                }
                            }
                        )
                    }
                }
                // Placed outside the MaterialTheme block, so it is not within that theme's scope.
                DisneyErrorDialogView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The effect is handled before the page visit is tracked, so this runs even if navigation
        // then leaves the screen.
        handleActionOnReturnFromPrivaTra()
        viewModel.trackPageVisit(DisneyPlusAnalyticsManager.DisneyPlusSubscription.SUMMARY)
    }

    private fun handleActionOnReturnFromPrivaTra() {
        // Example: after returning from payment selection, the effect is
        // PaymentBackToSummaryScreenNavigation, which falls to the else branch, so nothing happens
        // and it is then cleared.
        when (viewModel.contentPartnershipEffect) {
            is ContentPartnershipEffect.SummaryToAccessActivationScreenNavigation -> {
                findNavController().navigate(R.id.action_disneyPlusSummaryFragment_to_disneyPlusAccessActivationFragmentFragment)
            }

            is ContentPartnershipEffect.ShouldRestartPrivaTraFlow -> {
                // Re-enters the same order path as the button, so a payment update case takes the
                // update branch instead of PrivaTra.
                onFinalizeYourOrderClick()
            }

            ContentPartnershipEffect.OnDowngradeAboSuccess -> {
                DisneyPlusSuccessSetup.setNotificationType(SubscriptionNotificationType.DOWNGRADE_ABO_NOTIFICATION)
                // popBackStack with inclusive false and saveState false returns to the abo
                // management screen and keeps it on the stack; the notification type is set first
                // so that screen can read it.
                findNavController().popBackStack(R.id.disneyPlusAboManagementFragment, false, false)
            }
            ContentPartnershipEffect.OnUpgradeAboSuccess -> {
                DisneyPlusSuccessSetup.setNotificationType(SubscriptionNotificationType.UPGRADE_ABO_NOTIFICATION)
                findNavController().popBackStack(R.id.disneyPlusAboManagementFragment, false, false)
            }
            else -> Unit
        }
        // reset the effect so that it is handled only once
        viewModel.contentPartnershipEffect = ContentPartnershipEffect.None
    }

    internal fun onBackPressed() {
        findNavController().popBackStack()
    }

    internal fun onFinalizeYourOrderClick() {
        // isPaymentUpdate picks the branch: on a successful update the change-payment notification
        // is stored and the stack pops back to abo management, while a failure leaves the user
        // here.
        if (viewModel.isPaymentUpdate()) {
            viewModel.updatePaymentMethod(
                onSuccess = {
                    DisneyPlusSuccessSetup.setNotificationType(SubscriptionNotificationType.CHANGE_PAYMENT_METHOD_NOTIFICATION)
                    findNavController().popBackStack(R.id.disneyPlusAboManagementFragment, false, false)
                },
                onFailure = {}
            )
        } else {
            // The header fragment is set on the manager before the journey starts, so the journey
            // can use this custom header.
            viewModel.privaTraDisneyPlusManager.setCustomLayoutHeaderFragment(DisneyPlusPrivaTraHeaderFragment())
            viewModel.startPrivaTraJourney()
        }
    }

    /**
     * Any code other than the three constants is ignored.
     */
    internal fun setNavigation(selectedOption: Int) {
        when (selectedOption) {
            DISNEY_OVERVIEW -> findNavController().navigate(ContentPartnershipNavGraphDirections.actionLaunchTierSelection())
            DISNEY_PAYMENT_SELECTION -> {
                // The effect is set before navigating. When this fragment resumes,
                // handleActionOnReturnFromPrivaTra has no branch for it and resets it to None.
                viewModel.contentPartnershipEffect = ContentPartnershipEffect.PaymentBackToSummaryScreenNavigation
                findNavController().navigate(ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection())
            }
            DISNEY_PAYMENT_INFO -> showDisneyInfoDialog()
        }
    }

    private fun setOnBackPressedDispatcher() {
        // The callback is registered disabled, so it does not intercept system back while it stays
        // that way; it is tied to this fragment's view lifecycle and is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) { onBackPressed() }
    }

    private fun showDisneyInfoDialog() {
        viewModel.trackPageVisitWithoutSubsInfo(DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_INFO_POPUP)
        // Reuses this fragment's tag as the dialog's tag in the parent fragment manager.
        MarketingDialog.newMarketingInstance(MarketingDialogType.DISNEY_PLUS).safeShow(parentFragmentManager, tag)
    }

    /**
     * Each read builds a new toolbar and hides it at once; the visible header is DisneyPlusToolbar
     * in the Compose content.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(requireContext()).also { it.gone() }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = DisneyPlusSummaryFragment::class.java.simpleName

    /**
     * Option codes passed from DisneySummaryView into setNavigation.
     */
    companion object {
        private const val DISNEY_OVERVIEW = 0
        private const val DISNEY_PAYMENT_SELECTION = 1
        private const val DISNEY_PAYMENT_INFO = 2
    }
}
