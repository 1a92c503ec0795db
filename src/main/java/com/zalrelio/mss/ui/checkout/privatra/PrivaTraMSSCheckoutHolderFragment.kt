/*
 * Hosts the payment SDK's screen for the self-scanning checkout and turns the SDK's UI tracking
 * events into view-model updates, system-UI changes, navigation and analytics. init adds the SDK
 * fragment to a child container once, and onResume/onPause register and unregister a local
 * broadcast receiver, so events are handled only while the fragment is resumed. Each event is
 * decoded on the UI thread and dispatched by type. Three boolean flags keep each analytics status
 * from being sent more than once, and a QR-code scan resets them. A successful payment starts a
 * delayed coroutine that deactivates the payment, deletes the basket and shows the thank-you
 * screen, while isPinScreenOpened decides where onBack leads.
 */
package com.zalrelio.mss.ui.checkout.privatra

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
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPrivatraExpired
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnIsLoading
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnMerchantTokenStateUpdated
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnQrCodeScanned
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnRequireAuthentication
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraTrackingStatusEnum
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssCheckoutPrivatraHolderFragmentBinding
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.ui.checkout.MSSCheckoutViewModel
import com.zalrelio.mss.ui.checkout.MSSThankYouFragment
import com.zalrelio.mss.ui.helper.MSSCustomerInfoProvider
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.scanning.views.MSSToolbarView
import com.zalrelio.mss.ui.scanning.views.MSSToolbarViewData
import com.zalrelio.ui.util.showInfoNotification
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.isNetworkConnected
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrivaTraMSSCheckoutHolderFragment : Hilt_PrivaTraMSSCheckoutHolderFragment(), KlFragment, KlCustomBackHandling,
    ToolbarModification.TCustomToolbar, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton {
    /**
     * Nulled in onDestroyView, so every later use goes through viewBinding?. and does nothing
     * while no view exists.
     */
    private var viewBinding: MssCheckoutPrivatraHolderFragmentBinding? = null

    @Inject
    lateinit var bottomNavigationHelper: BottomNavigation

    @Inject
    lateinit var mssCustomerInfoProvider: MSSCustomerInfoProvider
    @Inject
    lateinit var privaTraAnalyticsManager: PrivaTraAnalyticsManager
    @Inject
    lateinit var privaTraManager: PrivaTraManager
    @Inject
    lateinit var privaTraPaymentController: PrivaTraPaymentController
    @Inject
    lateinit var privaTraAlwaysOnManager: PrivaTraAlwaysOnManager
    @Inject
    lateinit var mssFacade: MSSFacade
    @Inject
    lateinit var mssDialogHelper: MSSDialogHelper
    @Inject
    lateinit var viewManager: ViewManager

    private val mssCheckoutViewModel: MSSCheckoutViewModel by activityViewModels()

    /**
     * Once set, these flags stop a repeated SDK event from sending its analytics status again,
     * until clearPrivaTraEventsTriggered resets them on the next QR-code scan.
     */
    private var isPaymentFailedTriggered = false
    private var isPaymentSuccessfulTriggered = false
    private var isPrivaTraTransferredTriggered = false
    /**
     * Three states: null before any unlock or PIN event and after each handled back press, false
     * after an unlock, true while the SDK asks for authentication.
     */
    private var isPinScreenOpened: Boolean? = null

    /**
     * Runs the delayed success handling on the main thread, and onDestroy cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        private const val ANALYTICS_MOBILE_SELF_SCANNING_FEATURE_TYPE = "Mobile Self Scanning"
        private const val ANALYTICS_MSS_CHECKOUT_QR_CODE_PAGE_TYPE = "MSS Checkout QR Code"

        // Delay in milliseconds between a successful payment event and leaving the checkout.
        private const val WAITING_TIME = 3000L
    }

    private val trackingBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // If the fragment has no activity, runOnUiThread is never called and the event is
            // dropped.
            activity?.runOnUiThread {
                // A missing intent gives a null event, which is still passed to
                // updatePrivaTraCRMStatus and then matches no branch below.
                val event = intent?.toBCUiEvent()
                mssCheckoutViewModel.updatePrivaTraCRMStatus(event)
                when (event) {
                    is BCUiTrackingEventOnIsLoading -> {
                        mssCheckoutViewModel.showQRCodeMessage()
                    }

                    is BCUiTrackingEventOnUnlockSuccessful -> {
                        // The unlocked QR screen is drawn in stable fullscreen layout with the
                        // in-layout toolbar shown, and a back press now leads home.
                        hideSystemUI()
                        viewBinding?.toolbar?.visible()
                        with(mssCheckoutViewModel) {
                            clearIsPaymentFailed()
                            onPrivaTraLoaded()
                        }
                        isPinScreenOpened = false

                        // The code is shown even when offline, but a notification and one
                        // analytics call tell the user about the missing connection.
                        this@PrivaTraMSSCheckoutHolderFragment.context?.let {
                            if (!it.isNetworkConnected()) {
                                it.showInfoNotification(
                                    R.string.mpay_privatra_no_internet_toast_title,
                                    R.string.mpay_privatra_no_internet_toast_text
                                )
                                privaTraAnalyticsManager.trackNoInternetToast(
                                    ANALYTICS_MOBILE_SELF_SCANNING_FEATURE_TYPE,
                                    ANALYTICS_MSS_CHECKOUT_QR_CODE_PAGE_TYPE
                                )
                            }
                        }
                    }

                    is BCUiTrackingEventOnMerchantTokenStateUpdated -> {
                        with(mssCheckoutViewModel) {
                            onQRCodeHidden()
                        }
                        trackPrivaTraTransferred()
                    }

                    is BCUiTrackingEventOnQrCodeScanned -> {
                        with(mssCheckoutViewModel) {
                            hideQRCodeMessage()
                        }
                        // A new scan starts a new payment attempt, so the success, failure and
                        // transfer statuses may be tracked again.
                        clearPrivaTraEventsTriggered()
                    }

                    is BCUiTrackingEventOnPaymentSuccessful -> {
                        // Wait a moment before deactivating the payment and showing the thank-you screen
                        if (!isPaymentSuccessfulTriggered) coroutineScope.launch {
                            delay(WAITING_TIME)
                            // After 3000 ms: deactivate only if still active, delete the basket,
                            // then put the thank-you fragment on top, in that order.
                            deactivatePayment()
                            mssCheckoutViewModel.deleteBasket()

                            navigateToThankYouScreen()
                        }

                        trackPaymentSuccessful()
                    }

                    is BCUiTrackingEventOnPaymentFailed -> {
                        with(mssCheckoutViewModel) {
                            setIsPaymentFailed()
                        }
                        trackPaymentFailed()
                    }

                    is BCUiTrackingEventOnSdkReset -> {
                        // Leaves the checkout screen first and then tells the user that the SDK
                        // was reset.
                        viewManager.back()
                        this@PrivaTraMSSCheckoutHolderFragment.context?.let {
                            it.showInfoNotification(
                                com.zalrelio.ui.R.string.mpay_privatra_reset_title,
                                com.zalrelio.ui.R.string.mpay_privatra_reset_message
                            )
                        }
                    }

                    is BCUiTrackingEventOnPrivatraExpired -> {
                        with(mssCheckoutViewModel) {
                            onPrivaTraExpired()
                            hideQRCodeMessage()
                        }
                        trackPrivaTraExpired()
                    }

                    is BCUiTrackingEventOnRequireAuthentication -> {
                        // The SDK's PIN screen needs the normal system UI and no custom toolbar,
                        // and a back press now pops a single screen.
                        showSystemUI()
                        viewBinding?.toolbar?.gone()
                        isPinScreenOpened = true
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = MssCheckoutPrivatraHolderFragmentBinding.inflate(inflater, container, false)
        viewBinding?.toolbar?.apply {
            // Disposes the Compose toolbar together with the fragment's view tree instead of the
            // composition outliving the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val toolbarViewData = MSSToolbarViewData(
                    toolbarText = getString(R.string.mss_checkout),
                    onBackClick = {
                        privaTraPaymentController.deactivatePayment()
                        viewManager.clearViewStack()
                        bottomNavigationHelper.goToHome()
                    },
                    backIconId = R.drawable.ic_mss_exit_button,
                    shouldShowLoyaltyPoints = true,
                    loyaltyPointsValue = mssCustomerInfoProvider.loyaltyPoints
                )
                MSSToolbarView(toolbarViewData)
            }
        }
        // Returns null only if inflation did not set the binding.
        return viewBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending success coroutine, so a fragment destroyed within the 3000 ms wait
        // never navigates to the thank-you screen.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so no events are delivered while the fragment
        // is paused.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(trackingBroadcastReceiver)
        // Removes every callback and message queued on this handler, since the null token matches
        // all of them.
        mainThreadHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // Only broadcasts whose action equals BCUiTrackingEvent.actionName reach the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            trackingBroadcastReceiver,
            IntentFilter(BCUiTrackingEvent.actionName)
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The SDK is initialised on every view creation with the application context and two null
     * arguments.
     */
    protected fun init() {
        activity?.application?.let { privaTraManager.initPrivaTraSDK(it, null, null) }
        // When the child fragment manager already holds a fragment in the container, nothing is
        // added, which prevents a second SDK fragment being stacked.
        if (childFragmentManager.findFragmentById(R.id.privatra_fragment_container) != null) return

        // If the manager returns no fragment, the container stays empty and no error is raised.
        privaTraManager.getPrivaTraFragment()?.let { fragment ->
            childFragmentManager.beginTransaction()
                .add(R.id.privatra_fragment_container, fragment)
                .commit()
        }
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun getFragmentTag(): String {
        return PrivaTraMSSCheckoutHolderFragment::class.java.simpleName
    }

    /**
     * A new toolbar is built and hidden on every read, so the host shows no shared toolbar, only
     * the Compose one in this layout.
     */
    override val customToolbar: Toolbar get() {
        return Toolbar_.build(requireContext()).apply { gone() }
    }

    /**
     * Consumes back only while a payment is active. On the PIN screen (true) it turns always-on
     * off and pops one screen, after an unlock (false) it clears the stack and goes home, and when
     * null it only deactivates the payment. In each active case the state resets to null and true
     * is returned.
     */
    override fun onBack(): Boolean {
        if (privaTraPaymentController.isPaymentActive.value == true) {
            privaTraPaymentController.deactivatePayment()
            when (isPinScreenOpened) {
                true -> {
                    privaTraAlwaysOnManager.setAlwaysOn(false)
                    viewManager.back()
                }
                false -> {
                    viewManager.clearViewStack()
                    bottomNavigationHelper.goToHome()
                }
                else -> {}
            }
            isPinScreenOpened = null
            return true
        } else {
            return false
        }
    }

    /**
     * Skips the controller call when no payment is active or isPaymentActive holds null.
     */
    internal fun deactivatePayment() {
        if (privaTraPaymentController.isPaymentActive.value == true) {
            privaTraPaymentController.deactivatePayment()
        }
    }

    /**
     * Sets the flags on the activity's toolbar parent view, and only when the activity is a
     * KlActivity with that view present.
     */
    private fun hideSystemUI() {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    internal fun navigateToThankYouScreen() {
        viewManager.showOnTop(MSSThankYouFragment())
    }

    private fun showSystemUI() {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    private fun clearPrivaTraEventsTriggered() {
        isPaymentFailedTriggered = false
        isPaymentSuccessfulTriggered = false
        isPrivaTraTransferredTriggered = false
    }

    private fun trackPrivaTraExpired() {
        privaTraAnalyticsManager.trackCheckoutQRCodeStatus(
            PrivaTraTrackingStatusEnum.PRIVATRA_EXPIRED
        )
    }

    /**
     * The first transfer event after a scan is tracked, and any later ones are ignored until the
     * flags are cleared.
     */
    private fun trackPrivaTraTransferred() {
        if (!isPrivaTraTransferredTriggered) {
            privaTraAnalyticsManager.trackCheckoutQRCodeStatus(
                PrivaTraTrackingStatusEnum.PRIVATRA_TRANSFERRED
            )
        }
        isPrivaTraTransferredTriggered = true
    }

    /**
     * Reported as PAYMENT_CANCELLED, once per scan, however many failure events arrive.
     */
    private fun trackPaymentFailed() {
        if (!isPaymentFailedTriggered) {
            privaTraAnalyticsManager.trackCheckoutQRCodeStatus(
                PrivaTraTrackingStatusEnum.PAYMENT_CANCELLED
            )
        }
        isPaymentFailedTriggered = true
    }

    /**
     * Also stops a second success event from launching another navigation coroutine, because the
     * receiver checks this flag first.
     */
    private fun trackPaymentSuccessful() {
        if (!isPaymentSuccessfulTriggered) {
            privaTraAnalyticsManager.trackCheckoutQRCodeStatus(
                PrivaTraTrackingStatusEnum.PAYMENT_SUCCESSFUL
            )
        }
        isPaymentSuccessfulTriggered = true
    }
}
