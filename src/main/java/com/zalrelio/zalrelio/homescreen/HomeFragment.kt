package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalrelio.privatra.ui.retention.PrivaTraSecondRetentionDialog
import com.zalrelio.privatra.ui.retention.PrivatraRetentionDialog
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.homenavprovider.HomeNavGraphNavigator
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.LocalConfigKeys
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.common.performance.IFirebasePerformanceTraceCancel
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.smp.SMPViewModel
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.echarge.ui.invalidcredentialsdialog.InvalidCredentialsDialog
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil
import com.zalrelio.zalrelio.mymedia.IsDisneyBannerUseCase
import com.zalrelio.zalrelio.pushnotification.DynamicLinksHandler
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.storifyme.stories.StoriesViewModel
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.util.coachmark.CoachMarkController
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService
import com.zalrelio.zalrelio.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt fills the lateinit fields below when the fragment attaches. Reading any of them before that
 * throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(),
    KlFragment,
    IFirebasePerformanceTraceCancel,
    IFirebasePerformanceTrace {

    @Inject
    lateinit var privatraManager: PrivaTraManager

    @Inject
    lateinit var bottomNavigationHandler: BottomNavigationHandler

    @Inject
    lateinit var clickAndReserveWebViewService: ClickAndReserveWebViewService

    @Inject
    lateinit var coachMarkController: CoachMarkController

    @Inject
    lateinit var customerCardNavigator: CustomerCardNavHandler

    @Inject
    lateinit var dynamicLinksHandler: DynamicLinksHandler

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var firebasePerformanceManager: FirebasePerformanceManager

    @Inject
    lateinit var getNativeLeafletAvailabilityUseCase: GetNativeLeafletAvailabilityUseCase

    @Inject
    lateinit var homeAnalyticsUtil: HomeAnalyticsUtil

    @Inject
    lateinit var homeNavGraphNavigator: HomeNavGraphNavigator

    @Inject
    lateinit var isDisneyBannerUseCase: IsDisneyBannerUseCase

    @Inject
    lateinit var isKScanDZEnabledUseCase: IsKScanDZEnabledUseCaseI

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var loyaltyButtonRenderer: LoyaltyButtonRenderer

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var marketplaceNavigation: MarketplaceNavigation

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var xtraFeaturesManager: XtraFeaturesManager

    internal val homeViewModel: HomeViewModel by viewModels()
    private val smpViewModel: SMPViewModel by viewModels()
    private val storiesViewModel: StoriesViewModel by viewModels()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity. The view models above are scoped to this fragment.
     */
    private val qualifioGameViewModel: QualifioGameViewModel by activityViewModels()


    private val headerHeightExpanded = 150.dp
    private val headerHeightCollapsed = 56.dp

    /**
     * Created on first access and then reused for the fragment's lifetime.
     */
    private val homeStoreInfoMapper: HomeStoreInfoMapper by lazy {
        HomeStoreInfoMapper()
    }

    // Shows the dialog currently requested by the view model.
    @Composable
    private fun CollectDialogState() {
        // Starts as None, so nothing is shown until the view model emits its first state.
        var dialogState: DialogState by remember { mutableStateOf(DialogState.None) }

        // Keyed on Unit, so collection starts once when this composable enters composition and
        // stops when it leaves. collectLatest writes each new state into local state, which
        // triggers recomposition.
        LaunchedEffect(Unit) {
            homeViewModel.dialogState.collectLatest { dialogState = it }
        }

        // None, and any state not listed here, renders nothing.
        when (dialogState) {
            is DialogState.PrivaTraReminderRetentionDialog -> {
                // The Privatra SDK is initialised before the retention dialog is composed. If the
                // fragment has no activity, initialisation is skipped but the dialog is still
                // shown.
                activity?.application?.let { application ->
                    privatraManager.initPrivaTraSDK(application, null, null)
                }
                PrivatraRetentionDialog(findNavController())
            }

            is DialogState.PrivaTraCompletionRetentionDialog -> {
                PrivaTraSecondRetentionDialog()
            }

            is DialogState.MarketingVersatileDialog -> {
                findNavController().navigate(
                    R.id.action_homeFragment_to_marketing_dialog,
                    bundleOf("DIALOG_TYPE" to MarketingDialogType.VERSATILE_MARKETING),
                )
            }

            is DialogState.SaveThePaperDialog -> {
                if (featuresManager.isFeatureEnabled(LocalConfigKeys.STP_HIDE)) {
                    // Returns from the whole composable, so when STP_HIDE is enabled the
                    // save-the-paper dialog is never opened.
                    return
                }
                findNavController().navigate(
                    R.id.action_homeFragment_to_marketing_dialog,
                    bundleOf("DIALOG_TYPE" to MarketingDialogType.SAVE_PAPER),
                )
            }

            is DialogState.EMobilityInvalidCredentialsDialog -> {
                // Both callbacks set only the local state back to None, which removes the dialog
                // from composition. The view model's flow is untouched, so a later emission can
                // show the dialog again.
                InvalidCredentialsDialog(
                    onDismiss = { dialogState = DialogState.None },
                    onUrlClick = { url ->
                        dialogState = DialogState.None
                        val bundle = bundleOf(
                            "url" to url,
                            "toolbar_title" to R.string.profile_my_account_my_profile,
                            "toolbar_back_icon" to R.drawable.ic_arrow_back_black_24dp,
                            "opened_with_nav" to true,
                        )
                        findNavController().navigate(
                            R.id.action_homeFragment_to_genericWebViewFragment,
                            bundle,
                        )
                    },
                )
            }

            else -> Unit
        }
    }

    companion object {
        /**
         * Bundle key for the teaser that a deep link targets.
         */
        const val DEEP_LINK_TARGET_TEASER_KEY = "deep_link_target_teaser"
    }

}
