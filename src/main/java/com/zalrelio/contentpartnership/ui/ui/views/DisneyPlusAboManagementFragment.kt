/*
 * Hosts a Compose screen for managing a subscription and routes its button callbacks to
 * navigation, view model calls and in-app links. `viewModel` drives the screen state,
 * notifications, tracking and cancellation, while `disneyViewModel` is used only to look up a
 * legal URL. Cancelling is two-step: the cancel button only flips a local flag, and the
 * confirmation dialog does the tracking and the actual cancel call. Each `onResume` first repeats
 * a pending PrivaTra profile step, then checks for notifications, then tracks the page visit.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.zalrelio.contentpartnership.ContentPartnershipNavGraphDirections
import com.zalrelio.contentpartnership.domain.DisneyPlusUrlType
import com.zalrelio.contentpartnership.ui.data.ContentPartnershipEffect
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionDetail
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusAnalyticsManager.DisneyPlusConversionType
import com.zalrelio.crm.R.string
import com.zalrelio.ui.dialog.compose.KAppDialog
import com.zalrelio.ui.dialog.compose.KAppDialogParams
import com.zalrelio.ui.textwithlinks.openLinkInApp
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_

/**
 * The implemented interfaces mark the screen as having no bottom bar, a custom toolbar and no
 * loyalty card button.
 */
