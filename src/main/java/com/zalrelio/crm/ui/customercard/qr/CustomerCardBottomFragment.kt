/*
 * Shows the lower part of a customer card: a receipts row, an optional save-paper switch, an
 * optional coupons row and a payment switch that drives one of two payment backends, chosen by the
 * customer scopes (mPay is checked before privatra). init builds the rows and starts the
 * observers, onResume restores or reopens payment, and each change of the switch goes through
 * mPayOnCheckChangedListener to activation or deactivation. Results from the payment and
 * change-card activities come back as QR code and card data, which are written to the shared view
 * model. updatePaymentSwitch is the only place that sets the switch from code; it detaches the
 * listener first, so no tracking or activation runs again. The fields isOpeningPaymentScreen,
 * paymentOnResultCode and loyaltyId carry state between the lifecycle callbacks and the result
 * handlers.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.customercard.CustomerCardActions
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.customercard.CustomerCardNavHandler
import com.zalrelio.common.facade.privatra.PrivaTraAccountStateListener
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAbEventEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.mpay.MPayPinProvider
import com.zalrelio.common.facade.mpay.MPayTimerFinishCallback
import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase
import com.zalrelio.crm.R
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.databinding.FragmentCustomerCardBottomBinding
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.coupon.loyalty.CouponsListActivity
import com.zalrelio.crm.ui.shoppinghistory.ShoppingHistoryActivity
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.NoInternetDialog
import com.zalrelio.ui.dialog.NoInternetDialog_
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.viewBinding
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.toolbar.Toolbar
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.uicore.toolbar.Toolbar_
import com.zalrelio.uicore.util.BrightnessManager
import com.zalrelio.util.ScreenRecordingUtil
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher
import com.zalrelio.util.isNetworkConnected
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onTimerFinished is the callback for MPayTimerFinishCallback and is registered with the payment
 * timer in updatePaymentSwitch. getFragment, getFragmentTag, isAnimated and customToolbar are
 * overrides required by the implemented interfaces.
 */
