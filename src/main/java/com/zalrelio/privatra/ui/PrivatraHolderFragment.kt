/*
 * Hosts the SDK's payment UI as a child fragment and reacts to the tracking events the SDK
 * broadcasts locally, by updating registration state, analytics, brightness, system UI flags and
 * navigation. The launch arguments set by newInstance (entry point, settings mode, eMobility,
 * paper-receipt toasts) are read on demand through getters and steer most branches. onResume
 * registers the receiver and activates payment, and onPause undoes both, so events sent while the
 * fragment is paused are not handled here. Back presses take two paths: a synchronous onBack, and
 * onBack(isCustomEnabled), which checks the account state on the IO dispatcher before navigating
 * on the main dispatcher. Some per-scan flags stop repeated status analytics until a new QR code
 * scan clears them.
 */
package com.zalrelio.privatra.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnAuthorisationCanceledByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPrivatraExpired
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnCantPay
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHasOnboardedCards
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnLegalViewDidMount
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnMerchantTokenStateUpdated
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingCompleted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingStarted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPinViewDidMount
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnQrCodeScanned
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnRequireAuthentication
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenCanceledByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSettingsDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWalletGenerated
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent
import at.privatra.sdk.bluecodesdk.public_.views.privatra.BCUiPrivatraFragment
import com.zalrelio.privatra.R
import com.zalrelio.privatra.databinding.FragmentPrivaTraHolderBinding
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialManagerImpl
import com.zalrelio.common.OpenedFromOffersTabState
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivaTraRegistrationStateTrackingInfo
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import com.zalrelio.common.facade.privatra.analytics.PrivaTraTrackingStatusEnum
import com.zalrelio.common.facade.privatra.emobility.EMobilityOutListener
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.common.featureflags.KCardFeaturesManager
import com.zalrelio.ui.util.showInfoNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.ui.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BrightnessManager
import com.zalrelio.util.findNavControllerSafely
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PrivatraHolderFragment :
    Hilt_PrivatraHolderFragment(R.layout.fragment_blue_code_holder),
    KlFragment,
    KlCustomBackHandling,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    CustomBack {
    /**
     * Destination that back navigation unwinds to. It is used by onBackFromKCard and by the
     * shouldOpenPrivaTra observer when returning from a HOME launch.
     */
    internal val customerCardFragmentId: Int
        get() = R.id.customerCardFragmentV2

    /**
     * These three once-per-scan guards are each set after the first matching status event is
     * tracked, so repeats within one scan send no analytics. A BCUiTrackingEventOnQrCodeScanned
     * event clears all three through clearPrivaTraEventsTriggered.
     */
    private var isPaymentSuccessfulTriggered = false
    private var isPrivaTraTransferredTriggered = false
    private var isPaymentFailedTriggered = false
    /**
     * Set to true on unlock and never reset in this class. Together with an active payment it
     * decides isPrivaTraActivated and the go-home branch of onBack.
     */
    private var hasUnlockedSuccessfully = false

    @Inject
    lateinit var eMobilityOutListener: EMobilityOutListener

    @Inject
    lateinit var brightnessManager: BrightnessManager

    @Inject
    lateinit var customerCardNavController: CustomerCardNavController

    @Inject
    lateinit var customerCardNavigator: CustomerCardNavHandler

    @Inject
    lateinit var kCardFeaturesManager: KCardFeaturesManager

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Receives every decoded tracking event before the when dispatch, including a null event when
     * the intent is null.
     */
    private val viewModel: PrivatraHolderViewModel by viewModels()

    @Inject
    lateinit var privaTraPaymentController: PrivaTraPaymentController

    @Inject
    lateinit var openedFromOffersTabState: OpenedFromOffersTabState

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var digitalReceiptMessageManager: DigitalReceiptMessageManager

    @Inject
    lateinit var digitalReceiptMessageTalkBackHelper: DigitalReceiptMessageTalkBackHelper

    @Inject
    lateinit var privaTraAlwaysOnManager: PrivaTraAlwaysOnManager

    @Inject
    lateinit var privaTraAnalyticsManager: PrivaTraAnalyticsManager

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Registered only between onResume and onPause, for BCUiTrackingEvent.actionName. Each
     * broadcast is handled on the UI thread through activity?.runOnUiThread, so an event that
     * arrives while the fragment has no activity is dropped silently.
     */
    private val trackingBroadcastReceiver =
        object : BroadcastReceiver() {
            @Suppress("LongMethod", "CyclomaticComplexMethod")
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                activity?.runOnUiThread {
                    // A null intent gives a null event, which still reaches the view model and
                    // then falls into the else branch.
                    val uiEvent = intent?.toBCUiEvent()
                    viewModel.updatePrivaTraCRMStatus(uiEvent)

                    when (uiEvent) {
                        is BCUiTrackingEventOnSettingsDidClose -> {
                            BCUiSdk.setRemotePushNotification(null)
                            // The pop happens only if all three hold: this instance was opened
                            // with showSettings=true, no payment is active, and the current
                            // destination is not the profile fragment. For example, with settings
                            // mode on, payment inactive and a non-profile route, the back stack
                            // pops once.
                            val isPaymentActive =
                                privaTraPaymentController.isPaymentActive.value == true
                            val navController = this@PrivatraHolderFragment.findNavControllerSafely()
                            val checkCurrentRouteIsNotProfile =
                                navController?.currentDestination?.id != R.id.privaTraProfileFragment

                            if (!isPaymentActive && showingSettings == true && checkCurrentRouteIsNotProfile) {
                                this@PrivatraHolderFragment.findNavControllerSafely()?.popBackStack()
                            }
                        }

                        is BCUiTrackingEventOnUnlockSuccessful -> {
                            onUnlockSuccessful()
                        }

                        is BCUiTrackingEventOnRequireAuthentication -> {
                            // Authentication brings back the normal system UI and brightness and
                            // hides the receipt message. onUnlockSuccessful shows the message
                            // again afterwards.
                            showSystemUI()
                            PrivaTraRegistrationStateTrackingInfo.registrationStarted = true
                            restoreBrightness()
                            binding?.receiptMessage?.visibility = View.GONE
                        }
                        is BCUiTrackingEventOnSdkReset -> {
                            // A reset wipes the locally stored registration: the tutorial flag
                            // becomes false, the status becomes Unregistered, the user id becomes
                            // an empty string, and the should-show state is cleared. It then pops
                            // the back stack unless openedFrom is the entry point that
                            // closeActivityForDisney finishes, and shows the reset notification.
                            customerCardNavController.isRegistrationInterrupted = false
                            hideSystemUI()
                            context?.let {
                                PrivaTraTutorialManagerImpl.saveTutorialIsShownOnFullRegistration(
                                    it,
                                    false,
                                )
                            }
                            privaTraManager.saveRegistrationStatus(PrivaTraAnalyticsRegistrationState.Unregistered)
                            privaTraManager.saveUserId("")
                            customerCardNavController.clearShouldShowPrivaTra()
                            // openedFrom holds a PrivatraOpenedFromEnum name (see newInstance), so
                            // these string literals must match the enum constant names exactly.
                            if (openedFrom != "DISNEY") {
                                this@PrivatraHolderFragment.findNavControllerSafely()?.popBackStack()
                            }
                            this@PrivatraHolderFragment.context?.let {
                                it.showInfoNotification(
                                    com.zalrelio.ui.R.string.mpay_privatra_reset_title,
                                    com.zalrelio.ui.R.string.mpay_privatra_reset_message,
                                )
                            }
                        }

                        is BCUiTrackingEventOnHasOnboardedCards -> {
                            onHasOnboardedCards()
                        }

                        is BCUiTrackingEventOnOnboardingStarted -> {
                            // isRegistering moves from null to true only here. It gates the
                            // FullyRegistered tracking in onHasOnboardedCards, the eMobility
                            // hand-off when onboarding closes, and the close callback in
                            // onDestroy.
                            isRegistering = true
                            privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.BANK_ACCOUNT.pageType)
                            restoreBrightness()
                        }

                        is BCUiTrackingEventOnReuseableMerchantTokenCanceledByUser -> {
                            // Finishes the activity only for the matching entry point. For every
                            // other launch this does nothing.
                            closeActivityForDisney()
                        }

                        is BCUiTrackingEventOnAuthorisationCanceledByUser -> {
                            // Unlike the merchant-token cancel above, this finishes the activity
                            // for every entry point.
                            activity?.finish()
                        }
                        is BCUiTrackingEventOnQrCodeScanned -> {
                            // A new scan starts a new payment attempt, so the per-scan status
                            // guards are reset here.
                            clearPrivaTraEventsTriggered()
                        }
                        is BCUiTrackingEventOnPrivatraExpired -> {
                            trackPrivaTraExpired()
                        }
                        is BCUiTrackingEventOnPaymentSuccessful -> {
                            trackPaymentSuccessful()
                        }
                        is BCUiTrackingEventOnPaymentFailed -> {
                            trackPaymentFailed()
                        }
                        is BCUiTrackingEventOnMerchantTokenStateUpdated -> {
                            trackPrivaTraTransferred()
                        }

                        is BCUiTrackingEventOnOnboardingDidClose -> {
                            // Order matters. The registration flag is cleared first. The eMobility
                            // hand-off and the entry-point check may then finish the activity. The
                            // abortion handling still runs afterwards, asynchronously and after
                            // its 500 ms delay.
                            PrivaTraRegistrationStateTrackingInfo.registrationStarted = false
                            initPrivaTraMerchantSdkWhenOpenedFromEmobility()
                            closeActivityForDisney()
                            handleOnboardingAbortion()
                        }

                        is BCUiTrackingEventOnCantPay -> {
                            // The first event marks the registration as interrupted, and a second
                            // one while the mark is still set also calls setShouldNotShowPrivaTra.
                            // onResume clears the mark, so both events must fall within one
                            // resumed period. For example: after resume the mark is false; the
                            // first event sets it to true; the second calls
                            // setShouldNotShowPrivaTra.
                            if (customerCardNavController.isRegistrationInterrupted) {
                                customerCardNavController.setShouldNotShowPrivaTra()
                            }
                            customerCardNavController.isRegistrationInterrupted = true
                        }

                        is BCUiTrackingEventOnWalletGenerated -> {
                            // Generating a wallet counts as a half registration. The status is
                            // saved and the SDK's user id is stored.
                            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
                            privaTraManager.saveRegistrationStatus(PrivaTraAnalyticsRegistrationState.HalfRegistered)
                            privaTraManager.saveUserId(privaTraManager.getPrivaTraUserId())
                        }

                        is BCUiTrackingEventOnOnboardingCompleted -> {
                            // A completed onboarding clears any earlier aborted flag and switches
                            // the screen to maximal brightness.
                            privaTraPaymentController.setOnboardingAborted(isAborted = false)
                            setMaxBrightness()
                        }

                        is BCUiTrackingEventOnPinViewDidMount -> {
                            trackPrivaTraPinViewMounted()
                        }

                        is BCUiTrackingEventOnLegalViewDidMount -> {
                            trackPrivaTraLegalViewMounted()
                        }

                        else -> Unit
                    }
                }
            }
        }

    /**
     * Resets the per-scan guards so the next payment or transfer status is tracked once again.
     */
    private fun clearPrivaTraEventsTriggered() {
        isPaymentSuccessfulTriggered = false
        isPaymentFailedTriggered = false
        isPrivaTraTransferredTriggered = false
    }

    /**
     * openedFrom holds an enum constant name, so the comparison must match that name exactly.
     */
    private fun closeActivityForDisney() {
        if (openedFrom == "DISNEY") {
            activity?.finish()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentPrivaTraHolderBinding? = null

    override fun getFragmentTag(): String = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without a parent. After that, init adds the SDK fragment, then the
        // should-open observer is attached to the view lifecycle, then navigation collection
        // starts.
        binding = FragmentPrivaTraHolderBinding.inflate(inflater, null, false)

        init()
        setNavigationToCustomerCardFragment()
        collectNavigationFlow()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The eMobility close callback runs only if no registration started. When a registration did
     * start, the onboarding-close path hands off through initPrivaTraMerchantSdk instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (fromEMobility == true && isRegistering != true) {
            BCUiSdk.setUrlScheme(null)
            eMobilityOutListener.onPrivaTraFlowClosed()
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so an event sent while paused reaches no
        // handler in this fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(trackingBroadcastReceiver)
        privaTraPaymentController.deactivatePayment()
        // Only clears callbacks posted to mainThreadHandler. The 300 ms post in
        // initPrivaTraMerchantSdkWhenOpenedFromEmobility uses its own Handler and is not affected.
        mainThreadHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(
            trackingBroadcastReceiver,
            IntentFilter(BCUiTrackingEvent.actionName),
        )

        // In settings mode, payment is not activated. The settings-close handler depends on this
        // when it checks isPaymentActive.
        if (showingSettings != true) {
            privaTraPaymentController.activatePayment()
        }
        if (!privaTraManager.hasCreatedAccount()) {
            privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.TUTORIAL.pageType)
        }
        // Each resume clears the interruption mark and the should-show state, which restarts the
        // two-step handling of BCUiTrackingEventOnCantPay.
        customerCardNavController.isRegistrationInterrupted = false
        customerCardNavController.clearShouldShowPrivaTra()
    }

    /**
     * Returns true when it has handled navigation itself. A payment that is active and unlocked,
     * or a HOME launch, clears the view stack and goes home. A retention-dialog launch goes home
     * with the retention args. Otherwise always-on is turned off unless in settings mode, and
     * false is returned so default back handling runs. For example, with openedFrom null, settings
     * off and payment inactive, always-on becomes false and the result is false.
     */
    override fun onBack(): Boolean {
        hideSystemUI()
        if ((privaTraPaymentController.isPaymentActive.value == true && hasUnlockedSuccessfully) || (openedFrom == "HOME")) {
            viewManager.clearViewStack()
            bottomNavigation.goToHome()
            return true
        } else if (openedFrom == "RETENTION_DIALOG") {
            navigateToHomeWithRetentionFlowArgs()
            return true
        } else if (showingSettings != true) {
            privaTraAlwaysOnManager.setAlwaysOn(false)
        }

        return false
    }

    /**
     * Always returns true at once, and the real navigation follows later. hasFullAccount is read
     * off the main thread; the navigation step then switches to the main dispatcher. A
     * retention-dialog launch without a full account goes home with the retention args, and every
     * other case goes through onBackFromKCard.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean {
        CoroutineScope(ioDispatcher).launch {
            val isRetentionNotFull = !privaTraManager.hasFullAccount() && openedFrom == "RETENTION_DIALOG"

            if (!privaTraManager.hasFullAccount()) {
                PrivaTraRegistrationStateTrackingInfo.registrationStarted = false
            }

            withContext(mainDispatcher) {
                onBackOnMain(isRetentionNotFull)
            }
        }

        return true
    }

    /**
     * repeatOnLifecycle runs the collection while the view is at least STARTED, cancels it on stop
     * and starts it again on the next start.
     */
    private fun collectNavigationFlow() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectNavigationEvents()
            }
        }
    }

    /**
     * Both brightness helpers do nothing while the fragment has no activity.
     */
    private fun setMaxBrightness() = activity?.let { brightnessManager.setMaximalBrightness(it) }

    private fun restoreBrightness() = activity?.let { brightnessManager.restore(it) }

    /**
     * The SDK fragment is added only when the container is empty. After recreation, the child
     * fragment manager has already restored the earlier instance, so a second one is not added.
     */
    private fun init() {
        try {
            showSystemUI()

            if (childFragmentManager.findFragmentById(R.id.privatra_fragment_container) == null) {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.privatra_fragment_container,
                        BCUiPrivatraFragment.createInstance(null),
                    )
                    .commit()
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Unlocking always hides the system UI and shows the receipt message area. The paper-receipt
     * message, the offline toast with its tracking, and maximal brightness apply only to a normal
     * launch that is neither eMobility nor settings mode.
     */
    private fun onUnlockSuccessful() {
        hideSystemUI()
        binding?.receiptMessage?.visibility = View.VISIBLE
        hasUnlockedSuccessfully = true

        if (fromEMobility != true && showingSettings != true) {
            setPaperReceiptMessage()
            context?.let {
                if (!it.isNetworkConnected()) {
                    it.showInfoNotification(R.string.mpay_privatra_no_internet_toast_title, R.string.mpay_privatra_no_internet_toast_text)
                    privaTraAnalyticsManager.trackNoInternetToast(
                        "Loyalty",
                        "Loyalty QR-Code",
                    )
                }
            }
            setMaxBrightness()
        }
    }

    /**
     * Applies the layout-stable and fullscreen flags to the toolbar parent view. It does nothing
     * when the host activity is not a KlActivity.
     */
    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * The tutorial flag is always saved as shown. Full-registration tracking and the
     * FullyRegistered status apply only when onboarding started in this instance. The payment
     * controller is told the SDK has loaded in both cases.
     */
    private fun onHasOnboardedCards() {
        context?.let {
            PrivaTraTutorialManagerImpl.saveTutorialIsShownOnFullRegistration(it, true)
        }
        if (isRegistering == true) {
            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.PRIVATRA_FULL_REGISTERED_ABTEST)
            privaTraAnalyticsManager.trackPrivaTraRegistration(KEY_HAS_ONBOARDED_CARDS)
            privaTraManager.saveRegistrationStatus(PrivaTraAnalyticsRegistrationState.FullyRegistered)
            privaTraManager.saveUserId(privaTraManager.getPrivaTraUserId())
        }
        privaTraPaymentController.onPrivaTraLoaded()
    }

    /**
     * Clears the fullscreen flags that hideSystemUI set, on the same view.
     */
    @Suppress("DEPRECATION")
    private fun showSystemUI() {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Builds a fresh, hidden toolbar on each access, so this screen shows no toolbar.
     */
    override val customToolbar: Toolbar
        get() {
            val toolbar = Toolbar_.build(context)
            toolbar.gone()
            return toolbar
        }

    override fun getFragment(): Fragment = this

    /**
     * Bundle.getBoolean returns false when a key is missing or holds null, so these Boolean
     * getters are null only when arguments itself is null. Callers compare them with == true or !=
     * true.
     */
    private val fromEMobility
        get() = arguments?.getBoolean(FROM_EMOBILITY)

    internal val openedFrom
        get() = arguments?.getString(OPENED_FROM)

    private val showSavePaperToggleOffToast
        get() = arguments?.getBoolean(SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST)

    private val showSavePaperToggleOnToast
        get() = arguments?.getBoolean(SHOW_SAVE_PAPER_TOGGLE_ON_TOAST)

    internal val showingSettings
        get() = arguments?.getBoolean(SHOW_SETTINGS)

    /**
     * Starts as null and is only ever set to true. Because checks use == true or != true, null and
     * false behave the same.
     */
    private var isRegistering: Boolean? = null

    private suspend fun collectNavigationEvents() {
    }

    /**
     * The "off" toast takes precedence over the "on" toast. With the defaults from newInstance,
     * both flags are false, so the last branch marks the message as not visible. When arguments is
     * null, both getters are null and no branch runs. For example, off=false and on=true shows the
     * second message.
     */
    private fun setPaperReceiptMessage() {
        if (showSavePaperToggleOffToast == true) {
            binding?.let {
                digitalReceiptMessageManager.showDigitalReceiptMessage(
                    messageView = it.receiptMessage,
                    title = R.string.save_paper_receipt_first_toast_message_title,
                    message = R.string.save_paper_receipt_first_toast_message_text,
                )
            }
            digitalReceiptMessageTalkBackHelper.setMessageIsVisible()
        } else if (showSavePaperToggleOnToast == true) {
            binding?.let {
                digitalReceiptMessageManager.showDigitalReceiptMessage(
                    messageView = it.receiptMessage,
                    title = R.string.save_paper_receipt_second_toast_message_title,
                    message = R.string.save_paper_receipt_second_toast_message_text,
                )
            }
            digitalReceiptMessageTalkBackHelper.setMessageIsVisible()
        } else if (showSavePaperToggleOnToast == false || showSavePaperToggleOffToast == false) {
            digitalReceiptMessageTalkBackHelper.setMessageIsNotVisible()
        }
    }

    /**
     * Runs on the main dispatcher. isRetentionNotFull was computed off the main thread by
     * onBack(isCustomEnabled).
     */
    private suspend fun onBackOnMain(isRetentionNotFull: Boolean) {
        if (isRetentionNotFull) {
            navigateToHomeWithRetentionFlowArgs()
        } else {
            findNavControllerSafely()?.onBackFromKCard(customerCardFragmentId)
        }
    }

    /**
     * Only for an eMobility launch in which onboarding started. The activity is finished first,
     * and the merchant SDK is initialised 300 ms later.
     */
    private fun initPrivaTraMerchantSdkWhenOpenedFromEmobility() {
        if (fromEMobility == true && isRegistering == true) {
            activity?.finish()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    eMobilityOutListener.initPrivaTraMerchantSdk()
                },
                300,
            )
        }
    }

    /**
     * After 500 ms on the IO dispatcher, the account state is read once and passed to three
     * handlers. Each handler acts only for its entry point: HOME pops the back stack,
     * RETENTION_DIALOG goes home with args, and any other launch marks the onboarding as aborted.
     * The close click is tracked in every case.
     */
    private fun handleOnboardingAbortion() {
        CoroutineScope(ioDispatcher).launch {
            delay(timeMillis = 500)
            val hasNotFullAccount = !privaTraManager.hasFullAccount()
            handleOnboardingAbortionWhenOpenedFromHome(hasNotFullAccount)
            handleOnboardingAbortionWhenOpenedFromRetentionDialog(hasNotFullAccount)
            handleOnboardingAbortionWhenNotOpenedFromHome(hasNotFullAccount)
            privaTraAnalyticsManager.trackPrivaTraClickEvent(
                PrivaTraPageTypeEnum.BANK_ACCOUNT.pageType,
                "Bank Selection",
                "Close",
            )
        }
    }

    /**
     * Runs on the IO dispatcher. It covers every launch not handled by the HOME or
     * retention-dialog handlers, including a null openedFrom.
     */
    private suspend fun handleOnboardingAbortionWhenNotOpenedFromHome(hasNotFullAccount: Boolean) {
        if (hasNotFullAccount &&
            openedFrom != "HOME" &&
            openedFrom != "RETENTION_DIALOG"
        ) {
            privaTraPaymentController.setOnboardingAborted(isAborted = true)
        }
    }

    /**
     * Switches to the main dispatcher because the navigation step touches the NavController.
     */
    private suspend fun handleOnboardingAbortionWhenOpenedFromHome(hasNotFullAccount: Boolean) {
        withContext(mainDispatcher) {
            handleOnboardingAbortionOnMainWhenOpenedFromHome(hasNotFullAccount)
        }
    }

    /**
     * Switches to the main dispatcher because navigateToHomeWithRetentionFlowArgs changes the view
     * stack.
     */
    private suspend fun handleOnboardingAbortionWhenOpenedFromRetentionDialog(hasNotFullAccount: Boolean) {
        withContext(mainDispatcher) {
            handleOnboardingAbortionOnMainWhenOpenedFromRetentionDialog(hasNotFullAccount)
        }
    }

    private suspend fun handleOnboardingAbortionOnMainWhenOpenedFromHome(hasNotFullAccount: Boolean) {
        if (hasNotFullAccount && openedFrom == "HOME") {
            findNavControllerSafely()?.popBackStack()
        }
    }

    private suspend fun handleOnboardingAbortionOnMainWhenOpenedFromRetentionDialog(hasNotFullAccount: Boolean) {
        if (hasNotFullAccount && openedFrom == "RETENTION_DIALOG") {
            navigateToHomeWithRetentionFlowArgs()
        }
    }

    /**
     * If payment is not activated, always-on is turned off. A launch from the offers tab with
     * payment activated goes to the offers root and clears the tab flag. Otherwise the stack pops
     * back to the customer card, and that destination itself is removed only when payment is
     * activated. For example, when not activated, popBackStack(id, false) leaves the customer card
     * on top.
     */
    internal fun NavController.onBackFromKCard(customerCardFragmentId: Int) {
        val isPrivaTraActivated = isPrivaTraActivated()
        if (!isPrivaTraActivated) {
            privaTraAlwaysOnManager.setAlwaysOn(false)
        }
        customerCardNavController.clearShouldShowPrivaTra()

        if (openedFromOffersTabState.isOpenedFromOffersTab && isPrivaTraActivated) {
            viewManager.clearViewStack()
            bottomNavigation.goToOfferRootStart()
            openedFromOffersTabState.isOpenedFromOffersTab = false
        } else {
            popBackStack(customerCardFragmentId, isPrivaTraActivated)
        }
    }

    /**
     * True only when payment is active and the user has unlocked in this instance.
     */
    private fun isPrivaTraActivated(): Boolean = privaTraPaymentController.isPaymentActive.value == true && hasUnlockedSuccessfully

    /**
     * This is not observed for eMobility launches or for the entry point that
     * closeActivityForDisney finishes. Only false triggers navigation: a HOME launch pops up to
     * and including the customer card, and any other launch pops once. null and true are ignored.
     */
    private fun setNavigationToCustomerCardFragment() {
        if (fromEMobility != true && openedFrom != "DISNEY") {
            customerCardNavController.shouldOpenPrivaTra.observe(viewLifecycleOwner) { shouldOpenPrivaTra ->
                if (shouldOpenPrivaTra == false) {
                    if (openedFrom == "HOME") {
                        findNavControllerSafely()?.popBackStack(
                            customerCardFragmentId,
                            true,
                        )
                    } else {
                        findNavControllerSafely()?.popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Clears the view stack, then goes home with a single true flag under a fixed key in the
     * navigation arguments.
     */
    private fun navigateToHomeWithRetentionFlowArgs() {
        val args =
            bundleOf(
                "blue code onboarding close key" to true,
            )
        viewManager.clearViewStack()
        bottomNavigation.goToHome(args)
    }

    /**
     * A missing account means the PIN screen is part of a first registration.
     */
    private fun trackPrivaTraPinViewMounted() {
        val isFirstTimeRegistration: Boolean = !privaTraManager.hasCreatedAccount()
        privaTraAnalyticsManager.trackPinScreen(isFirstTimeRegistration)
    }

    private fun trackPrivaTraLegalViewMounted() {
        privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.DATA_PROTECTION.pageType)
    }

    private fun trackPrivaTraExpired() {
        privaTraAnalyticsManager.trackLoyaltyQRCodeStatus(PrivaTraTrackingStatusEnum.PRIVATRA_EXPIRED)
    }

    /**
     * Example: two success events in one scan produce one tracking call. After a QR code scan
     * clears the guard, the next success is tracked again. The failure and transfer trackers below
     * follow the same pattern.
     */
    private fun trackPaymentSuccessful() {
        if (!isPaymentSuccessfulTriggered) {
            privaTraAnalyticsManager.trackLoyaltyQRCodeStatus(PrivaTraTrackingStatusEnum.PAYMENT_SUCCESSFUL)
        }
        isPaymentSuccessfulTriggered = true
    }

    private fun trackPaymentFailed() {
        if (!isPaymentFailedTriggered) {
            privaTraAnalyticsManager.trackLoyaltyQRCodeStatus(PrivaTraTrackingStatusEnum.PAYMENT_CANCELLED)
        }
        isPaymentFailedTriggered = true
    }

    private fun trackPrivaTraTransferred() {
        if (!isPrivaTraTransferredTriggered) {
            privaTraAnalyticsManager.trackLoyaltyQRCodeStatus(PrivaTraTrackingStatusEnum.PRIVATRA_TRANSFERRED)
        }
        isPrivaTraTransferredTriggered = true
    }

    /**
     * These keys must match between newInstance and the argument getters. openedFrom is stored as
     * the enum constant name, and the literals compared throughout the class depend on that.
     */
    companion object {
        /**
         * TAG is the simple name of the fragment class.
         */
        private val TAG: String = PrivatraHolderFragment::class.java.simpleName

        private const val KEY_HAS_ONBOARDED_CARDS = "hasOnboardedCards"

        private const val FROM_EMOBILITY = "from eMobility"
        private const val OPENED_FROM = "opened from"
        private const val SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST = "save paper toggle off toast"
        private const val SHOW_SAVE_PAPER_TOGGLE_ON_TOAST = "save paper toggle on toast"
        /**
         * Public, unlike the other keys, so other classes can refer to the settings argument.
         */
        const val SHOW_SETTINGS = "show settings"

        /**
         * Null Boolean arguments are stored as null values in the bundle, and the getters then
         * read them as false. The two toast flags default to false, so setPaperReceiptMessage
         * reaches its not-visible branch.
         */
        fun newInstance(
            showSettings: Boolean? = null,
            fromEMobility: Boolean? = null,
            openedFrom: PrivatraOpenedFromEnum? = null,
            showSavePaperToggleOffToast: Boolean = false,
            showSavePaperToggleOnToast: Boolean = false,
        ) = PrivatraHolderFragment().apply {
            arguments =
                bundleOf(
                    SHOW_SETTINGS to showSettings,
                    FROM_EMOBILITY to fromEMobility,
                    OPENED_FROM to openedFrom?.name,
                    SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST to showSavePaperToggleOffToast,
                    SHOW_SAVE_PAPER_TOGGLE_ON_TOAST to showSavePaperToggleOnToast,
                )
        }
    }
}
