/*
 * Hosts a payment SDK fragment supplied by PrivaTraManager and reshapes the screen around it from
 * UI tracking events that the SDK sends through LocalBroadcastManager. Each onResume registers the
 * receiver and resets to a full-screen container with the toolbar, header and footer hidden.
 * Authentication events return to that layout, while unlock or onboarded-cards events shrink the
 * container to a fixed-height barcode strip and show the surrounding chrome. Payment and transfer
 * events go to analytics once each, guarded by three flags that a scanned QR code clears. The
 * receiver is unregistered in onPause, and the view binding is released in onDestroyView.
 */
package com.zalrelio.privatra.ui.partnerbarcode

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
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPrivatraExpired
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHasOnboardedCards
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnMerchantTokenStateUpdated
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnQrCodeScanned
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnRequireAuthentication
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSettingsDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.toBCUiEvent
import com.zalrelio.privatra.R
import com.zalrelio.privatra.databinding.FragmentPrivatraPartnerHolderBinding
import com.zalrelio.privatra.ui.PrivatraHolderViewModel
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraTrackingStatusEnum
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlActivity
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.util.PrivaTraPageTypeEnum

/**
 * Inclusive threshold for configuration.fontScale: a scale of exactly 1.5 already counts as large
 * text.
 */
private const val TARGET_FONT_SCALE = 1.5f
/**
 * Barcode strip height in dp, which setDynamicHeight converts to pixels with the display density.
 */
private const val PRIVATRA_BARCODE_HEIGHT = 180f
/**
 * Applied to the barcode pixel height when the font scale reaches TARGET_FONT_SCALE.
 */
private const val FONT_SIZE_MULTIPLIER = 1.5f

