/*
 * Shows the customer card screen: a Compose QR card, a top and a bottom child fragment, and an
 * optional digital receipt message. It keeps the screen on and raises brightness while resumed.
 * onCreate reads the receipt message flags from the activity-scoped view model, and onCreateView
 * shows at most one message. onViewCreated adds the child fragments and starts observers for QR
 * invalidation, navigation directions, close requests and the PrivaTra holder route. Each onResume
 * loads or regenerates the QR code. Back presses are handed to CustomerCardNavController in a
 * coroutine. Any popping happens only when the controller's flows or LiveData emit.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.customercardfragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.OpenedFromOffersTabState
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.customercard.NavigationDirections
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.databinding.FragmentCustomerCardV2Binding
import com.zalrelio.crm.ui.customercard.privatra.PrivatraPayBottomFragment
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.crm.ui.customercard.qr.CustomerCardViewModel
import com.zalrelio.crm.ui.customercard.qr.v2.utils.KCardBackgroundLoader
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BrightnessManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomerCardFragmentV2 : Hilt_CustomerCardFragmentV2(R.layout.fragment_customer_card_v2),
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlFragment,
    KlCustomBackHandling,
    IFirebasePerformanceTrace,
    AdjustEventProvider,
    ToolbarModification.TCustomToolbar,
    CustomBack {

    /**
     * activityViewModels scopes this to the host activity, so it is the same instance any other
     * fragment of that activity gets the same way.
     */
    private val activityViewModel: CustomerCardViewModel by activityViewModels()

    @Inject
    lateinit var bottomNavigation: BottomNavigation

    @Inject
    lateinit var digitalReceiptMessageManager: DigitalReceiptMessageManager

    @Inject
    lateinit var digitalReceiptMessageSharedPrefManager: DigitalReceiptMessageSharedPrefManager

    @Inject
    lateinit var digitalReceiptMessageTalkBackHelper: DigitalReceiptMessageTalkBackHelper

    @Inject
    lateinit var brightnessManager: BrightnessManager

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var customerCardFragmentsFactory: CustomerCardFragmentsFactory

    @Inject
    lateinit var kCardBackgroundLoader: KCardBackgroundLoader

    @Inject
    lateinit var openedFromOffersTabState: OpenedFromOffersTabState

    @Inject
    lateinit var customerCardNavController: CustomerCardNavController

    @Inject
    lateinit var customerCardNavigator: CustomerCardNavHandler

    /**
     * Set in onCreateView and cleared in both onDestroyView and onDestroy. Every access uses ?. so
     * a call after the view is gone does nothing rather than throwing.
     */
    private var viewBinding: FragmentCustomerCardV2Binding? = null

    /**
     * Main-looper handler used only to delay the brightness raise posted in onResume.
     */
    private val brightnessHandler = Handler(Looper.getMainLooper())
    /**
     * Does nothing if the fragment is no longer attached when the delayed post runs.
     */
    private val maximalBrightnessRunnable = Runnable {
        activity?.let { brightnessManager.setMaximalBrightness(it) }
    }

    /**
     * Snapshot taken once in onCreate, so the choice of message stays fixed when the view is
     * destroyed and rebuilt. If both flags are true, only the toggle-off message is shown.
     */
    private var shouldShowToggleOffMessage: Boolean = false
    private var shouldShowToggleOnMessage: Boolean = false

    override fun getFragmentTag(): String = TAG

    override fun getFragment(): Fragment = this

    override fun getAdjustEventToken(): AdjustEventToken = AdjustEventToken.CUSTOMER_CARD

    /**
     * Each read builds a new toolbar already hidden with gone(), so this screen shows no toolbar.
     */
    override val customToolbar: Toolbar
        get() = Toolbar_.build(context).apply { gone() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here because onCreateView and init both run after onCreate and depend on these
        // values.
        shouldShowToggleOffMessage = activityViewModel.shouldShowToggleOffMessage()
        shouldShowToggleOnMessage = activityViewModel.shouldShowToggleOnMessage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentCustomerCardV2Binding.inflate(inflater, container, false)
        // Added on every view creation but cleared only in onDestroy, so the flag stays set while
        // the fragment exists, even across view recreation.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setUpDigitalReceiptMessages()
        return viewBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Resets the shared visibility state so observers elsewhere do not keep seeing the message
        // as visible after this screen is gone.
        digitalReceiptMessageTalkBackHelper.setMessageIsNotVisible()
        viewBinding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onPause() {
        // The pending raise is removed before restoring, so a runnable still queued from onResume
        // cannot push brightness back up after the restore.
        brightnessHandler.removeCallbacks(maximalBrightnessRunnable)
        activity?.let { brightnessManager.restore(it) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Brightness rises 200 ms after each resume. The QR code is refreshed on every resume, not
        // only the first.
        brightnessHandler.postDelayed(maximalBrightnessRunnable, 200)
        loadQR()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setUpDigitalReceiptMessagesTalkBack()
        collectNavigationFlow()
        activityViewModel.trackCustomerCard()
    }

    private fun collectNavigationFlow() {
        // Scoped to the view lifecycle. repeatOnLifecycle cancels collection below STARTED and
        // restarts it on the next start. collectLatest cancels unfinished handling of an older
        // direction when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                customerCardNavController.navigationFlow.collectLatest { navigationDirections ->
                    when (navigationDirections) {
                        is NavigationDirections.NavigateBack -> {
                            // Passed on to choose between popping only the top entry and popping
                            // back through this destination.
                            val isPrivaTraActive = navigationDirections.isPrivaTraActive
                            navigateBackNavController(isPrivaTraActive)
                        }

                        is NavigationDirections.OpenPrivaTraIncreaseAttentionDialog -> {
                            customerCardNavigator.navigateFromCustomerCardV2ToPrivaTraIncreaseAttentionDialog(
                                navController = findNavController()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun init() {
        // The image view may be null if the binding is already cleared. The loader receives it as
        // is.
        kCardBackgroundLoader.loadBackgroundImage(viewBinding?.imageBackground)

        // Every invalidation runs the full regeneration, so the size is recomputed and the Compose
        // content is set again.
        activityViewModel.onQRCodeInvalidated.observe(viewLifecycleOwner) {
            regenerateQRCode()
        }

        val factoryTopFragment =
            customerCardFragmentsFactory.createCustomerCardTopFragment()

        // The factory is called each time, but its fragment is added only when no fragment with
        // that tag is attached. A fragment restored by the child manager after recreation is
        // therefore not duplicated.
        if (childFragmentManager.findFragmentByTag(factoryTopFragment.getFragmentTag()) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.top_fragment_container_v2,
                    factoryTopFragment.getFragment(),
                    factoryTopFragment.getFragmentTag()
                )
                .commit()
        }

        // openedFrom is HOME when the slider/teaser argument is true; that check wins even if the
        // retention-dialog argument is also true. It is RETENTION_DIALOG when only the retention
        // argument is true, and null when neither is.
        val factoryBottomFragment = customerCardFragmentsFactory.createCustomerCardBottomFragment(
            openedFrom = when {
                isOpenedFromSliderOrTeaser() -> {
                    PrivatraOpenedFromEnum.HOME
                }

                isOpenedFromPrivaTraRetentionDialog() -> {
                    PrivatraOpenedFromEnum.RETENTION_DIALOG
                }

                else -> {
                    null
                }
            },
            showSavePaperToggleOffToast = shouldShowToggleOffMessage,
            showSavePaperToggleOnToast = shouldShowToggleOnMessage
        )

        if (childFragmentManager.findFragmentByTag(factoryBottomFragment.getFragmentTag()) == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.bottom_fragment_container_v2,
                    factoryBottomFragment.getFragment(),
                    factoryBottomFragment.getFragmentTag()
                )
                .commit()
        }

        // Runs after the children are added and registers its observer on the view lifecycle, like
        // the other observers here.
        setNavigationCustomerCardFragmentToBluCodeFragment()

        // Collects close requests for the rest of the view's life.
        collectShouldCloseKCard()
    }

    private fun collectShouldCloseKCard() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                customerCardNavController.shouldCloseKCard.collectLatest { shouldCloseKCard ->
                    shouldCloseKCard ?: return@collectLatest

                    customerCardNavController.setShouldCloseKCard(null)

                    val navController = findNavController()
                    // Leaves true under this key in the previous entry's saved state so that
                    // destination can read it after the pop. With no previous entry nothing is
                    // stored, but the pop still runs.
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "blue code onboarding close key",
                        true
                    )
                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Uses the fragment's lifecycleScope, not the view's, and returns true at once, so the host
     * treats back as handled before onBackClicked finishes.
     */
    override fun onBack(): Boolean {
        lifecycleScope.launch {
            customerCardNavController.onBackClicked(false)
        }
        return true
    }

    /**
     * Ignores isCustomEnabled and behaves exactly like the no-argument overload.
     */
    override fun onBack(isCustomEnabled: Boolean): Boolean {
        lifecycleScope.launch {
            customerCardNavController.onBackClicked(false)
        }
        return true
    }

    private fun isOpenedFromSliderOrTeaser(): Boolean {
        // Missing arguments or a missing key both give false.
        return this.arguments?.getBoolean("open_from_slider_or_teaser") ?: false
    }

    private fun isOpenedFromPrivaTraRetentionDialog(): Boolean {
        return this.arguments?.getBoolean("RETENTION_DIALOG") ?: false
    }

    private fun loadQR() {
        // A cached customer with a QR card number is rendered directly. Otherwise the view model
        // is only asked to fetch, and this method does not regenerate the code.
        if (loyaltyCustomerManager.loyaltyCustomer?.qrCardNumber != null) {
            regenerateQRCode()
        } else {
            activityViewModel.fetchLoyaltyCustomer()
        }
    }

    private fun navigateBackNavController(isPrivaTraActive: Boolean) {
        val navController = findNavController()
        // When opened from the offers tab, the view stack is cleared and navigation jumps to the
        // offers root. The flag is then reset, so a later back from a new visit pops normally
        // unless the flag is set again.
        if (openedFromOffersTabState.isOpenedFromOffersTab) {
            viewManager.clearViewStack()
            bottomNavigation.goToOfferRootStart()
            openedFromOffersTabState.isOpenedFromOffersTab = false
        } else {
            if (isPrivaTraActive) {
                // Inclusive pop removes every entry above customerCardFragmentV2 as well as that
                // destination itself.
                navController.popBackStack(
                    R.id.customerCardFragmentV2,
                    true
                )
            } else {
                navController.popBackStack()
            }
        }
    }

    private fun regenerateQRCode() {
        context?.let { context ->
            val width = context.resources.getDimensionPixelOffset(activityViewModel.getQRCodeWidth())
            val height =
                context.resources.getDimensionPixelOffset(activityViewModel.getQRCodeHeight())
            activityViewModel.generateQrCode(width, height)

            viewBinding?.run {
                customerCardViewCompose.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed.
                    // Each setContent call replaces the previous content of the same ComposeView.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            QRCardV2View(
                                customerCardViewModel = activityViewModel,
                                digitalReceiptMessageTalkBackHelper = digitalReceiptMessageTalkBackHelper,
                                onCopyIdClick = {
                                    activityViewModel.displayCopyIdToast()
                                    activityViewModel.trackCopyId()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setNavigationCustomerCardFragmentToBluCodeFragment() {
        val navController = findNavController()

        // Navigates only when the first value is true and both toast flags in the second are
        // non-null. A null pair or any null flag is ignored. The header is a new top fragment from
        // the factory, not the one attached above.
        customerCardNavController.combinedLiveData.observe(viewLifecycleOwner) { pair ->
            val setupPrivaTra = pair?.first
            val customerCardActions = pair?.second
            if (setupPrivaTra == true) {
                customerCardActions?.showSavePaperToggleOffToast?.let { showSavePaperToggleOffToast ->
                    customerCardActions.showSavePaperToggleOnToast?.let { showSavePaperToggleOnToast ->

                        customerCardNavigator.navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
                            navController = navController,
                            headerFragment = customerCardFragmentsFactory.createCustomerCardTopFragment().getFragment(),
                            footerFragment = PrivatraPayBottomFragment(),
                            prefix = activityViewModel.getQRCodeValue(""),
                            showSavePaperToggleOffToast = showSavePaperToggleOffToast,
                            showSavePaperToggleOnToast = showSavePaperToggleOnToast,
                            openedFrom = customerCardActions.openedFrom
                        )
                    }
                }
            }
        }
    }

    private fun setUpDigitalReceiptMessages() {
        // The toggle-off message takes precedence, and the early return keeps the two messages
        // from showing together. If receiptMessage is null, nothing is shown or recorded, but the
        // return still happens.
        if (shouldShowToggleOffMessage) {
            viewBinding?.receiptMessage?.let {
                digitalReceiptMessageManager.showDigitalReceiptMessage(
                    messageView = it,
                    title = R.string.save_paper_receipt_first_toast_message_title,
                    message = R.string.save_paper_receipt_first_toast_message_text
                )
                // Records through the shared-preference manager that this message was shown, then
                // marks it visible for the TalkBack helper.
                digitalReceiptMessageSharedPrefManager.saveToggleOffMessageShown()
                digitalReceiptMessageTalkBackHelper.setMessageIsVisible()
            }
            return
        }

        if (shouldShowToggleOnMessage) {
            viewBinding?.receiptMessage?.let {
                digitalReceiptMessageManager.showDigitalReceiptMessage(
                    messageView = it,
                    title = R.string.save_paper_receipt_second_toast_message_title,
                    message = R.string.save_paper_receipt_second_toast_message_text
                )
                // Same recording steps as the toggle-off branch, but for the toggle-on message.
                digitalReceiptMessageSharedPrefManager.saveToggleOnMessageShown()
                digitalReceiptMessageTalkBackHelper.setMessageIsVisible()
            }
        }
    }

    private fun setUpDigitalReceiptMessagesTalkBack() {
        // The flow becomes LiveData observed on the view lifecycle. Focusability follows
        // visibility, so accessibility focus can reach the message only while it is marked
        // visible.
        digitalReceiptMessageTalkBackHelper.messageIsVisible.asLiveData()
            .observe(viewLifecycleOwner) {
                if (it) {
                    viewBinding?.receiptMessage?.isFocusable = true
                    viewBinding?.receiptMessage?.isFocusableInTouchMode = true
                } else {
                    viewBinding?.receiptMessage?.isFocusable = false
                    viewBinding?.receiptMessage?.isFocusableInTouchMode = false
                }
            }
    }

    companion object {
        /**
         * The fully qualified class name, returned by getFragmentTag.
         */
        private val TAG = CustomerCardFragmentV2::class.java.name
    }
}