@AndroidEntryPoint
class CustomerCardBottomFragment :
    Hilt_CustomerCardBottomFragment(R.layout.fragment_customer_card_bottom),
    KlFragment,
    ToolbarModification.TCustomToolbar,
    BNoBottomBar,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    MPayTimerFinishCallback {

    /**
     * The binding exists only while the view does, and coroutines started in lifecycleScope also
     * read it.
     */
    internal val viewBinding by viewBinding(FragmentCustomerCardBottomBinding::bind)

    /**
     * The view model is scoped to the host activity, so the customer scopes and the payment QR
     * code are shared with every other fragment that uses it in that activity.
     */
    internal val customerCardViewModel by activityViewModels<CustomerCardViewModel>()

    @Inject
    lateinit var kSnackbarManager: KSnackbarManager

    @Inject
    lateinit var crmFacade: CRMFacade

    @Inject
    lateinit var couponsRepository: CouponsRepository

    @Inject
    lateinit var analyticsHelper: CustomerCardAnalyticsHelper

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var paymentWrapper: PaymentWrapper

    @Inject
    lateinit var customerCardFragmentsFactory: CustomerCardFragmentsFactory

    @Inject
    lateinit var customerCardNavController: CustomerCardNavController

    @Inject
    lateinit var customerCardNavigator: CustomerCardNavHandler

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var privaTraAlwaysOnManager: PrivaTraAlwaysOnManager

    @Inject
    lateinit var privaTraPaymentController: PrivaTraPaymentController

    @Inject
    lateinit var privaTraAnalyticsManager: PrivaTraAnalyticsManager

    @Inject
    lateinit var loyaltyInfoManager: LoyaltyInformationManager

    @Inject
    lateinit var privaTraAccountStateListener: PrivaTraAccountStateListener

    @Inject
    lateinit var loyaltyCustomerManager: LoyaltyCustomerManager

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var coreConfig: CoreConfig

    /**
     * Payment status writes run on ioDispatcher, and every view or activity call made after them
     * switches back to mainDispatcher.
     */
    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var mPayPushTokenHelper: MPayPushTokenHelperFacade

    /**
     * This handler carries the delayed Privatra flow opening and the dialog dismiss. onPause
     * clears everything posted to it.
     */
    internal val mainThreadHandler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var brightnessManager: BrightnessManager

    @Inject
    lateinit var viewManager: ViewManager

    /**
     * The listener reads this flag before it tracks a switch change and then sets it back to true,
     * so a false value skips tracking for exactly one change.
     */
    private var shouldTrackPaymentToggle: Boolean = true
    /**
     * Both result handlers set this field. initPayment clears it once it has been checked, so a
     * result that has just arrived stops exactly one restore in onResume.
     */
    private var paymentOnResultCode: Int? = null
    /**
     * This is true from the launch of a payment or change-card activity until its result arrives.
     * onPause uses it to tell leaving for that screen apart from leaving the card.
     */
    private var isOpeningPaymentScreen: Boolean = false
    /**
     * initPayment returns early only when this is true, so null and false behave the same there.
     */
    internal var isAuthenticating: Boolean? = null
    /**
     * The value stays empty until a loyalty customer with a card number is known. It is passed to
     * the payment activity in launchPayment.
     */
    private var loyaltyId = ""
    /**
     * Holds the always-on collector, so handlePrivaTraAlwaysOn can cancel the earlier one and keep
     * only one running.
     */
    private var alwaysOnJob: Job? = null

    /**
     * showNoInternetDialog replaces this on every call, and the no-internet network callback
     * dismisses it when a validated network appears.
     */
    internal var noInternetDialog: NoInternetDialog? = null
    /**
     * Holds at most one callback. It is unregistered before a new one is registered and again in
     * onDestroy.
     */
    private var noInternetCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Registered only in the mPay scope, in onResume, and removed in onPause.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // The check passes when the provider reports an empty user, and also when the provider
            // is null. In that case the safe call on the next line does nothing, so the profile is
            // fetched only for an existing provider with an empty user.
            if (crmFacade.mPayStatusProvider?.isUserEmpty() != false) {
                crmFacade.mPayStatusProvider?.getUserProfile()
            }
        }

        override fun onLost(network: Network) {}
    }

    /**
     * The getter builds a new, hidden toolbar on every access, so the card shows no toolbar.
     */
    override val customToolbar: Toolbar get() = Toolbar_.build(context).apply {
        visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs after super so the view, and with it the binding, already exists.
        init()
    }

    override fun getFragment(): Fragment = this

    override fun getFragmentTag(): String = CustomerCardBottomFragment::class.java.simpleName

    override fun isAnimated() = false

    /**
     * Every user change of the payment switch arrives here. Changes made in code do not, because
     * updatePaymentSwitch detaches this listener while it sets the switch.
     */
    private val mPayOnCheckChangedListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (shouldTrackPaymentToggle) {
            analyticsHelper.trackMPaySwitch(isChecked)
        }
        shouldTrackPaymentToggle = true

        if (isChecked) {
            // Privatra customers go straight to handlePrivaTraPayment with no connectivity check.
            // Only the mPay path checks the network first.
            if (customerCardViewModel.getCustomerScopes().privatra) {
                handlePrivaTraPayment()
            } else {
                context?.let {
                    if (!it.isNetworkConnected()) {
                        // Turning the switch back off here goes through updatePaymentSwitch, so
                        // this listener is not entered again.
                        updatePaymentSwitch(false)
                        showMPayNoInternetDialog()
                        return@OnCheckedChangeListener
                    }
                    customerCardViewModel.logCountryCodeOnMPayActivation()
                    activatePayment()
                }
            }
        } else {
            // The privatra backend is chosen by scope here as well, so switching off reaches the
            // same backend that switching on used.
            if (customerCardViewModel.getCustomerScopes().privatra) {
                privaTraPaymentController.deactivatePayment()
                // Disabling always-on here stops handlePrivaTraAlwaysOn from reopening the flow on
                // the next resume.
                requireActivity().runOnUiThread {
                    privaTraAlwaysOnManager.setAlwaysOn(false)
                    customerCardNavController.setShouldNotShowPrivaTra()
                }
            } else {
                // Switching mPay off hides the expiry label, marks the payment inactive, clears
                // the QR code and card row, allows screenshots again and records a page visit with
                // the payment not activated.
                setCreditCardExpiresSoonLabelVisible(false)
                deactivatePayment()
                activity?.let {
                    ScreenRecordingUtil.enableScreenShotsAndRecording(it)
                }
                analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = false)
            }
        }
    }

    /**
     * Handles the result of the payment activity started by launchPayment. The result code picks
     * the branch, and any code not listed is stored in paymentOnResultCode and nothing else
     * happens.
     */
    private val showPayment =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            isOpeningPaymentScreen = false
            paymentOnResultCode = activityResult.resultCode
            when (activityResult.resultCode) {
                PaymentActionsCodesEnum.PAYMENT_SUCCESS_CARD.code -> {
                    activityResult.data
                        ?.run {
                            // All three string extras are required. If any one is missing, the
                            // whole block is skipped and the switch stays as it is.
                            val qrCode = getStringExtra("CARD_QR_CODE") ?: return@run
                            val cardNumber = getStringExtra("CARD_NUMBER") ?: return@run
                            val cardBrand = getStringExtra("CARD_BRAND") ?: return@run
                            // A missing flag defaults to true, which makes updateCreditCardView
                            // show the expires-soon label.
                            val isCreditCardToExpire = getBooleanExtra("CARD_IS_TO_EXPIRE", true)
                            onPaymentActivated(qrCode, cardNumber, cardBrand, isCreditCardToExpire)
                        }
                }

                PaymentActionsCodesEnum.PAYMENT_CONNECTION_ERROR.code -> {
                    // Connection errors and PAYMENT_OTHER both go to handlePaymentError, which
                    // clears the QR code, turns the switch off and hides the card row.
                    lifecycleScope.launch { handlePaymentError() }
                }

                PaymentActionsCodesEnum.PAYMENT_USER_CANCELED.code -> {
                    // On cancel the switch is turned off without the listener, and
                    // deactivatePayment then writes the inactive status and clears the QR code and
                    // card row.
                    updatePaymentSwitch(false)
                    deactivatePayment()
                    if (kLLoadingAnimation.isOpen) kLLoadingAnimation.dismiss()
                }

                PaymentActionsCodesEnum.CREDIT_CARD_EXPIRED.code -> {
                    // The expired-card view replaces the card number with the expired text and
                    // shows the update-card button.
                    lifecycleScope.launch { setCreditCardHasExpired() }
                    if (kLLoadingAnimation.isOpen) kLLoadingAnimation.dismiss()
                }

                PaymentActionsCodesEnum.PAYMENT_OTHER.code -> {
                    lifecycleScope.launch { handlePaymentError() }
                }
            }
        }

    /**
     * Handles the result of the change-card activity opened from btnAction. On success it needs
     * the same three extras, but only the QR code and card row are updated. The payment status and
     * the switch are left as they are.
     */
    private val changeCreditCard =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            isOpeningPaymentScreen = false
            paymentOnResultCode = activityResult.resultCode
            when (activityResult.resultCode) {
                PaymentActionsCodesEnum.CHANGE_CARD_SUCCESS.code -> {
                    activityResult.data
                        ?.run {
                            val qrCode = getStringExtra("CARD_QR_CODE") ?: return@run
                            val cardNumber = getStringExtra("CARD_NUMBER") ?: return@run
                            val cardBrand = getStringExtra("CARD_BRAND") ?: return@run
                            val isCreditCardToExpire = getBooleanExtra("CARD_IS_TO_EXPIRE", true)
                            updatePaymentQrCode(qrCode)
                            updateCreditCardView(cardNumber, cardBrand, isCreditCardToExpire)
                        }
                }

                PaymentActionsCodesEnum.CHANGE_CARD_CONNECTION_ERROR.code -> {
                    // A connection error here opens the dialog that waits for validated internet,
                    // not the payment error path.
                    lifecycleScope.launch { showNoInternetDialog() }
                }

                // On cancel the current QR code and card stay in place.
                PaymentActionsCodesEnum.CHANGE_CARD_USER_CANCELED.code -> {
                }

                PaymentActionsCodesEnum.CHANGE_CARD_OTHER.code -> {
                    lifecycleScope.launch { showPaymentErrorDialog() }
                }
            }
        }

    /**
     * The mPay scope wins over privatra when both are set. The coupons row is handled on its own
     * in either case.
     */
    override fun onResume() {
        if (customerCardViewModel.getCustomerScopes().mPay) {
            initPayment()
            listenForInternetConnectivity()
        } else if (customerCardViewModel.getCustomerScopes().privatra) {
            initPrivaTraPay()
            handlePrivaTraAlwaysOn()
            if (isOpenedFromSliderOrTeaser() || isOpenedFromPrivaTraRetentionDialog()) {
                // The flow opens after BLUE_CODE_ALWAYS_ON_SCREEN_DELAY. If onPause runs first,
                // this post is removed. If the slider flag and the retention flag are both set,
                // openedFrom becomes HOME.
                mainThreadHandler.postDelayed({
                    openPrivaTraPayFlow(
                        isOpenedFromHome = isOpenedFromSliderOrTeaser(),
                        isOpenedFromRetentionDialog = isOpenedFromPrivaTraRetentionDialog()
                    )
                    // Removing the slider flag means a later resume does not open the flow again
                    // because of it.
                    arguments?.remove("open_from_slider_or_teaser")
                }, BLUE_CODE_ALWAYS_ON_SCREEN_DELAY)
            }
        }
        if (customerCardViewModel.getCustomerScopes().coupons) {
            showActivatedLoyaltyCoupons()
        }

        super.onResume()
    }

    override fun onPause() {
        if (customerCardViewModel.getCustomerScopes().mPay) {
            // When leaving for the payment or change-card screen, the companion paymentWasActive
            // records whether a payment was showing, meaning a QR code or an SCA screen. The SCA
            // flag is then reset and the controller payment is deactivated.
            if (isOpeningPaymentScreen) {
                paymentWasActive =
                    customerCardViewModel.getPaymentQRCode() != null || crmFacade.mPayStatusProvider?.isSCAShown() == true
                crmFacade.mPayStatusProvider?.setSCAShown(false)
                crmFacade.mPayPaymentController?.deactivatePayment()
            } else {
                // Leaving the card any other way clears the QR code, turns the switch off with no
                // tracking and hides the card row.
                updatePaymentQrCode(null)
                updatePaymentSwitch(false)
                viewBinding.creditCardNumberCardview.gone()
            }
            // Screenshots are allowed again only when no QR code is left. On the payment-screen
            // path the QR code can still be set at this point.
            if (customerCardViewModel.getPaymentQRCode() == null) {
                activity?.let {
                    ScreenRecordingUtil.enableScreenShotsAndRecording(it)
                }
            }
        }
        // This drops every pending post, including the delayed openPrivaTraPayFlow when the user
        // leaves within BLUE_CODE_ALWAYS_ON_SCREEN_DELAY and a queued noInternetDialog dismiss.
        mainThreadHandler.removeCallbacksAndMessages(null)
        // The connectivity listener was registered only for mPay. For other scopes the
        // not-registered exception is caught inside this method.
        unregisterListenerForInternetConnectivity()

        super.onPause()
    }

    override fun onDestroy() {
        // The no-internet callback can stay registered across pauses, so it is released only when
        // the fragment is destroyed.
        unregisterNoInternetCallback()
        super.onDestroy()
    }

    private fun unregisterNoInternetCallback() {
        val callback = noInternetCallback ?: return
        // The field is cleared before unregistering, so a second call returns early.
        noInternetCallback = null
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            connectivityManager?.unregisterNetworkCallback(callback)
        } catch (e: IllegalArgumentException) {
            // the callback was already unregistered
        }
    }

    /**
     * Returns false both when there are no arguments and when the key is absent.
     */
    private fun isOpenedFromSliderOrTeaser() = arguments?.getBoolean("open_from_slider_or_teaser") ?: false

    private fun isOpenedFromPrivaTraRetentionDialog() = arguments?.getBoolean("RETENTION_DIALOG") ?: false

    /**
     * Runs once per view creation. The receipts row is always set up, and the save-paper and
     * coupons rows only when their scopes are set.
     */
    fun init() {
        customerCardViewModel.getCustomerScopes().let { scopes ->
            if (scopes.digitalReceiptToggle) initPrintReceiptRow()
            if (scopes.coupons) initCouponCounter()
            initReceiptsRow()
            if (scopes.mPay) {
                mPayPushTokenHelper.fetchPushToken(requireContext())
                viewBinding.mPayVisibilityGroup.visible()
                viewBinding.mpaySwitch.setOnCheckedChangeListener(mPayOnCheckChangedListener)
                // initCreditCardChangeButton receives this value as a parameter, so the
                // change-card button keeps using the id known at init even if the field changes
                // later.
                loyaltyId = loyaltyCustomerManager.loyaltyCustomer?.qrCardNumber ?: ""
                initCreditCardChangeButton(loyaltyId)
                collectPaymentPin()
            } else {
                // A page visit is recorded here only for customers with neither payment scope. The
                // mPay and privatra paths record their own visits later.
                if (!scopes.privatra) analyticsHelper.trackPageVisit(isMPayEnabled = false, isMPayActivated = false)
            }
        }

        observeLoyaltyCustomerState()
        observeCoupons()
    }

    private fun collectPaymentPin() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The pin is collected only while resumed, and collectLatest drops the handling of an
            // older pin when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                MPayPinProvider.pinFlow.collectLatest { pin ->
                    if (pin != null) {
                        migratePaymentBiometrics(pin = pin)
                    }
                }
            }
        }
    }

    internal suspend fun migratePaymentBiometrics(pin: String) {
        withContext(mainDispatcher) {
            // The pin flow is cleared before verification starts, so any later read of it gets
            // null and this pin is handled only once.
            MPayPinProvider.updatePinFlow(null)
            paymentWrapper.getBiometricVerificationScreen(
                requireActivity(),
                pin,
                result = { isVerified ->
                    if (isVerified) {
                        // A verified pin continues into launchPayment, which switches back to the
                        // main dispatcher itself. A failed check turns the switch off without
                        // deactivating anything.
                        lifecycleScope.launch(ioDispatcher) {
                            launchPayment()
                        }
                    } else {
                        updatePaymentSwitch(false)
                    }
                }
            )
        }
    }

    private fun observeLoyaltyCustomerState() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the change between logged in and logged out is passed on, so other changes
                // to the customer object do not start payment init again.
                customerCardViewModel.loyaltyCustomer.map { it != null }.collectLatest { isLoggedIn ->
                    if (isLoggedIn) {
                        loyaltyId = loyaltyCustomerManager.loyaltyCustomer?.qrCardNumber ?: ""
                        // An empty card number skips payment setup, even when the customer is
                        // present.
                        if (!loyaltyId.isNullOrEmpty()) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                // As in onResume, mPay is checked before privatra.
                                if (customerCardViewModel.getCustomerScopes().mPay) {
                                    initMPay()
                                } else if (customerCardViewModel.getCustomerScopes().privatra) {
                                    initPrivaTraPay()
                                    handlePrivaTraAlwaysOn()
                                }
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null customer or a null digitalReceipt both reach updateCustomerContent as
                // null, which shows the save-paper switch as off.
                customerCardViewModel.loyaltyCustomer.map { it?.digitalReceipt }
                    .collectLatest { digitalReceipt -> updateCustomerContent(digitalReceipt) }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                customerCardViewModel.updatedLoyaltyCustomer.collect(LoyaltyStateCollector(this@CustomerCardBottomFragment))
            }
        }
    }

    /**
     * Runs from onResume and from the login collector. The observer and collectors added here are
     * bound to viewLifecycleOwner and end with the view.
     */
    private fun initPrivaTraPay() {
        // Both null and false count as inactive, so the page visit is recorded unless the payment
        // is known to be active.
        if (privaTraPaymentController.isPaymentActive.value != true) {
            analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = false)
        }

        viewBinding.mpaySwitch.setOnCheckedChangeListener(mPayOnCheckChangedListener)
        viewBinding.mPayVisibilityGroup.visible()

        activity?.application?.let {
            privaTraManager.initPrivaTraSDK(
                application = it,
                backgroundColor = null,
                backgroundImageUrl = loyaltyInfoManager.qrBackground
            )
        }

        // A null value is ignored. Any other value sets the switch through updatePaymentSwitch, so
        // the controller state does not start activation again.
        privaTraPaymentController.isPaymentActive.observe(viewLifecycleOwner) { paymentActive ->
            paymentActive?.let {
                updatePaymentSwitch(it)
            }
        }

        privaTraPaymentController.isPaymentQRCodeShown.let { isPaymentQRCodeShownLiveData ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    isPaymentQRCodeShownLiveData.collectLatest {
                        // A shown QR code applies the privatra screen rule. Both false and null
                        // allow screenshots.
                        if (it == true) {
                            setPrivaTraScreenSecurity()
                        } else {
                            activity?.let {
                                ScreenRecordingUtil.enableScreenShotsAndRecording(it)
                            }
                        }
                    }
                }
            }
        }

        privaTraPaymentController.isOnboardingAborted
            .let { isOnboardingAbortedLiveData ->
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        isOnboardingAbortedLiveData.collectLatest {
                            // An aborted onboarding only turns the switch off. No deactivation is
                            // sent to the controller.
                            if (it == true) {
                                updatePaymentSwitch(false)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Screenshots are allowed only when the feature flag disables the security and the flavour is
     * not "pr". For example, if the flag is on and the flavour is "pr", screenshots stay blocked.
     */
    private fun setPrivaTraScreenSecurity() {
        activity?.let { activity ->
            if (featuresManager.isPrivatraScreenSecurityDisabled() && coreConfig.flavour != "pr") {
                ScreenRecordingUtil.enableScreenShotsAndRecording(activity = activity)
            } else {
                ScreenRecordingUtil.disableScreenShotsAndRecording(activity)
            }
        }
    }

    /**
     * The coroutine runs in a new scope on Dispatchers.Default that no lifecycle owns. All view
     * and controller calls go through runOnUiThread, and the dialog branch also checks isAdded.
     */
    private fun handlePrivaTraPayment() = CoroutineScope(Dispatchers.Default).launch {
        if (!privaTraManager.hasCreatedAccount()) {
            activity?.runOnUiThread {
                if (isAdded) {
                    showPrivaTraIncreaseAttentionDialog()
                    updatePaymentSwitch(false)
                }
            }
            // This branch has already found no created account, so the check inside
            // trackAbEventPrivaTraActivation normally records the non-registered event.
            trackAbEventPrivaTraActivation()
        } else {
            activity?.runOnUiThread {
                privaTraPaymentController.activatePayment()
                openPrivaTraPayFlow()
            }

            // An account that exists but is not full also records the half-registered event.
            if (!privaTraManager.hasFullAccount()) {
                privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
            }
        }
    }

    /**
     * Does not navigate itself. It sets flags and actions on customerCardNavController, and the
     * navigation acts on them.
     */
    internal fun openPrivaTraPayFlow(
        isOpenedFromHome: Boolean = false,
        isOpenedFromRetentionDialog: Boolean = false
    ) {
        val activity = activity ?: return
        val application = activity.application ?: return

        // The SDK is initialised here too, because this can run from the delayed post or the
        // always-on collector before initPrivaTraPay did.
        if (!privaTraManager.isSDKInitialised()) {
            privaTraManager.initPrivaTraSDK(application, null, loyaltyInfoManager.qrBackground)
        }

        // The open flag is set before the actions are handed over.
        customerCardNavController.setShouldOpenPrivaTra()

        // The toast flags are null only when the fragment has no arguments. A missing key gives
        // false.
        customerCardNavController.setPrivaTraFragmentActions(
            CustomerCardActions(
                showSavePaperToggleOffToast = getShowSavePaperToggleOffToast(),
                showSavePaperToggleOnToast = getShowSavePaperToggleOnToast(),
                openedFrom = when {
                    // The home flag is checked first, so a call with both flags true opens with
                    // HOME.
                    isOpenedFromHome -> PrivatraOpenedFromEnum.HOME
                    isOpenedFromRetentionDialog -> PrivatraOpenedFromEnum.RETENTION_DIALOG
                    else -> PrivatraOpenedFromEnum.KCard
                }
            )
        )
    }

    /**
     * Picks the event by whether an account exists: half-registered when one was created,
     * non-registered when none was.
     */
    private fun trackAbEventPrivaTraActivation() {
        if (privaTraManager.hasCreatedAccount()) {
            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_HALF_REGISTERED_ABTEST)
        } else {
            privaTraAnalyticsManager.trackAbEvent(PrivaTraAbEventEnum.ACTIVATION_PRIVATRA_NON_REGISTERED_ABTEST)
        }
    }

    /**
     * Always-on is set to true at the end on every call. So on the first resume nothing is
     * collected, and from the next resume the flow opens whenever the full-account state emits
     * true. Example: first resume with always-on false only sets it to true; a second resume
     * starts the collector.
     */
    private fun handlePrivaTraAlwaysOn() {
        if (privaTraAlwaysOnManager.isAlwaysOn()) {
            // Asks the listener to refresh the account status before its full-account state is
            // read.
            activity?.application?.let { application ->
                privaTraAccountStateListener.getPrivaTraAccountStatus(
                    application,
                    loyaltyInfoManager.qrBackground
                )
            }
            val hasFullPrivaTraAccount = privaTraAccountStateListener.hasFullPrivaTraAccount()
            alwaysOnJob?.cancel()
            // This collector uses the fragment lifecycle, not the view lifecycle, and pauses below
            // STARTED.
            alwaysOnJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    hasFullPrivaTraAccount.collectLatest { hasFullAccount ->
                        if (hasFullAccount) openPrivaTraPayFlow()
                    }
                }
            }
        }
        privaTraAlwaysOnManager.setAlwaysOn(true)
    }

    /**
     * The status write runs in the background, while the QR code and card row are cleared at once
     * on the calling thread.
     */
    private fun deactivatePayment() {
        lifecycleScope.launch(ioDispatcher) {
            paymentWrapper.updatePaymentActiveStatus(isActive = false)
        }
        updatePaymentQrCode(null)
        viewBinding.creditCardNumberCardview.gone()
    }

    private fun activatePayment() {
        lifecycleScope.launch(ioDispatcher) {
            val mPayAuthenticator = crmFacade.mPayAuthenticator
            // When there is no authenticator, nothing happens and the switch stays on.
            if (mPayAuthenticator == null) return@launch
            // Without a biometrics migration the payment screen opens at once. With one, the
            // authenticator runs on the main thread and the flow continues in collectPaymentPin.
            if (!mPayAuthenticator.shouldMigrateBiometrics()) {
                launchPayment()
            } else {
                withContext(mainDispatcher) {
                    // the entered pin arrives through MPayPinProvider, see collectPaymentPin
                    mPayAuthenticator.authenticate(this@CustomerCardBottomFragment, requireActivity())
                }
            }
        }
    }

    private fun initReceiptsRow() {
        // This row is set up for every customer, whatever the scopes.
        viewBinding.receiptsRow.run {
            label.text = resources.getString(R.string.k_card_ditial_receipts_label)
            logo.setImageResource(R.drawable.ic_store_shopping_cart)
            root.setOnClickListener {
                analyticsHelper.trackDigitalReceiptClick()
                launchShoppingHistoryActivity()
            }
        }
    }

    private fun launchShoppingHistoryActivity() {
        // Does nothing when the fragment has no context.
        context?.startActivity(
            Intent(Intent(context, ShoppingHistoryActivity::class.java))
        )
    }

    private fun initPrintReceiptRow() {
        viewBinding.printReceiptRow.run {
            root.visible()
            label.text = resources.getString(R.string.k_card_print_receipt_label)
            logo.setImageResource(R.drawable.ic_print_receipt)
        }
        // Showing the save-paper row also asks for the loyalty customer, whose digitalReceipt sets
        // the switch through the collector in observeLoyaltyCustomerState.
        customerCardViewModel.fetchLoyaltyCustomer()
    }

    /**
     * The listener is removed while the state is set from code, so only the user's own changes are
     * tracked and sent to the view model. A null value shows the switch as off.
     */
    internal fun updateCustomerContent(isOn: Boolean?) {
        kLLoadingAnimation.dismiss()
        customerCardViewModel.onQRCodeInvalidated()
        viewBinding.printReceiptRow.switchCompat.apply {
            setOnCheckedChangeListener(null)
            isChecked = isOn ?: false
            setOnCheckedChangeListener { _, isChecked ->
                analyticsHelper.trackSaveThePaperSwitch(isChecked)
                customerCardViewModel.updateDigitalReceiptStatus(isChecked)
            }
        }
    }

    private fun observeCoupons() {
        if (!customerCardViewModel.getCustomerScopes().coupons) return

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Empty or missing coupon content is skipped. Otherwise the id is refreshed from
                // the loyalty customer, and the old id is kept when there is no customer.
                couponsRepository.coupons.map { it.contentOrNull }
                    .collectLatest { couponsList ->
                        if (couponsList.isNullOrEmpty()) return@collectLatest
                        loyaltyId = loyaltyCustomerManager.loyaltyCustomer?.qrCardNumber ?: loyaltyId
                    }
            }
        }
    }

    private fun showActivatedLoyaltyCoupons() {
        viewBinding.couponsRow.root.visible()
    }

    /**
     * The click counts the activated stationary coupons in the cache. Example: 3 cached and none
     * activated gives open_activated false, and 1 activated gives true.
     */
    private fun initCouponCounter() {
        showActivatedLoyaltyCoupons()
        viewBinding.couponsRow.run {
            logo.setImageResource(R.drawable.ic_coupon)
            dividerLine.gone()

            root.setOnClickListener {
                analyticsHelper.trackCouponsCenterClick()
                val allStationaryCoupons = couponsRepository.getCachedStationaryCoupons()
                val activatedCoupons = allStationaryCoupons.filter { coupon ->
                    IsCouponActivatedUseCase()(coupon)
                }
                val couponsSize = activatedCoupons.size

                val isCouponFavourite = couponsSize != 0
                startActivity(
                    Intent(context, CouponsListActivity::class.java).apply {
                        putExtra("open_activated", isCouponFavourite)
                    }
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { CouponsObserver(this@CustomerCardBottomFragment).run() }
    }

    /**
     * Registers three LiveData observers on the view lifecycle: usability, QR code and activation
     * result. The loading observer follows.
     */
    private fun initMPay() {
        viewBinding.mPayVisibilityGroup.visible()

        crmFacade.mPayStatusProvider?.run {
            // A usable payment loads and shows the card. A profile without a usable card shows the
            // add-payment row. With no profile at all, the row is hidden and the
            // increase-attention dialog may appear.
            canUsePaymentLiveData()?.observe(viewLifecycleOwner) { canUse ->
                if (canUse == true) {
                    getCreditCardInfo()
                    setUpCreditCardView()
                    viewBinding.mpaySwitch.setOnCheckedChangeListener(mPayOnCheckChangedListener)
                    analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = false)
                } else {
                    if (crmFacade.mPayStatusProvider?.hasPaymentProfile() == true) {
                        setUpNoCreditCardView()
                    } else {
                        viewBinding.creditCardNumberCardview.gone()
                        context?.let {
                            if (crmFacade.mPayIncreaseAttentionManager?.shouldShowIncreaseAttentionDialog(it) == true) {
                                showMPayIncreaseAttentionDialog()
                            }
                        }
                    }
                    analyticsHelper.trackPageVisit(isMPayEnabled = false, isMPayActivated = false)
                }
            }
        }

        crmFacade.mPayPaymentController?.run {
            paymentQRCodeLiveData?.observe(viewLifecycleOwner) { qrCode ->
                customerCardViewModel.setPaymentQRCode(qrCode)
                // The switch follows the presence of a QR code. A null code turns it off and
                // cancels the timer without going through the listener.
                updatePaymentSwitch(qrCode != null)
                if (loyaltyCustomerManager.loyaltyCustomer != null) {
                    customerCardViewModel.onQRCodeInvalidated()
                }
            }
        }

        crmFacade.mPayPaymentController?.run {
            activatePaymentSuccessLiveData?.observe(viewLifecycleOwner) { activate ->
                if (activate == false) {
                    showPaymentErrorDialog()
                    updatePaymentSwitch(false)
                    crmFacade.mPayPaymentController?.deactivatePayment()
                }
            }
        }

        initPaymentLoading()
    }

    /**
     * The observer is added before the fetch, and the fetch runs only when the LiveData has no
     * value yet. Otherwise the cached card info is shown.
     */
    private fun getCreditCardInfo() {
        val creditCardNumberLiveData = crmFacade.mPayStatusProvider?.creditCardNumberLiveData()
        creditCardNumberLiveData?.observe(viewLifecycleOwner) { creditCardInfo ->
            creditCardInfo?.let { cardInfo ->
                viewBinding.creditCardNumber.run {
                    text = cardInfo.creditCardNumber
                    setCompoundDrawablesWithIntrinsicBounds(
                        ResourcesCompat.getDrawable(
                            this@CustomerCardBottomFragment.resources,
                            cardInfo.creditCardIcon,
                            this@CustomerCardBottomFragment.context?.theme
                        ), null, null, null
                    )
                }
            }
        }
        if (creditCardNumberLiveData?.value == null) {
            crmFacade.mPayStatusProvider?.getUserCreditCardInfo()
        }
    }

    private fun setUpCreditCardView() {
        viewBinding.run {
            creditCardNumber.visible()
            textAddPaymentMethod.gone()
            creditCardNumberCardview.visible()
            // Clearing the click listener removes the registration link that setUpNoCreditCardView
            // may have set.
            creditCardNumberCardview.setOnClickListener(null)
        }
    }

    private fun setUpNoCreditCardView() {
        viewBinding.run {
            textAddPaymentMethod.visible()
            addPaymentMethodArrow.visible()
            creditCardNumber.gone()
            creditCardNumberCardview.visible()

            // Tapping the row opens the mPay registration flow and records the click.
            creditCardNumberCardview.setOnClickListener {
                crmFacade.mPayNavigator?.openMPayRegistrationFlow(it.context)
                analyticsHelper.trackCreditCardNumberClick()
            }
        }
    }

    // region MPAY Payment
    private fun initPayment() {
        // Nothing is restored while authentication is in progress.
        if (isAuthenticating == true) return
        lifecycleScope.launch {
            val paymentIsActivated = paymentWrapper.getPaymentIsActivated()
            // Restoring needs three things: a stored active payment, no payment screen being
            // opened, and no result that has just arrived. Example: coming back from the payment
            // activity with a result code skips restoring once, then the code is cleared so the
            // next resume can restore.
            if (paymentIsActivated == true && !isOpeningPaymentScreen && paymentOnResultCode == null) {
                withContext(mainDispatcher) {
                    restorePaymentScreen()
                }
            }
            if (paymentOnResultCode != null) paymentOnResultCode = null
        }
    }

    private fun onPaymentActivated(
        qrCode: String,
        cardNumber: String,
        cardBrand: String,
        isCreditCardToExpire: Boolean
    ) {
        // The active status is stored first, then the QR code, switch, card row and expiry label
        // are updated on the main thread, and the loading overlay closes.
        lifecycleScope.launch(ioDispatcher) {
            paymentWrapper.updatePaymentActiveStatus(true)
            withContext(mainDispatcher) {
                updatePaymentQrCode(qrCode)
                updatePaymentSwitch(true)
                setUpCreditCardView()
                updateCreditCardView(cardNumber, cardBrand, isCreditCardToExpire)
                if (kLLoadingAnimation.isOpen) kLLoadingAnimation.dismiss()
            }
        }
    }

    private fun initCreditCardChangeButton(loyaltyId: String) {
        viewBinding.btnAction.run {
            context?.let { this.text = it.getString(R.string.mpay_change_card) }
            // Marks the payment screen as opening, so onPause keeps the payment state while the
            // change-card activity is in front.
            setOnClickListener {
                isOpeningPaymentScreen = true
                changeCreditCard.launch(
                    paymentWrapper.getPaymentActivity(
                        requireContext(),
                        loyaltyId,
                        true
                    )
                )
            }
        }
    }

    private fun initPaymentLoading() {
        crmFacade.mPayPaymentController?.run {
            // The overlay is shown only when it is not already open. Both null and false close it.
            paymentLoadingLiveData?.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) {
                    if (!kLLoadingAnimation.isOpen) kLLoadingAnimation.show()
                } else {
                    kLLoadingAnimation.dismiss()
                }
            }
        }
    }
    // endregion

    // region Listener for Internet Connectivity
    private fun listenForInternetConnectivity() {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun unregisterListenerForInternetConnectivity() {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // Also reached for scopes where the callback was never registered. The exception is
            // caught for that case.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // the callback was not registered
        }
    }
    // endregion

    private fun showPrivaTraIncreaseAttentionDialog() {
        // The dialog comes from a factory that the facade supplies, and showing is skipped when it
        // is already added.
        val privaTraDialog = crmFacade.privaTraIncreaseAttentionDialog?.invoke()
        if (privaTraDialog?.isAdded == true) return
        parentFragmentManager?.let {
            privaTraDialog?.safeShow(it, privaTraDialog.tag)
        }
    }

    private fun showMPayIncreaseAttentionDialog() {
        val mPayDialog = crmFacade.mPayIncreaseAttentionDialog
        if (mPayDialog?.isAdded == true) return
        parentFragmentManager?.let {
            // When the dialog reports "Dialog Dismissed", brightness is raised to the maximum
            // again. While the dialog is shown, the earlier brightness is restored.
            it.setFragmentResultListener("Dialog Dismissed", getFragment()) { _, _ ->
                activity?.let(brightnessManager::setMaximalBrightness)
            }
        }
        parentFragmentManager?.let { frM ->
            mPayDialog?.safeShow(frM, mPayDialog.tag)
            activity?.let(brightnessManager::restore)
        }
    }

    internal fun showMPayNoInternetDialog() {
        crmFacade.mPayDialogFacade?.showMPayNoInternetDialog()
    }

    /**
     * Shows the expires-soon label when the flag is true and hides it otherwise.
     */
    private fun setCreditCardExpiresSoonLabelVisible(creditCardExpireSoon: Boolean) =
        viewBinding.creditCardExpiresCardView.apply {
            if (creditCardExpireSoon) this.visible()
            else this.gone()
        }

    /**
     * Returns null when there are no arguments, and false when only the key is missing.
     */
    private fun getShowSavePaperToggleOnToast(): Boolean? {
        return arguments?.getBoolean(SHOW_SAVE_PAPER_TOGGLE_ON_TOAST)
    }

    private fun getShowSavePaperToggleOffToast(): Boolean? {
        return arguments?.getBoolean(SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST)
    }

    /**
     * When the mPay timer runs out, the QR code and card are cleared, the switch is turned off
     * without tracking, and the timed-out dialog opens.
     */
    override fun onTimerFinished() {
        updatePaymentQrCode(null)
        updatePaymentSwitch(false)
        viewBinding.creditCardNumberCardview.gone()
        setCreditCardExpiresSoonLabelVisible(false)
        crmFacade.mPayDialogFacade?.showQRTimedOutDialog(this)
    }

    private fun showNotificationWarningDialog() {
        // The block passed here runs from the warning dialog.
        crmFacade.mPayDialogFacade?.showNotificationWarningDialog(fragment = this) {
            viewBinding.run {
                mpaySwitch.isChecked = false // the switch listener then deactivates the payment
            }
        }
    }

    internal fun showNoInternetDialog() {
        // The request needs both internet and validated capabilities, so a network that has not
        // passed validation does not count.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let { manager ->
            unregisterNoInternetCallback()
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // The callback removes itself on the first available network. The field still
                    // holds it, so the later call from onDestroy ends in the caught exception.
                    manager.unregisterNetworkCallback(this)
                    // The dismiss is posted to the main handler because network callbacks are not
                    // delivered on the main thread. onPause removes this post if it is still
                    // queued.
                    mainThreadHandler.post { noInternetDialog?.dismiss() }
                }
            }
            noInternetCallback = callback
            manager.registerNetworkCallback(networkRequest, callback)
        }
        // A new dialog is built on every call, and the field keeps the newest one for the dismiss.
        noInternetDialog = NoInternetDialog_.builder().build()

        parentFragmentManager?.let { noInternetDialog?.safeShow(it, noInternetDialog?.tag) }
    }

    internal fun showPaymentErrorDialog() {
        // The dialog is shown only when a context exists and the title resolved.
        context?.let {
            val title = context?.getString(R.string.mpay_activate_payment_error_title)
            val dialog = title?.let { titleStr ->
                InfoDialog.createErrorDialog(
                    title = titleStr,
                    message = context?.getString(R.string.mpay_activate_payment_error_message),
                    buttonText = context?.getString(R.string.ok)
                )
            }
            parentFragmentManager?.let { fragmentManager ->
                if (dialog != null) {
                    dialog.safeShow(fragmentManager, dialog.tag)
                }
            }
        }
    }

    internal fun updatePaymentQrCode(qrCode: String?) {
        // The view model always takes the new code. The QR view is invalidated only when a loyalty
        // customer exists.
        customerCardViewModel.setPaymentQRCode(qrCode)
        if (loyaltyCustomerManager.loyaltyCustomer != null) {
            customerCardViewModel.onQRCodeInvalidated()
        }
    }

    /**
     * Detaches the listener, sets the switch and then reattaches the listener, so code changes
     * never track or activate. On, it starts the mPay timer and blocks screenshots, or applies the
     * privatra rule. Off, it cancels the timer and allows screenshots. Example: false under mPay
     * cancels the timer and enables screenshots.
     */
    internal fun updatePaymentSwitch(isChecked: Boolean) = viewBinding.run {
        mpaySwitch.setOnCheckedChangeListener(null)
        mpaySwitch.isChecked = isChecked
        if (isChecked) {
            if (customerCardViewModel.getCustomerScopes().mPay) {
                crmFacade.mPayTimer?.run {
                    setOnFinishedCallback(callback = this@CustomerCardBottomFragment)
                    startTimer()
                }
            }
            if (customerCardViewModel.getCustomerScopes().privatra) {
                setPrivaTraScreenSecurity()
            } else {
                activity?.let {
                    ScreenRecordingUtil.disableScreenShotsAndRecording(it)
                }
            }
        } else {
            if (customerCardViewModel.getCustomerScopes().mPay) {
                crmFacade.mPayTimer?.cancelTimer()
            }
            activity?.let {
                ScreenRecordingUtil.enableScreenShotsAndRecording(it)
            }
        }
        mpaySwitch.setOnCheckedChangeListener(mPayOnCheckChangedListener)
    }

    /**
     * Resets the QR code, switch and card row and closes the loading overlay. The stored payment
     * status is not changed.
     */
    internal fun handlePaymentError() {
        updatePaymentQrCode(null)
        updatePaymentSwitch(false)
        viewBinding.creditCardNumberCardview.gone()
        if (kLLoadingAnimation.isOpen) kLLoadingAnimation.dismiss()
    }

    internal fun updateCreditCardView(
        cardNumber: String,
        cardBrand: String,
        isCreditCardToExpire: Boolean = false
    ) {
        // Compares brands to the companion constants: "MC" gives the Mastercard icon, and an
        // unknown brand such as "AMEX" gives the generic card icon.
        val creditCardLogo = when (cardBrand) {
            MAESTRO -> R.drawable.ic_maestro
            VISA -> R.drawable.ic_visa
            MASTERCARD -> R.drawable.ic_mastercard
            else -> R.drawable.card
        }
        viewBinding.creditCardNumber.run {
            text = cardNumber
            setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    resources,
                    creditCardLogo,
                    context?.theme
                ),
                null,
                null,
                null
            )
        }
        // The default of false hides the label unless the caller asks for it.
        setCreditCardExpiresSoonLabelVisible(creditCardExpireSoon = isCreditCardToExpire)
    }

    /**
     * Shows the card row with the expired text and icon. It also reuses btnAction, replacing its
     * change-card click with opening the payment wallet.
     */
    internal fun setCreditCardHasExpired(): FragmentCustomerCardBottomBinding {
        val expiredCreditCardLogo = R.drawable.ic_credit_card_expired
        return viewBinding.apply {
            creditCardNumberCardview.visible()
            creditCardNumber.run {
                text = context.getString(R.string.mpay_payment_method_expired)
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        expiredCreditCardLogo,
                        context?.theme
                    ),
                    null,
                    null,
                    null
                )
            }
            btnAction.run {
                visible()
                this.text = context.getString(R.string.mpay_update_card)
                setOnClickListener {
                    paymentWrapper.showPaymentWallet(context)
                }
            }
        }
    }

    /**
     * Applies only outside the privatra scope: it marks SCA as shown, reactivates the controller
     * payment and blocks screenshots.
     */
    private fun restorePaymentScreen() {
        val customerScopes = customerCardViewModel.getCustomerScopes()
        if (!customerScopes.privatra) {
            crmFacade.mPayStatusProvider?.setSCAShown(true)
            crmFacade.mPayPaymentController?.activatePayment(requireContext())
            activity?.let {
                ScreenRecordingUtil.disableScreenShotsAndRecording(it)
            }
        }
    }

    internal suspend fun launchPayment() {
        withContext(mainDispatcher) {
            // Returns with no effect when the fragment has lost its context.
            val ctx = context ?: return@withContext
            if (!kLLoadingAnimation.isOpen) kLLoadingAnimation.show()
            // Set before launching, so an onPause caused by the activity opening keeps the payment
            // state.
            isOpeningPaymentScreen = true
            showPayment.launch(
                paymentWrapper.getPaymentActivity(
                    context = ctx,
                    loyaltyId = loyaltyId,
                    isChangingCard = false
                )
            )
        }
    }

    companion object {
        const val VISA = "VISA"
        const val MASTERCARD = "MC"
        const val MAESTRO = "MAESTRO"
        private const val PAYMENT_ACTIVITY_RESULT_DELAY = 200L
        const val MPAY_SWITCH_DELAY = 300L
        const val SHOW_SAVE_PAPER_TOGGLE_ON_TOAST = "save paper toggle on toast"
        const val SHOW_SAVE_PAPER_TOGGLE_OFF_TOAST = "save paper toggle off toast"
        private const val BLUE_CODE_ALWAYS_ON_SCREEN_DELAY = 300L
        /**
         * Lives in the companion, so one value is shared by all instances. onPause writes it when
         * leaving for a payment screen.
         */
        var paymentWasActive: Boolean? = null
    }
}