class DisneyPlusAboManagementFragment :
    Hilt_DisneyPlusAboManagementFragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TCustomToolbar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Both view models are scoped to this fragment through `viewModels()`, so they survive
     * recreation of its view but not of the fragment.
     */
    private val viewModel: DisneyPlusAboManagementViewModel by viewModels()
    private val disneyViewModel: DisneyPlusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree lifecycle, so the composition does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                // Held with `remember`, not `rememberSaveable`, so an open confirmation dialog is
                // closed after a configuration change.
                val showCancelConfirmDialog = remember { mutableStateOf(false) }
                // While the flow holds a non-null value, a success notification is shown with its
                // message and title, and then `setCancelSubscriptionValue(false)` is called.
                viewModel.notificationFlow.collectAsState().value?.let {
                    context?.let { context ->
                        context.showSuccessNotification(it.message, it.title, 1)
                    }
                    viewModel.setCancelSubscriptionValue(false)
                }
                if (showCancelConfirmDialog.value) {
                    // Run as an effect, so this page visit is tracked once per opening of the
                    // dialog, not on every recomposition while it is visible.
                    LaunchedEffect(Unit) {
                        viewModel.trackPageVisitWithoutSubsInfo(DisneyPlusAnalyticsManager.DisneyPlusSubscription.CANCELLATION)
                    }
                    CancelPlanConfirmationDialog(showCancelConfirmDialog)
                }

                // Each callback is wrapped in `remember` so the same lambda instance is reused
                // across recompositions; inside `apply`, a bare `this` is the ComposeView, not the
                // fragment.
                DisneyPlusAboManagementView(
                    model = viewModel,
                    onBackPressed = remember(this@DisneyPlusAboManagementFragment) { { activity?.onBackPressedDispatcher?.onBackPressed() } },
                    onTierSelectionPressed = remember(this) {
                        {
                            // Goes to the same destination as the switch-plan callback below.
                            findNavController().navigate(
                                ContentPartnershipNavGraphDirections.actionLaunchTierSelection()
                            )
                        }
                    },
                    onPaymentOptionUpdatePressed = remember(this@DisneyPlusAboManagementFragment, this) {
                        {
                            // The effect is stored on the view model before navigating, so it is
                            // already set when the payment option screen opens.
                            viewModel.setContentPartnershipEffect(
                                ContentPartnershipEffect.PaymentBackToAboManagementScreenNavigation
                            )
                            findNavController().navigate(ContentPartnershipNavGraphDirections.actionLaunchPaymentOptionSelection())
                        }
                    },
                    onPaymentHistoryPressed = remember(this) {
                        {
                            findNavController().navigate(ContentPartnershipNavGraphDirections.actionLaunchPaymentHistory())
                        }
                    },
                    onPaymentMethodPressed = remember(this@DisneyPlusAboManagementFragment) {
                        {
                            // If the stored effect is still `ShowPrivaTraProfile` when the
                            // fragment resumes, `handleActionOnReturnFromPrivaTra` repeats this
                            // call with the flag set to true.
                            viewModel.goToPrivaTraProfile(ContentPartnershipEffect.ShowPrivaTraProfile)
                        }
                    },
                    onSwitchPlanPressed = remember(this) {
                        {
                            findNavController().navigate(
                                ContentPartnershipNavGraphDirections.actionLaunchTierSelection()
                            )
                        }
                    },
                    onCancelPlanPressed = remember {
                        {
                            // Only sets the flag; the check on `showCancelConfirmDialog` above
                            // then shows the dialog and tracks the visit.
                            showCancelConfirmDialog.value = true
                        }
                    },
                    onMonthlyPackageInfoPressed = remember(this, this@DisneyPlusAboManagementFragment) {
                        {
                            val viewContext = context
                            val monthlyPackageRoute = disneyViewModel.getDisneyUrlLegal(DisneyPlusUrlType.MONTHLY_PACKAGE_URL)
                            // If either the context or the URL is null, the tap does nothing.
                            if (viewContext != null && monthlyPackageRoute != null) {
                                viewContext.openLinkInApp(monthlyPackageRoute)
                            }
                        }
                    }
                )
            }
            // Placed outside `MaterialTheme` but in the same content, so it is composed alongside
            // the management screen.
            DisneyErrorDialogView()
        }
    }

    /**
     * The dialog cannot close itself. Every button and the dismiss request set the shared
     * `showState` to false, and the caller then stops composing the dialog.
     */
    @Composable
    private fun CancelPlanConfirmationDialog(showState: MutableState<Boolean>) {
        // The subscription end date comes from this state; with no active subscription, an empty
        // string is put into the description instead.
        val state =
            viewModel.disneyPlusState.collectAsState()

        // The primary button tracks `CANCEL_SUBSCRIPTION` before calling `cancelSubscription()`.
        // The secondary button tracks `KEEP_SUBSCRIPTION`. A plain dismiss closes the dialog
        // without tracking anything.
        KAppDialog(
            KAppDialogParams(
                icon = painterResource(com.zalrelio.ui.R.drawable.ic_warning_big),
                title = stringResource(string.disney_plus_abo_cancel_plan_dialog_title),
                description = stringResource(
                    string.disney_plus_abo_cancel_plan_dialog_subtitile,
                    state.value.activeSubscription?.endsOn ?: ""
                ),
                primaryButtonText = stringResource(string.disney_plus_abo_cancel_plan),
                secondaryButtonText = stringResource(string.back_button_text),
                onPrimaryButtonClick = {
                    viewModel.trackClick(
                        DisneyPlusConversionType.SUBSCRIPTION,
                        DisneyPlusConversionDetail.CANCEL_SUBSCRIPTION,
                        DisneyPlusAnalyticsManager.DisneyPlusSubscription.CANCELLATION
                    )
                    viewModel.cancelSubscription()
                    showState.value = false
                },
                onSecondaryButtonClick = {
                    viewModel.trackClick(
                        DisneyPlusConversionType.SUBSCRIPTION,
                        DisneyPlusConversionDetail.KEEP_SUBSCRIPTION,
                        DisneyPlusAnalyticsManager.DisneyPlusSubscription.CANCELLATION
                    )
                    showState.value = false
                },
                onDismissRequest = {
                    showState.value = false
                }
            )
        )
    }

    private fun handleActionOnReturnFromPrivaTra() {
        // On return, the profile step is repeated with the flag set only if the stored effect is
        // still ShowPrivaTraProfile. Any other effect is left untouched.
        if (viewModel.contentPartnershipEffect is ContentPartnershipEffect.ShowPrivaTraProfile) {
            viewModel.goToPrivaTraProfile(viewModel.contentPartnershipEffect, true)
        }
    }

    /**
     * A new toolbar is built and hidden each time this is read, so the screen shows no toolbar of
     * its own.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(requireContext()).apply { gone() }
    override fun getFragment(): Fragment = this

    override fun onResume() {
        super.onResume()
        // Runs before the notification check and page tracking, so a pending profile step is
        // handled first on every resume.
        handleActionOnReturnFromPrivaTra()
        viewModel.checkNotification()
        viewModel.trackPageVisit()
    }

    /**
     * The tag is the class's simple name, so every instance of this fragment has the same tag.
     */
    override fun getFragmentTag(): String = this::class.java.simpleName
}