@AndroidEntryPoint(Fragment::class)
class PrivatraPartnerHolderFragment :
    Hilt_PrivatraPartnerHolderFragment(R.layout.fragment_privatra_partner_holder),
    KlFragment,
    BNoBottomBar, ToolbarModification.TCustomToolbar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var privaTraAnalyticsManager: PrivaTraAnalyticsManager

    private val viewModel by viewModels<PrivatraHolderViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through a safe call, so
     * receiver events that arrive without a view change nothing.
     */
    private var binding: FragmentPrivatraPartnerHolderBinding? = null

    /**
     * Each flag lets its tracking method report only the first matching event until
     * clearPrivaTraEventsTriggered resets them.
     */
    private var isPrivaTraTransferredTriggered = false
    private var isPaymentFailedTriggered = false
    private var isPaymentSuccessfulTriggered = false

    /**
     * Its pending callbacks and messages are all removed in onPause.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so requireContext runs only on first use in onResume, when the fragment is attached.
     */
    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(requireContext())
    }

    /**
     * Called when a QR code is scanned, so the next payment cycle can report its status again.
     */
    private fun clearPrivaTraEventsTriggered() {
        isPaymentFailedTriggered = false
        isPaymentSuccessfulTriggered = false
        isPrivaTraTransferredTriggered = false
    }

    /**
     * Sets only the layout-stable and layout-fullscreen flags. Content is laid out under the
     * system bars, and the bars are not hidden.
     */
    private fun hideSystemUI() {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility = (
            // Set the content to appear under the system bars so that the
            // content doesn't resize when the system bars hide and show.
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
    }

    private fun hideToolbarAndHeaderFooterUI() {
        binding?.bcPartnerToolbar?.gone()
        binding?.privatraPartnerHeader?.gone()
        binding?.privatraPartnerFooter?.gone()
    }

    /**
     * Initialises the SDK with the application and then adds the SDK fragment, unless the
     * container already holds one. That happens when childFragmentManager restores it after
     * recreation, so the guard prevents a duplicate. The transaction is committed asynchronously,
     * so the container exists once the binding below inflates. Nothing is added if
     * getPrivaTraFragment returns null.
     */
    private fun init() {
        activity?.application?.let {
            privaTraManager.initPrivaTraSDK(it, null, null)
        }
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        privaTraManager.getPrivaTraFragment()?.also {
            childFragmentManager.beginTransaction().add(R.id.fragment_container, it).commit()
        }
    }

    /**
     * For example, a fontScale of 1.5 or 2.0 returns true and 1.3 returns false.
     */
    private fun isFontSizeHigherThanTargetFontScale(ctx: Context): Boolean {
        val configuration = ctx.resources.configuration
        return TARGET_FONT_SCALE <= configuration.fontScale
    }

    /**
     * Does nothing when the binding or context is null, because the view is gone or the fragment
     * is detached. Both branches pass the same type on to setDynamicHeight.
     */
    private fun resizePrivaTraFragmentContainer(
        privaTraContainerScreenType: PrivaTraContainerScreenType,
    ) {
        (binding?.fragmentContainer)?.let { privaTraFragmentContainer ->
            context?.let { ctx ->
                when (privaTraContainerScreenType) {
                    is PrivaTraContainerScreenType.PrivaTraBarcode ->
                        setDynamicHeight(
                            ctx,
                            privaTraFragmentContainer,
                            PrivaTraContainerScreenType.PrivaTraBarcode,
                        )
                    is PrivaTraContainerScreenType.PrivaTraFullScreen ->
                        setDynamicHeight(
                            ctx,
                            privaTraFragmentContainer,
                            PrivaTraContainerScreenType.PrivaTraFullScreen,
                        )
                }
            }
        }
    }

    /**
     * Converts the target height into a fraction of the screen height and multiplies it back. With
     * a density of 2.75 and a height of 2400 px, the barcode gives 180 × 2.75 = 495 px, a fraction
     * of 0.20625, and a height of 495 px. With large text it gives 742.5, which is truncated to
     * 742 px. Full screen always gives the whole 2400 px.
     */
    private fun setDynamicHeight(
        context: Context,
        view: FrameLayout,
        privaTraContainerScreenType: PrivaTraContainerScreenType,
    ) {
        val displayMetrics = context.resources.displayMetrics
        val deviceHeight = displayMetrics.heightPixels
        val newHeightPercentage = when (privaTraContainerScreenType) {
            is PrivaTraContainerScreenType.PrivaTraBarcode -> {
                // Despite the name, this value is already in pixels once it is multiplied by the
                // density.
                var heightDp = PRIVATRA_BARCODE_HEIGHT * context.resources.displayMetrics.density
                if (isFontSizeHigherThanTargetFontScale(context)) {
                    heightDp *= FONT_SIZE_MULTIPLIER
                }
                heightDp / deviceHeight
            }
            is PrivaTraContainerScreenType.PrivaTraFullScreen -> 1f
        }
        // Replaces any existing layout params with new LinearLayout params, which requires a
        // LinearLayout parent and drops earlier margins or weights.
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (deviceHeight * newHeightPercentage).toInt(),
        )
        view.requestLayout()
    }

    /**
     * Rebuilds the Compose toolbar content on every call. Its back button navigates with
     * viewManager.back.
     */
    private fun setToolbarAndHeaderFooterUI() {
        binding?.bcPartnerToolbar?.apply {
            visible()
            // Keeps the composition alive across detach and disposes it only when the view tree's
            // lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposableToolbar(
                    toolbarData = ComposableToolbarData(
                        toolbarText = stringResource(R.string.mpay_privatra_settings_page_title),
                    ),
                    onBackClick = { viewManager.back() },
                )
            }
        }
        binding?.privatraPartnerHeader?.apply {
            visible()
        }
        binding?.privatraPartnerFooter?.apply {
            visible()
        }
    }

    /**
     * Clears every flag that hideSystemUI set, so content is again laid out inside the system
     * bars.
     */
    private fun showSystemUI() {
        (activity as? KlActivity)?.toolbarParentView?.systemUiVisibility = 0
    }

    /**
     * Has no guard flag, so each expiry event is reported.
     */
    private fun trackPrivaTraExpired() {
        privaTraAnalyticsManager.trackPrivaTraPartnersCodeStatus(PrivaTraTrackingStatusEnum.PRIVATRA_EXPIRED)
    }

    /**
     * The flag is set after the check, so only the first transfer event between QR scans is
     * reported.
     */
    private fun trackPrivaTraTransferred() {
        if (!isPrivaTraTransferredTriggered) {
            privaTraAnalyticsManager.trackPrivaTraPartnersCodeStatus(PrivaTraTrackingStatusEnum.PRIVATRA_TRANSFERRED)
        }
        isPrivaTraTransferredTriggered = true
    }

    private fun trackPaymentFailed() {
        if (!isPaymentFailedTriggered) {
            privaTraAnalyticsManager.trackPrivaTraPartnersCodeStatus(PrivaTraTrackingStatusEnum.PAYMENT_CANCELLED)
        }
        isPaymentFailedTriggered = true
    }

    private fun trackPaymentSuccessful() {
        if (!isPaymentSuccessfulTriggered) {
            privaTraAnalyticsManager.trackPrivaTraPartnersCodeStatus(PrivaTraTrackingStatusEnum.PAYMENT_SUCCESSFUL)
        }
        isPaymentSuccessfulTriggered = true
    }

    /**
     * Every intent, even one that is null or unmatched, is first passed to the view model. The
     * work runs through activity.runOnUiThread, so with no activity the whole event is dropped,
     * including that update.
     */
    private val trackingBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            activity?.runOnUiThread {
                val bcUiEvent = intent?.toBCUiEvent()
                viewModel.updatePrivaTraCRMStatus(bcUiEvent)
                when (bcUiEvent) {
                    is BCUiTrackingEventOnRequireAuthentication -> {
                        showSystemUI()
                        hideToolbarAndHeaderFooterUI()
                        resizePrivaTraFragmentContainer(PrivaTraContainerScreenType.PrivaTraFullScreen)
                    }
                    is BCUiTrackingEventOnUnlockSuccessful -> {
                        hideSystemUI()
                        privaTraAnalyticsManager.trackPrivaTraScreen(PrivaTraPageTypeEnum.PARTNERS.pageType)
                        setToolbarAndHeaderFooterUI()
                        resizePrivaTraFragmentContainer(PrivaTraContainerScreenType.PrivaTraBarcode)
                    }
                    is BCUiTrackingEventOnQrCodeScanned -> {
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
                    is BCUiTrackingEventOnHasOnboardedCards -> {
                        setToolbarAndHeaderFooterUI()
                        resizePrivaTraFragmentContainer(PrivaTraContainerScreenType.PrivaTraBarcode)
                    }
                    is BCUiTrackingEventOnSettingsDidClose -> {
                        viewManager.back()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds and hides a new Toolbar on each access. The visible toolbar is the Compose one in the
     * layout.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply {
            gone()
        }

    override fun getFragment(): Fragment = this
    override fun getFragmentTag(): String = PrivatraPartnerHolderFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the binding is inflated. See init for why adding the child fragment still
        // works.
        init()
        binding = FragmentPrivatraPartnerHolderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Released before super so that no reference to the destroyed view outlives this call.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. Events sent while paused are not received, so
        // the guard flags and layout stay as they were.
        localBroadcastManager.unregisterReceiver(trackingBroadcastReceiver)
        mainThreadHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        localBroadcastManager.registerReceiver(
            trackingBroadcastReceiver,
            IntentFilter(BCUiTrackingEvent.actionName),
        )
        // Every resume starts in the full-screen layout until an unlock or onboarded-cards event
        // switches to the barcode strip.
        hideToolbarAndHeaderFooterUI()
        resizePrivaTraFragmentContainer(PrivaTraContainerScreenType.PrivaTraFullScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding already exists here, so the full-screen size applies as soon as the view is
        // created.
        resizePrivaTraFragmentContainer(PrivaTraContainerScreenType.PrivaTraFullScreen)
    }
}
