/*
 * Shows the customer card screen: a QR code bound into a custom view, a background image, and top
 * and bottom child fragments built by a factory. The card is shared through an activity-scoped
 * view model. onCreate decides which digital receipt message to show before the view exists, and
 * init, run from onViewCreated, passes those flags to the bottom fragment and displays the
 * message. While resumed, the screen raises brightness, reloads the QR code, shows a toast on
 * clipboard changes and may start PrivaTra payment activation; onPause undoes the brightness and
 * listener steps. Observers on CustomerCardNavController either navigate to the PrivaTra holder
 * screen after a handled scan or close this screen.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalrelio.common.OpenedFromOffersTabState
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageSharedPrefManager
import com.zalrelio.common.facade.crm.shoppinghistory.GetDigitalReceiptToggleOnMessageEnabledUseCase
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.KCardFeaturesManager
import com.zalrelio.common.performance.IFirebasePerformanceTrace
import com.zalrelio.crm.R
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.FragmentCustomerCardBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity
import com.zalrelio.crm.ui.customercard.privatra.PrivatraPayBottomFragment
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.CustomBack
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BrightnessManager
import com.zalrelio.uicore.util.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.adjust.AdjustEventToken
import zalrelio.com.analytics.adjust.AdjustEventProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomerCardFragment : Fragment(R.layout.fragment_customer_card),
  BNoBottomBar,
  LoyaltyButtonRenderer.NoLoyaltyCardButton,
  KlFragment,
  KlCustomBackHandling,
  IFirebasePerformanceTrace,
  AdjustEventProvider,
  ToolbarModification.TCustomToolbar,
  CustomBack {

  companion object {
    /**
     * Returned by getFragmentTag.
     */
    private val TAG = CustomerCardFragment::class.java.name
    /**
     * Boolean argument read by isOpenedFromSliderOrTeaser; a missing key or missing arguments
     * count as false.
     */
    const val OPEN_FROM_SLIDER_OR_TEASER_KEY = "open_from_slider_or_teaser"
  }

  @Inject
  lateinit var imageLoader: ImageLoader

  @Inject
  lateinit var viewManager: ViewManager

  @Inject
  lateinit var openedFromOffersTabState: OpenedFromOffersTabState

  @Inject
  lateinit var bottomNavigation: BottomNavigation

  @Inject
  lateinit var loyaltyInfoManager: LoyaltyInformationManager

  @Inject
  lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

  @Inject
  lateinit var brightnessManager: BrightnessManager

  @Inject
  lateinit var privaTraAccountStateListener: PrivaTraAccountStateListener

  @Inject
  lateinit var privaTraAlwaysOnManager: PrivaTraAlwaysOnManager

  @Inject
  lateinit var privaTraPaymentController: PrivaTraPaymentController

  @Inject
  lateinit var kLLoadingAnimation: KLLoadingAnimation

  @Inject
  lateinit var customerCardFragmentsFactory: CustomerCardFragmentsFactory

  @Inject
  lateinit var customerCardNavigator: CustomerCardNavHandler

  @Inject
  lateinit var kCardFeaturesManager: KCardFeaturesManager

  @Inject
  lateinit var crmFacade: CRMFacade

  @Inject
  lateinit var customerCardNavController: CustomerCardNavController

  @Inject
  lateinit var digitalReceiptMessageSharedPrefManager: DigitalReceiptMessageSharedPrefManager

  @Inject
  lateinit var digitalReceiptMessageManager: DigitalReceiptMessageManager

  @Inject
  lateinit var getDigitalReceiptToggleOnMessageEnabledUseCase: GetDigitalReceiptToggleOnMessageEnabledUseCase

  @Inject
  lateinit var featuresManager: FeaturesManager

  /**
   * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
   * without a view do nothing.
   */
  private var binding: FragmentCustomerCardBinding? = null

  /**
   * Activity-scoped, so the same instance is shared with other fragments of the activity and
   * outlives this fragment.
   */
  private val customerCardViewModel: CustomerCardViewModel by activityViewModels()

  /**
   * Both flags are computed once in onCreate and only read later by init and
   * setUpDigitalReceiptMessages.
   */
  private var shouldShowToggleOffMessage = false
  private var shouldShowToggleOnMessage = false
  /**
   * Kept so a repeated onResume cancels the previous collection before launching a new one instead
   * of stacking collectors.
   */
  private var privaTraAlwaysOnJob: Job? = null

  /**
   * Lazy, so inflation and the Toast need a context only on first use in onResume; the single
   * instance lets onPause remove exactly the listener that onResume added. Any clipboard change
   * while resumed shows the toast, placed at the top with a y offset of 100 pixels.
   */
  private val onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener by lazy {
    val layout = layoutInflater.inflate(R.layout.copy_toast_layout, null)
    val customToast = Toast(context)
    customToast.view = layout
    customToast.setGravity(android.view.Gravity.TOP, 0, 100)
    ClipboardManager.OnPrimaryClipChangedListener {
      customToast.show()
    }
  }

  /**
   * Only tells the view model that the user went back; the false result is passed back to the
   * caller.
   */
  override fun onBack(): Boolean {
    customerCardViewModel.onBackFromCustomerCardFragment()
    return false
  }

  override fun onBack(isCustomEnabled: Boolean): Boolean {
    findNavController().apply {
      // Must be read before popBackStack, because popping changes which entry is previous.
      val labelOfPreviousFragment = getLabelOfPreviousBackStackEntry(this)
      popBackStack()
      customerCardNavController.clearShouldShowPrivaTra()

      when (labelOfPreviousFragment) {
        "HomeFragment" -> {
          // Coming from Home, the offers-tab flag decides whether to return to the offers root or
          // to Home.
          if (openedFromOffersTabState.isOpenedFromOffersTab) {
            viewManager.clearViewStack()
            bottomNavigation.goToOfferRootStart()
            // Reset so a later back press from Home is not routed to offers again.
            openedFromOffersTabState.isOpenedFromOffersTab = false
          } else {
            bottomNavigation.goToHome()
          }
        }
        "CouponsFragment" -> bottomNavigation.goToCoupons()
        else -> {
          // Unknown or missing previous label: switch to the offers root, then forward a normal
          // back press to the activity.
          bottomNavigation.goToOfferRootStart()
          activity?.onBackPressedDispatcher?.onBackPressed()
        }
      }
      // Always reports the back press as handled.
      return true
    }
  }

  override val customToolbar: Toolbar get() {
    // A new hidden toolbar is built on every access.
    return Toolbar_.build(context).apply { gone() }
  }

  override fun getScreenTraces(): List<String> {
    return listOf(
      "kcard_badge_to_qr_code_from_bottom_bar",
      "hard_press_to_qr_code",
      "kcard_badge_to_qr_code_from_switch"
    )
  }

  override fun getCustomScreenTraceStart() = true

  override fun getFragment(): Fragment {
    return this
  }

  override fun getFragmentTag(): String {
    return TAG
  }

  override fun getAdjustEventToken() = AdjustEventToken.CUSTOMER_CARD

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The container is ignored and the view is not attached; the Fragment framework adds the
    // returned root itself.
    binding = FragmentCustomerCardBinding.inflate(inflater, null, false)
    return binding?.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set here and cleared in onDestroy, so the screen stays on for the whole fragment lifetime,
    // not just while resumed.
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // Example: with the scope on, digitalReceipt false and the stored flag for the home store
    // country false, the message shows; a null customer, a null digitalReceipt, or a null stored
    // flag all give false.
    shouldShowToggleOffMessage = if (customerCardViewModel.getCustomerScopes().digitalReceiptToggle) {
      val loyaltyCustomer: LoyaltyCustomerEntity? =
        customerCardViewModel.loyaltyCustomer.value
      val hasTurnedToggleOff = loyaltyCustomer?.digitalReceipt == false
      hasTurnedToggleOff &&
        digitalReceiptMessageSharedPrefManager.getToggleOffMessageShown(
          StoreDataCacheProxy.homeStoreCountryCode.toString()
        ) == false
    } else {
      false
    }

    // Requires digitalReceipt to be true, so this and the toggle-off flag can never both be true;
    // if the customer is not loaded yet, both are false.
    shouldShowToggleOnMessage = customerCardViewModel
      .getCustomerScopes().digitalReceiptToggle &&
      getDigitalReceiptToggleOnMessageEnabledUseCase() &&
      (customerCardViewModel.loyaltyCustomer.value?.digitalReceipt == true)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the flag added in onCreate.
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    binding = null
  }

  override fun onResume() {
    // Brightness is raised 200 ms after resume. If the fragment is no longer resumed by then,
    // nothing happens. onPause restores it.
    Handler(Looper.getMainLooper()).postDelayed({
      activity?.takeIf { isResumed }?.let { brightnessManager.setMaximalBrightness(it) }
    }, 200)

    // Runs on every resume, so the QR code is rebuilt or fetched each time the screen returns.
    loadQR()
    // Added here and removed in onPause so clipboard toasts only appear while the screen is
    // resumed.
    getClipboardManager()?.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
    if (customerCardViewModel.getCustomerScopes().privatra) {
      setUpPrivaTraAlwaysOn()
    }
    super.onResume()
  }

  override fun onPause() {
    // Brightness is restored on every pause; the delayed raise in onResume skips itself if pause
    // came first.
    activity?.let { brightnessManager.restore(it) }
    getClipboardManager()?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
    super.onPause()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
  }

  private fun getClipboardManager(): ClipboardManager? {
    // Null when detached or when the service is not a ClipboardManager.
    return context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
  }

  private fun loadQR() {
    // Reads the customer from LoyaltyCustomerManager; if it has no QR card number yet, a fetch is
    // requested through the view model instead of binding a code.
    val customer = loyaltyCustomerManager.loyaltyCustomer
    if (customer?.qrCardNumber != null) {
      regenerateQRCode()
    } else {
      customerCardViewModel.fetchLoyaltyCustomer()
    }
  }

  private fun setUpPrivaTraAlwaysOn() {
    // Skipped when always-on is off or KCard V2 is enabled.
    if (!privaTraAlwaysOnManager.isAlwaysOn() || kCardFeaturesManager.isKCardV2Enabled) return

    val privaTraAccountState = privaTraAccountStateListener.hasFullPrivaTraAccount()
    privaTraAlwaysOnJob?.cancel()
    // Runs in the fragment's lifecycle scope; repeatOnLifecycle stops collecting below STARTED and
    // restarts above it, and every true emission calls activatePayment again.
    privaTraAlwaysOnJob = lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        privaTraAccountState.collect { enabled ->
          if (enabled) {
            privaTraPaymentController.activatePayment()
          }
        }
      }
    }

    // Status is requested after the collector is launched.
    activity?.application?.let { application ->
      privaTraAccountStateListener.getPrivaTraAccountStatus(application)
    }
  }

  private fun getLabelOfPreviousBackStackEntry(navController: NavController): String? {
    // Null when there is no previous entry or its destination has no label.
    return navController.previousBackStackEntry?.destination?.label?.toString()
  }

  /**
   * getBoolean already returns false for a missing key; the elvis covers null arguments.
   */
  private fun isOpenedFromSliderOrTeaser() =
    arguments?.getBoolean(OPEN_FROM_SLIDER_OR_TEASER_KEY) ?: false

  private fun isOpenedFromPrivaTraRetentionDialog(): Boolean {
    return arguments?.getBoolean("RETENTION_DIALOG") ?: false
  }

  private fun regenerateQRCode() {
    // Binds the value built from the payment QR code; does nothing while there is no view.
    binding?.customerCardView?.bind(
      customerCardViewModel.getQRCodeValue(customerCardViewModel.getPaymentQRCode())
    )
  }

  private fun init() {
    // create customer card top fragment
    val customerCardTopFragment =
      customerCardFragmentsFactory.createCustomerCardTopFragment()
    // Child fragments are restored by childFragmentManager after recreation, so a new instance
    // from the factory is added only when none with that tag exists yet.
    if (childFragmentManager.findFragmentByTag(customerCardTopFragment.getFragmentTag()) == null) {
      childFragmentManager.beginTransaction()
        .add(
          R.id.top_fragment_container,
          customerCardTopFragment.getFragment(),
          customerCardTopFragment.getFragmentTag()
        )
        .commit()
    }
    // create customer card bottom fragment
    val customerCardBottomFragment =
      customerCardFragmentsFactory.createCustomerCardBottomFragment(
        openedFrom = if (isOpenedFromSliderOrTeaser()) PrivatraOpenedFromEnum.HOME else null,
        isOpenedFromSliderOrTeaser = isOpenedFromSliderOrTeaser(),
        isOpenedFromRetentionDialog = isOpenedFromPrivaTraRetentionDialog(),
        showSavePaperToggleOffToast = shouldShowToggleOffMessage,
        showSavePaperToggleOnToast = shouldShowToggleOnMessage
      )
    if (childFragmentManager.findFragmentByTag(customerCardBottomFragment.getFragmentTag()) == null) {
      childFragmentManager.beginTransaction()
        .add(
          R.id.bottom_fragment_container,
          customerCardBottomFragment.getFragment(),
          customerCardBottomFragment.getFragmentTag()
        )
        .commit()
    }
    initKCard()
    // Tied to the view lifecycle; each invalidation rebinds the code.
    customerCardViewModel.onQRCodeInvalidated.observe(viewLifecycleOwner) {
      regenerateQRCode()
    }

    setUpDigitalReceiptMessages()

    setNavigationCustomerCardFragmentToBluCodeFragment()
    collectShouldCloseKCard()
  }

  private fun setUpDigitalReceiptMessages() {
    // The toggle-off message takes precedence, and each shown flag is saved only when the message
    // view exists.
    if (shouldShowToggleOffMessage) {
      binding?.receiptMessage?.let {
        digitalReceiptMessageManager.showDigitalReceiptMessage(
          messageView = it,
          title = R.string.save_paper_receipt_first_toast_message_title,
          message = R.string.save_paper_receipt_first_toast_message_text,
        )
        digitalReceiptMessageSharedPrefManager.saveToggleOffMessageShown()
      }
    } else if (shouldShowToggleOnMessage) {
      binding?.receiptMessage?.let {
        digitalReceiptMessageManager.showDigitalReceiptMessage(
          messageView = it,
          title = R.string.save_paper_receipt_second_toast_message_title,
          message = R.string.save_paper_receipt_second_toast_message_text,
        )
        digitalReceiptMessageSharedPrefManager.saveToggleOnMessageShown()
      }
    }
  }

  private fun setNavigationCustomerCardFragmentToBluCodeFragment() {
    val navController = findNavController()
    // The pair's first value says whether a scan was handled and its second carries the toast
    // flags; navigation happens only when the first is true, the data is present and both flags
    // are non-null. The header is a fresh top fragment from the factory, and the prefix is
    // getQRCodeValue with an empty code.
    customerCardNavController.combinedLiveData.observe(viewLifecycleOwner) {
      val scanHandled = it.first
      val data = it.second
      if (scanHandled == true) {
        if (data != null) {
          val showToggleOffMessage = data.showSavePaperToggleOffToast
          if (showToggleOffMessage != null) {
            val showToggleOnMessage = data.showSavePaperToggleOnToast
            if (showToggleOnMessage != null) {
              customerCardNavigator.navigateFromCustomerCardFragmentToPrivaTraHolderFragment(
                navController = navController,
                headerFragment =
                customerCardFragmentsFactory.createCustomerCardTopFragment().getFragment(),
                footerFragment = PrivatraPayBottomFragment(),
                prefix = customerCardViewModel.getQRCodeValue(""),
                showSavePaperToggleOffToast = showToggleOffMessage,
                showSavePaperToggleOnToast = showToggleOnMessage,
                openedFrom = data.openedFrom
              )
            }
          }
        }
      }
    }
  }

  private fun initKCard() {
    binding?.let {
      // Loads the configured QR background URL into the background view, also passing the bundled
      // drawable to the loader.
      imageLoader.loadImageUrlIntoView(
        loyaltyInfoManager.qrBackground,
        it.imageBackground,
        R.drawable.ic_qr_screen_background
      )
    }
  }

  private fun collectShouldCloseKCard() {
    // Collected in the view lifecycle scope; a null value is ignored, and any non-null value, true
    // or false, closes the screen.
    viewLifecycleOwner.lifecycleScope.launch {
      customerCardNavController.shouldCloseKCard.collectLatest { shouldClose ->
        if (shouldClose == null) return@collectLatest

        val navController = findNavController()
        navController.popBackStack()

        // After the pop, the close key goes to the new previous entry; only when there is none is
        // it written to the first entry of the back stack.
        navController.previousBackStackEntry?.savedStateHandle?.set(
          "blue code onboarding close key",
          true
        ) ?: navController.currentBackStack.value.first().savedStateHandle.set(
          "blue code onboarding close key",
          true
        )
        // Reset to null so a later collection that sees the last value, such as after the view is
        // recreated, does not close the screen again.
        customerCardNavController.setShouldCloseKCard(null)
      }
    }
  }
}
