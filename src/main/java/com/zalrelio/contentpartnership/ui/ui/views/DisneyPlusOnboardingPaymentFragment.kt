/*
 * Shows the payment-selection step of a subscription onboarding flow as a Compose screen inside a
 * fragment, behind an optional location check. The fragment-scoped view model supplies the
 * subscription state and a temporary selection, which the composition collects and reduces to one
 * tier, a title and the payment view's inputs. Pressing continue stores the selection in the view
 * model before leaving for the summary or going back. Three composition-held flags drive a dialog
 * sequence of initial dialog, system permission prompt, settings dialog, and a restart on resume.
 * Back is overridden only for two navigation effects, and each resume sends a tracking call.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.geolocation.InitialDialog
import com.zalrelio.contentpartnership.ui.geolocation.LocationNotAllowedDialog
import com.zalrelio.contentpartnership.ui.geolocation.NotInGermanyDialog
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.util.navigation.NavigationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisneyPlusOnboardingPaymentFragment : Hilt_DisneyPlusOnboardingPaymentFragment(),
    KlFragment, BNoBottomBar, ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    override fun getFragment(): Fragment = this

    /**
     * The tag is the simple class name, so every instance of this fragment shares one tag.
     */
    override fun getFragmentTag(): String = DisneyPlusOnboardingPaymentFragment::class.java.simpleName

    /**
     * Scoped to this fragment, so the state and the temporary selection outlive configuration
     * changes but not the fragment.
     */
    val viewModel: DisneyPlusViewModel by viewModels()

    /**
     * The getter builds a new toolbar on each access and hides it at once, so the screen draws its
     * own toolbar inside the composition.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply {
            gone()
        }

    fun onBackPressed() {
        activity?.onBackPressed()
    }

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered before the view is returned, so the back override is in place from the first
        // frame.
        setOnBackPressedDispatcher()

        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than to window detachment, so
            // the composition ends when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    Column(
                        modifier = Modifier.statusBarsPadding(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each emission of the state flow recomposes this column and refreshes
                        // every value keyed on state.value below.
                        val state = viewModel.disneyPlusState.collectAsState()

                        // Tier of the active subscription, else the initial tier, else the first one
                        val tier = remember(state.value) {
                            // Only the first partner plan's tiers are considered. Example: tiers
                            // with ids 1, 2 (initial) and 3 give tier 3 when the active
                            // subscription's tierPlanId is 3, tier 2 with no subscription, and
                            // tier 1 when none is initial; no plan or no tiers gives null and no
                            // payment view.
                            val tiers =
                                state.value.contentPartnership?.partnerPlans?.firstOrNull()?.tiers
                            tiers?.let {
                                val activeSubscription = state.value.activeSubscription
                                tiers.firstOrNull {
                                    it.tierId == activeSubscription?.tierPlanId
                                } ?: tiers.firstOrNull {
                                    it.initial
                                } ?: tiers.firstOrNull()
                            }
                        }
                        // The toolbar is drawn even when no tier is found, so the user can still
                        // leave.
                        DisneyPlusToolbar(
                            loyaltyPoints = state.value.loyaltyPoints,
                            onBackPressed = { onBackPressed() }
                        )
                        // Without a tier the payment content is skipped and only the toolbar
                        // shows.
                        tier?.let {
                            val temporaryState =
                                viewModel.temporaryStateFlow.collectAsState().value
                            // Recomputed only when the state changes, so a change in the
                            // extra-feature flag alone does not update the title until the next
                            // state emission.
                            val titleId =
                                remember(state.value) {
                                    val gracePeriodEnd = state.value.activeSubscription?.gracePeriodEndsOn
                                    // A grace period that ended before the partnership's today
                                    // shows the update title. Example: a grace end one day before
                                    // today picks the update title; a grace end on today, a later
                                    // one or none falls through to the flag check.
                                    if (gracePeriodEnd != null && gracePeriodEnd.isBefore(state.value.contentPartnership?.today)) {
                                        R.string.disney_plus_payment_update_head_title
                                    } else {
                                        if (viewModel.isXtraEnabled()) {
                                            R.string.disney_plus_payment_head_title_xtra
                                        } else {
                                            R.string.disney_plus_payment_head_title
                                        }
                                    }
                                }
                            val paymentTier = remember(state.value) {
                                state.value.isInGracePeriod
                            }
                            // With no subscriptions the product id is an empty string rather than
                            // null.
                            val paymentOptionId =
                                state.value.contentPartnership?.subscriptions?.firstOrNull()?.paymentOptionId
                                    ?: ""
                            DisneyPlusPaymentView(
                                stateHandler = viewModel.paymentSelectionDescriptionStateHandler,
                                productId = paymentOptionId,
                                uiMapper = viewModel.uiMapper,
                                labelRes = titleId,
                                tier = it,
                                priceIndex = temporaryState?.selectedPaymentIndex ?: 0,
                                temporaryStateStatus = if (state.value.hasActiveSubscription) TemporaryStateStatus.UPDATE_PAYMENT_OPTION else TemporaryStateStatus.FIRST_ABO,
                                showReducedPrices = viewModel.disneyPlusReducedPricedAvailableUseCase(),
                                resetSelection = temporaryState?.hasIndexPreselected ?: false,
                                onContinuePressed = {
                                    viewModel.setTemporaryState(it)
                                    if (viewModel.contentPartnershipEffect == ContentPartnershipEffect.PaymentBackToSummaryScreenNavigation) {
                                        // Reached from the summary, so going back to it avoids
                                        // stacking a second summary screen.
                                        findNavController().popBackStack()
                                    } else {
                                        findNavController().navigate(R.id.action_disneyPlusPaymentFragment_to_disneyPlusSummaryFragment)
                                    }
                                },
                                onDisneyPlusReactivationItemPressed = {
                                    //do nothing
                                },
                                onFAQPressed = {
                                    viewModel.trackClick(
                                        DisneyPlusAnalyticsManager.DisneyPlusConversionType.SUBSCRIPTION,
                                        DisneyPlusAnalyticsManager.DisneyPlusConversionDetail.FAQ,
                                        DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_SELECTION,
                                    )
                                    findNavController().navigate(R.id.action_disneyPlusPaymentFragment_to_disneyPlusFaqScreenFragment)
                                },
                                onMonthlyPackageInfoPressed = {
                                    val legalUrl =
                                        viewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                                    legalUrl?.let { url ->
                                        context?.openLinkInApp(url)
                                    }
                                },
                            )
                        }
                    }
                }

                // Plain remember keeps these flags across recompositions but not across
                // configuration changes, so the flow restarts from this initial value after a
                // rotation. With geolocation disabled the dialogs are never shown.
                val showInitialDialog = remember { mutableStateOf(viewModel.isGeolocationEnabled()) }
                val showNotInGermanyDialog = remember { mutableStateOf(false) }
                val showLocationNotAllowedDialog = remember { mutableStateOf(false) }
                val locationPermissionState =
                    rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION) { granted ->
                        // A denial may leave the status without a rationale, so the answer itself
                        // asks for the settings dialog.
                        if (!granted) showLocationNotAllowedDialog.value = true
                    }
                val permissionRequested = remember { mutableStateOf(false) }

                // The first callback starts the location path and the second leaves the screen.
                if (showInitialDialog.value) {
                    InitialDialog(
                        {
                            showInitialDialog.value = false
                            // Already granted skips the prompt and checks location directly. When
                            // a rationale is due, the settings dialog is shown instead of
                            // prompting.
                            if (locationPermissionState.status.isGranted) {
                                viewModel.checkLocation()
                            } else if (locationPermissionState.status.shouldShowRationale) {
                                showLocationNotAllowedDialog.value = true
                            } else {
                                // The pending flag is set after launching so the block below can
                                // read the result on later recompositions.
                                locationPermissionState.launchPermissionRequest()
                                permissionRequested.value = true
                            }
                        },
                        { onBackPressed() }
                    )
                }
                if (showNotInGermanyDialog.value) {
                    NotInGermanyDialog({ onBackPressed() })
                }
                if (showLocationNotAllowedDialog.value) {
                    // The first callback opens this app's system settings page, and the second
                    // leaves the screen.
                    LocationNotAllowedDialog(
                        { NavigationUtils.openAppSettings(context) },
                        { onBackPressed() }
                    )
                }

                // React to the outcome of the permission request once it is known
                if (permissionRequested.value) {
                    // Runs on every recomposition while a request is pending. The flag is cleared
                    // once the result is known, so checkLocation or the settings dialog fires only
                    // once per request. A denial without a rationale is known from the answer.
                    if (locationPermissionState.status.isGranted) {
                        permissionRequested.value = false
                        viewModel.checkLocation()
                    } else if (locationPermissionState.status.shouldShowRationale || showLocationNotAllowedDialog.value) {
                        permissionRequested.value = false
                        showLocationNotAllowedDialog.value = true
                    }
                }

                // Coming back from the app settings restarts the location flow
                LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                    // Only the settings dialog restarts the flow, so the user is asked again after
                    // possibly changing the permission outside the app. The resume that follows the
                    // permission prompt finds the request still pending and keeps the dialog.
                    if (showLocationNotAllowedDialog.value && !permissionRequested.value) {
                        showLocationNotAllowedDialog.value = false
                        showInitialDialog.value = true
                    }
                }
            }
        }
    }

    /**
     * When it applies, back pops this fragment's navigation back stack instead of closing the
     * activity.
     */
    private fun setOnBackPressedDispatcher() {
        // Only these two effects override back; otherwise the activity's default back handling
        // applies. The callback is tied to this fragment's view lifecycle, so it is removed when the
        // view is destroyed.
        if (viewModel.contentPartnershipEffect == ContentPartnershipEffect.PaymentBackToSummaryScreenNavigation
            || viewModel.contentPartnershipEffect == ContentPartnershipEffect.PaymentBackToAboManagementScreenNavigation
        ) {
            // Add callback to the root activity's
            // OnBackPressedDispatcher
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Runs on every resume, including returns from the FAQ screen or the settings page, so each
     * one sends a tracking call with the payment-selection page type.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackAboManagement(
            pageType = DisneyPlusAnalyticsManager.DisneyPlusSubscription.PAYMENT_SELECTION,
        )
    }

}
