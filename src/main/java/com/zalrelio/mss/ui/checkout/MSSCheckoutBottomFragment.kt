/*
 * Drives the bottom half of the self-scanning checkout screen: the confirmation checkbox and done
 * button, the store address, the digital receipt toggle and the in-store payment switch.
 * onCreateView picks a payment path from the store flag and the country checks. On the MPay path,
 * a payment activity is launched for a result and the returned card data goes to
 * MSSCheckoutViewModel. On the PrivaTra path, the PrivaTra SDK is initialised and its flow is
 * opened with holder, header and footer fragments. Both paths feed updatePaymentSwitch, which
 * keeps the switch, the QR timer and screen-capture blocking in step, while listeners are detached
 * whenever code sets a switch so that syncing does not re-enter the user handlers.
 */
package com.zalrelio.mss.ui.checkout

import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.facade.DigitalReceiptToggleStatusHelperInterface
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.loyalty.CoreLoyaltyCustomerRepo
import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayPaymentController
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.common.facade.mpay.MPayTimerFinishCallback
import com.zalrelio.common.facade.mpay.MPayWarningDialogFacade
import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.CHANGE_CARD_CONNECTION_ERROR
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.CHANGE_CARD_OTHER
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.CHANGE_CARD_SUCCESS
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.CHANGE_CARD_USER_CANCELED
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.CREDIT_CARD_EXPIRED
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.PAYMENT_CONNECTION_ERROR
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.PAYMENT_OTHER
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.PAYMENT_SUCCESS_CARD
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum.PAYMENT_USER_CANCELED
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.R
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.databinding.MssCheckoutBottomLayoutBinding
import com.zalrelio.mss.ui.checkout.privatra.PrivaTraMSSCheckoutHolderFragment
import com.zalrelio.mss.ui.helper.MSSCheckoutQRHelper
import com.zalrelio.mss.ui.helper.MSSCustomerInfoProvider
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.ColorUtil
import com.zalrelio.util.ScreenRecordingUtil
import com.zalrelio.util.flow.collectIn
import com.zalrelio.util.isNetworkConnected
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zalrelio.com.analytics.analytics.AnalyticsEventController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements MPayTimerFinishCallback so that the MPay QR timer started in updatePaymentSwitch can
 * call onTimerFinished on this fragment.
 */
@AndroidEntryPoint
class MSSCheckoutBottomFragment :
    Hilt_MSSCheckoutBottomFragment(),
    KlFragment,
    MPayTimerFinishCallback {

    /**
     * Activity-scoped, so it outlives this fragment's view; it holds the checkbox state that
     * setUpPrivaTraPay restores and onCheckoutDone clears.
     */
    private val viewModel by activityViewModels<MSSCheckoutBottomFragmentViewModel>()
    /**
     * Activity-scoped, so every fragment in the same activity that asks for this type gets this
     * same instance; it carries paymentAction, the payment flow and the QR value used here.
     */
    internal val mssCheckoutViewModel by activityViewModels<MSSCheckoutViewModel>()

    @Inject
    lateinit var analyticsEventController: AnalyticsEventController

    @Inject
    lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Inject
    lateinit var viewManager: ViewManager

    @Inject
    lateinit var mssCustomerInfoProvider: MSSCustomerInfoProvider

    @Inject
    lateinit var coreConfig: CoreConfig

    @Inject
    lateinit var featuresManager: FeaturesManager

    @Inject
    lateinit var paymentWrapper: PaymentWrapper

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * callbacks that arrive after the view is gone change nothing on screen.
     */
    internal var viewBinding: MssCheckoutBottomLayoutBinding? = null

    /**
     * Set from the MPay payment controller's QR LiveData in setUpMPay, and null while no QR
     * exists.
     */
    private var paymentQRCode: String? = null

    @Inject
    lateinit var mssDialogHelper: MSSDialogHelper

    @Inject
    lateinit var mssCheckoutQRHelper: MSSCheckoutQRHelper

    @Inject
    lateinit var mssPersistenceManager: MSSPersistenceManager

    @Inject
    lateinit var loyaltyManager: LoyaltyCustomerManagerFacade

    @Inject
    lateinit var loyaltyCustomerRepo: CoreLoyaltyCustomerRepo

    @Inject
    lateinit var mPayStatusProvider: MPayStatusProvider

    @Inject
    lateinit var mPayTimer: MPayTimer

    @Inject
    lateinit var mPayPushTokenHelperFacade: MPayPushTokenHelperFacade

    @Inject
    lateinit var privaTraManager: PrivaTraManager

    @Inject
    lateinit var privaTraPaymentController: PrivaTraPaymentController

    @Inject
    lateinit var privaTraAlwaysOnManager: PrivaTraAlwaysOnManager

    @Inject
    lateinit var mPayPaymentController: MPayPaymentController

    @Inject
    lateinit var mPayWarningDialogFacade: MPayWarningDialogFacade

    @Inject
    lateinit var mPayAuthenticator: MPayAuthenticator

    @Inject
    lateinit var digitalReceiptToggleStatusHelper: DigitalReceiptToggleStatusHelperInterface

    /**
     * Posts work to the main thread; handlePrivaTraAlwaysOn uses it to open the PrivaTra flow
     * after a short delay.
     */
    internal val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Remembers which view lifecycle already has the always-on collector, so repeated onResume
     * calls on the same view do not attach a second collector, while a recreated view gets its
     * own.
     */
    private var privaTraAlwaysOnOwner: LifecycleOwner? = null

    /**
     * Lazy because layoutInflater and context are only usable once the fragment is attached. It is
     * built on first use in onResume or onPause, and each primary-clip change then shows the
     * custom toast at the top of the screen, offset 100 pixels down.
     */
    private val onPrimaryClipChangedListener by lazy {
        val view = layoutInflater.inflate(R.layout.copy_toast_layout, null)
        val toast = Toast(context)
        toast.setView(view)
        toast.setGravity(Gravity.TOP, 0, 100)
        ClipboardManager.OnPrimaryClipChangedListener { toast.show() }
    }

    /**
     * Forwards every user toggle to the loyalty repository through updateDigitalReceiptStatus;
     * updateToggleStatus detaches it while it sets the switch from server data.
     */
    private val digitalReceiptSwitchListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            updateDigitalReceiptStatus(isChecked)
        }

    /**
     * Handles user taps on the payment switch. PrivaTra takes precedence when it is available, and
     * that branch skips the network check. Unchecking in a PrivaTra country also turns off
     * always-on and leaves the screen, while in other countries it only deactivates the payment
     * and hides the expiry label.
     */
    internal val mPayOnCheckChangedListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (isPrivaTraAvailable()) {
                    privaTraPaymentController.activatePayment()
                    context?.run { openPrivaTraPayFlow() }
                    return@OnCheckedChangeListener
                }

                context?.run {
                    // When offline, the switch is put back to off through updatePaymentSwitch,
                    // which detaches this listener first, so this handler is not entered again for
                    // that change.
                    if (!isNetworkConnected(this)) {
                        updatePaymentSwitch(false)
                        showMPayNoInternetDialog()
                        return@OnCheckedChangeListener
                    }

                    mssCheckoutViewModel.logCountryCodeOnMPayActivation()
                    // May not open the payment screen at once: activatePayment runs the biometric
                    // migration first when it is required.
                    activatePayment()
                    trackPageVisit(isMPayEnabled = true, isMPayActivated = true)
                }
            } else {
                if (mPayStatusProvider.isPrivatraCountry()) {
                    privaTraPaymentController.deactivatePayment()
                    privaTraAlwaysOnManager.setAlwaysOn(false)
                    viewManager.back()
                } else {
                    mssCheckoutViewModel.deactivatePayment()
                    setCreditCardExpiresSoonLabelVisible(false)
                    trackPageVisit(isMPayEnabled = true, isMPayActivated = false)
                }
            }
        }

    /**
     * Enables the done button only while the box is ticked, and stores the state in the
     * activity-scoped view model so it can be restored.
     */
    private val checkBoxCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewBinding?.buttonDone?.isEnabled = isChecked
            viewModel.onCheckboxCheckedChange(isChecked)
        }

    /**
     * Result of the payment activity started by launchPayment. paymentAction is cleared before the
     * result code is checked, whatever the code is. Error dialogs wait
     * PAYMENT_ACTIVITY_RESULT_DELAY, which is 200 ms, inside lifecycleScope, so they are dropped
     * if the fragment is destroyed first. A code matching none of the branches only clears
     * paymentAction.
     */
    private val showPayment = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        mssCheckoutViewModel.paymentAction = null
        val resultCode = activityResult.resultCode
        if (resultCode == PAYMENT_SUCCESS_CARD.code) {
            activityResult.data?.run {
                // Each missing string extra returns from the whole result callback, so payment is
                // activated only when the QR code, card number and card brand are all present.
                val qrCode = getStringExtra("CARD_QR_CODE") ?: return@registerForActivityResult
                val cardNumber = getStringExtra("CARD_NUMBER") ?: return@registerForActivityResult
                val cardBrand = getStringExtra("CARD_BRAND") ?: return@registerForActivityResult
                // Without this extra the card is treated as about to expire, so the expiry label
                // is shown.
                val isCreditCardToExpire = getBooleanExtra("CARD_IS_TO_EXPIRE", true)
                mssCheckoutViewModel.activatePayment(
                    PaymentUiModel(qrCode, cardNumber, cardBrand, isCreditCardToExpire)
                )
            }
        } else if (resultCode == PAYMENT_CONNECTION_ERROR.code) {
            // Deactivation, dismissing the loader and the no-internet dialog all happen together
            // in handlePaymentNoConnection after the delay.
            lifecycleScope.launch {
                delay(PAYMENT_ACTIVITY_RESULT_DELAY)
                handlePaymentNoConnection()
            }
        } else if (resultCode == PAYMENT_USER_CANCELED.code) {
            mssCheckoutViewModel.deactivatePayment()
            if (kLLoadingAnimation.isOpen()) {
                kLLoadingAnimation.dismiss()
            }
        } else if (resultCode == CREDIT_CARD_EXPIRED.code) {
            // The loader is dismissed at once, while the expired-card view is only drawn after the
            // delay.
            lifecycleScope.launch {
                delay(PAYMENT_ACTIVITY_RESULT_DELAY)
                setCreditCardHasExpired()
            }
            if (kLLoadingAnimation.isOpen()) {
                kLLoadingAnimation.dismiss()
            }
        } else if (resultCode == PAYMENT_OTHER.code) {
            lifecycleScope.launch {
                delay(PAYMENT_ACTIVITY_RESULT_DELAY)
                showGeneralWarningDialog()
            }
            mssCheckoutViewModel.deactivatePayment()
            if (kLLoadingAnimation.isOpen()) {
                kLLoadingAnimation.dismiss()
            }
        }
    }

    /**
     * Result of the change-card activity, with the same extras rules as showPayment. Unlike
     * showPayment, a user cancel returns with the current card and switch untouched, and a
     * connection error only shows the generic no-internet dialog without deactivating.
     */
    private val changeCreditCard = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        mssCheckoutViewModel.paymentAction = null
        val resultCode = activityResult.resultCode
        if (resultCode == CHANGE_CARD_SUCCESS.code) {
            activityResult.data?.run {
                val qrCode = getStringExtra("CARD_QR_CODE") ?: return@registerForActivityResult
                val cardNumber = getStringExtra("CARD_NUMBER") ?: return@registerForActivityResult
                val cardBrand = getStringExtra("CARD_BRAND") ?: return@registerForActivityResult
                val isCreditCardToExpire = getBooleanExtra("CARD_IS_TO_EXPIRE", true)
                mssCheckoutViewModel.activatePayment(
                    PaymentUiModel(qrCode, cardNumber, cardBrand, isCreditCardToExpire)
                )
            }
        } else if (resultCode == CHANGE_CARD_CONNECTION_ERROR.code) {
            lifecycleScope.launch {
                delay(PAYMENT_ACTIVITY_RESULT_DELAY)
                showNoInternetDialog()
            }
        } else if (resultCode == CHANGE_CARD_USER_CANCELED.code) {
            return@registerForActivityResult
        } else if (resultCode == CHANGE_CARD_OTHER.code) {
            lifecycleScope.launch {
                delay(PAYMENT_ACTIVITY_RESULT_DELAY)
                showGeneralWarningDialog()
            }
            mssCheckoutViewModel.deactivatePayment()
            if (kLLoadingAnimation.isOpen()) {
                kLLoadingAnimation.dismiss()
            }
        }
    }

    /**
     * The tag is the class's simple name, so every instance reports the same tag.
     */
    override fun getFragmentTag(): String = MSSCheckoutBottomFragment::class.simpleName.toString()

    override fun getFragment(): MSSCheckoutBottomFragment = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = MssCheckoutBottomLayoutBinding.inflate(inflater, container, false)
        viewBinding?.apply {
            // In rescan mode the store address is greyed out and the checkbox gets the rescan
            // wording.
            if (mssCheckoutViewModel.isRescan()) {
                context?.run {
                    textStoreAddress.setTextColor(
                        resources.getColor(R.color.kis_secondary_grey, theme)
                    )
                    textCheckbox.text = getString(R.string.mss_checkout_checkbox_text_rescan)
                }
            }

            checkboxCheckout.setOnCheckedChangeListener(checkBoxCheckedChangeListener)
            buttonDone.setOnClickListener { onCheckoutDone() }

            context?.run {
                // Street and city are spread as the two format arguments of the address string
                // resource.
                textStoreAddress.text =
                    getString(
                        R.string.mss_checkout_store_address,
                        *(
                            listOf(
                                StoreDataCacheProxy.street,
                                StoreDataCacheProxy.city
                            ).toTypedArray()
                            )
                    )
            }

            // The flag must be exactly true; null counts as disabled. The MPay country check wins,
            // so PrivaTra is set up only outside MPay countries. When the flag is true but neither
            // check passes, no payment UI is set up and no page visit is tracked here.
            if (StoreDataCacheProxy.isMobilePaymentEnabled == true) {
                if (mPayStatusProvider.isMPayCountry()) {
                    setUpPayment()
                } else if (isPrivaTraAvailable()) {
                    setUpPrivaTraPay()
                }
            } else {
                trackPageVisit(isMPayEnabled = false, isMPayActivated = false)
            }
        }

        // The push token is fetched on every view creation, whichever payment path is taken.
        mPayPushTokenHelperFacade.fetchPushToken(requireContext())
        setUpDigitalReceiptToggle()
        return viewBinding?.root
    }

    /**
     * The binding is released before the superclass call, so nothing touches views that are being
     * torn down.
     */
    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Pairs with onResume. Accessing the lazy listener here creates it even if onResume never
     * registered it, and removing a listener that was never added is harmless.
     */
    override fun onPause() {
        val clipboard = context?.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as? ClipboardManager

        clipboard?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
        super.onPause()
    }

    /**
     * The clipboard listener is registered only while the PrivaTra payment is active, and only
     * when the LiveData value is exactly true.
     */
    override fun onResume() {
        if (privaTraPaymentController.isPaymentActive.value == true) {
            val clipboard = context?.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as? ClipboardManager

            clipboard?.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
        }

        if (isPrivaTraAvailable()) {
            handlePrivaTraAlwaysOn()
        }

        // The expiry label is hidden on every resume and shows again only when
        // updateCreditCardView runs with an expiring card.
        setCreditCardExpiresSoonLabelVisible(false)
        super.onResume()
    }

    /**
     * When a biometric migration is needed, authentication replaces the payment launch, and this
     * path does not call launchPayment itself. It runs in lifecycleScope because
     * shouldMigrateBiometrics may suspend.
     */
    private fun activatePayment() {
        lifecycleScope.launch {
            if (mPayAuthenticator.shouldMigrateBiometrics()) {
                mPayAuthenticator.authenticate(this@MSSCheckoutBottomFragment, requireContext())
            } else {
                launchPayment()
            }
        }
    }

    private fun getPaperReceiptStatus() {
        // Shows the cached status first, then keeps it updated while the view is resumed.
        updateToggleStatus(loyaltyManager.digitalReceiptStatus == true)

        // The collection is tied to the view's lifecycle: it starts each time the view reaches
        // RESUMED and is cancelled when the view leaves it, so server updates overwrite the cached
        // value only while the screen is in front. A customer without content turns the switch
        // off.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loyaltyCustomerRepo.getUpdatedCustomer().collect { customer ->
                    updateToggleStatus(customer.contentOrNull?.digitalReceipt)
                }
            }
        }
    }

    /**
     * Opens the PrivaTra flow automatically on later resumes. The first call ever finds always-on
     * false, adds no collector and then sets it to true. A later view reaching onResume attaches
     * one collector per view, and when the account flow emits true, it opens the flow 300 ms
     * later. Turning the switch off sets always-on back to false.
     */
    private fun handlePrivaTraAlwaysOn() {
        if (privaTraAlwaysOnManager.isAlwaysOn() && privaTraAlwaysOnOwner !== viewLifecycleOwner) {
            privaTraAlwaysOnOwner = viewLifecycleOwner
            mssCheckoutViewModel.getHasPrivaTraAccountSharedFlow().collectIn(
                viewLifecycleOwner,
                Lifecycle.State.STARTED
            ) { hasPrivaTraAccount ->
                if (!hasPrivaTraAccount) {
                    return@collectIn
                }

                // Uses the main-looper handler rather than a coroutine; the 300 ms comes from
                // BLUE_CODE_ALWAYS_ON_SCREEN_DELAY.
                mainThreadHandler.postDelayed(
                    {
                        openPrivaTraPayFlow()
                    },
                    BLUE_CODE_ALWAYS_ON_SCREEN_DELAY
                )
            }
        }
        privaTraAlwaysOnManager.setAlwaysOn(true)
    }

    /**
     * Used for both the payment connection error and the no-network case: it deactivates the
     * payment, closes any open loader and shows the MPay no-internet dialog.
     */
    internal fun handlePaymentNoConnection() {
        mssCheckoutViewModel.deactivatePayment()
        if (kLLoadingAnimation.isOpen()) {
            kLLoadingAnimation.dismiss()
        }
        showMPayNoInternetDialog()
    }

    /**
     * Replaces the action button with the change-card action. paymentAction is set to ChangeCard
     * before the launch and cleared again in the changeCreditCard result.
     */
    private fun initCreditCardChangeButton() {
        viewBinding?.btnAction?.apply {
            text = context?.getString(R.string.mpay_change_card)
            visible()
            setOnClickListener {
                mssCheckoutViewModel.paymentAction = PaymentAction.ChangeCard
                changeCreditCard.launch(
                    paymentWrapper.getPaymentActivity(
                        requireContext(),
                        mssCheckoutViewModel.getLoyaltyId(),
                        isChangingCard = true
                    )
                )
            }
        }
    }

    /**
     * Checks only the store flag and the PrivaTra country; the MPay country check plays no part
     * here.
     */
    private fun isPrivaTraAvailable(): Boolean {
        return StoreDataCacheProxy.isMobilePaymentEnabled == true &&
            mPayStatusProvider.isPrivatraCountry()
    }

    /**
     * Does nothing while the fragment is detached. The loader is shown only if it is not already
     * open, and paymentAction is set before the launch so the view model can tell a payment screen
     * is pending until showPayment clears it.
     */
    internal fun launchPayment() {
        context?.run {
            if (!kLLoadingAnimation.isOpen()) {
                kLLoadingAnimation.show()
            }
            mssCheckoutViewModel.paymentAction = PaymentAction.ShowPayment
            showPayment.launch(
                paymentWrapper.getPaymentActivity(
                    this,
                    mssCheckoutViewModel.getLoyaltyId(),
                    isChangingCard = false
                )
            )
        }
    }

    /**
     * Finishing the activity ends the whole checkout screen, not just this fragment.
     */
    private fun navigateToHome() {
        requireActivity().finish()
    }

    /**
     * finish() does not stop this method, so the PrivaTra deactivation and the checkbox reset
     * still run after the activity starts closing.
     */
    private fun onCheckoutDone() {
        mssCheckoutViewModel.deleteBasket()
        navigateToHome()

        if (privaTraPaymentController.isPaymentActive.value == true) {
            privaTraPaymentController.deactivatePayment()
        }
        viewModel.clearCheckBoxState()
    }

    /**
     * The footer is a new instance of this class, so the same setup in onCreateView runs again
     * inside the PrivaTra flow. A null QR prefix from the helper becomes an empty string.
     */
    internal fun openPrivaTraPayFlow() {
        activity?.application?.let {
            // Unlike setUpPrivaTraPay, the SDK is initialised here without a branding colour.
            privaTraManager.initPrivaTraSDK(it, null, null)
        }

        context?.run {
            privaTraManager.openPrivaTraFlowWithCustomFragment(
                context = this,
                fragment = PrivaTraMSSCheckoutHolderFragment(),
                headerFragment = MSSCheckoutTopFragment(),
                footerFragment = MSSCheckoutBottomFragment(),
                prefix = mssCheckoutQRHelper.buildMSSPlusMPayQR(mssCheckoutViewModel.getQrCodeValue(), "").orEmpty()
            )
        }
    }

    /**
     * Capture is allowed only when the feature flag disables PrivaTra screen security and the
     * flavour is not "pr". For example, flag true with flavour "pr", or flag false with any
     * flavour, keeps capture blocked.
     */
    private fun setPrivaTraScreenSecurity() {
        activity?.run {
            if (featuresManager.isPrivatraScreenSecurityDisabled() &&
                coreConfig.flavour != "pr"
            ) {
                ScreenRecordingUtil.enableScreenShotsAndRecording(this)
            } else {
                ScreenRecordingUtil.disableScreenShotsAndRecording(this)
            }
        }
    }

    /**
     * Returns the label's card view, or null when there is no view binding.
     */
    internal fun setCreditCardExpiresSoonLabelVisible(expiresSoon: Boolean): CardView? {
        return viewBinding?.creditCardExpiresCardView?.apply {
            if (expiresSoon) {
                visible()
            } else {
                gone()
            }
        }
    }

    /**
     * Shows the card row with the expired text and icon, and turns the action button into an
     * update-card button that opens the payment wallet. Its click listener replaces the
     * change-card listener set by initCreditCardChangeButton.
     */
    internal fun setCreditCardHasExpired(): MssCheckoutBottomLayoutBinding? {
        val creditCardExpiredIconDrawableResource = R.drawable.ic_credit_card_expired
        return viewBinding?.apply {
            creditCardCardview.visible()
            creditCardNumber.apply {
                text = context.getString(R.string.mpay_payment_method_expired)
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        creditCardExpiredIconDrawableResource,
                        context?.theme
                    ),
                    null,
                    null,
                    null
                )
            }

            btnAction.apply {
                visible()
                text = context.getString(R.string.mpay_update_card)
                setOnClickListener {
                    paymentWrapper.showPaymentWallet(context)
                }
            }
        }
    }

    /**
     * Sets up the PrivaTra path. The account flow decides whether the switch container is shown,
     * and the SDK is initialised with the branding colour before the account status is requested.
     * isPaymentActive keeps the switch in step, and the checkbox state is restored from the view
     * model. A hidden QR deactivates the payment.
     */
    private fun setUpPrivaTraPay() {
        mssCheckoutViewModel.getHasPrivaTraAccountSharedFlow().collectIn(
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { hasPrivaTraAccount ->
            viewBinding?.apply {
                if (hasPrivaTraAccount) {
                    mpayContainer.visible()
                    mpaySwitch.setOnCheckedChangeListener(mPayOnCheckChangedListener)
                } else {
                    mpayParentContainer.gone()
                }
            }
        }

        // Null when detached; initPrivaTraSDK then gets null for the colour, but that call is
        // itself skipped when the context is null.
        val privaTraBrandingHexColor =
            context?.run {
                ColorUtil.convertColorToHexColor(
                    ContextCompat.getColor(
                        this,
                        R.color.mss_checkout_background_color
                    )
                )
            }

        activity?.application?.let { application ->
            context?.run {
                privaTraManager.initPrivaTraSDK(
                    application,
                    privaTraBrandingHexColor,
                    null
                )
                // Requested only after initPrivaTraSDK, within the same application and context
                // checks.
                mssCheckoutViewModel.getPrivaTraAccountStatus()
            }
        }

        privaTraPaymentController.isPaymentActive.observe(viewLifecycleOwner) { isPaymentActive ->
            isPaymentActive?.let { updatePaymentSwitch(it) }
        }

        // Read once at setup: later changes to isPaymentActive only move the switch and do not
        // rebind the customer box or toggle this group.
        if (privaTraPaymentController.isPaymentActive.value == true) {
            viewBinding?.customerInfoBox?.bind(
                mssCustomerInfoProvider.loyaltyCardNumber,
                mssCustomerInfoProvider.loyaltyCustomerFullName,
                mssCustomerInfoProvider.loyaltyPoints,
                isMSSCheckout = true
            )

            viewBinding?.privatraVisibilityGroup?.visible()
        } else {
            trackPageVisit(true, false)
            viewBinding?.privatraVisibilityGroup?.gone()
        }

        // The checkbox listener is detached while the stored value is applied, so restoring the
        // state does not write it back to the view model.
        viewModel.isCheckboxCheckedLiveData.observe(viewLifecycleOwner) { isCheckboxChecked ->
            if (isCheckboxChecked != null) {
                viewBinding?.checkboxCheckout?.apply {
                    setOnCheckedChangeListener(null)
                    isChecked = isCheckboxChecked
                    setOnCheckedChangeListener(checkBoxCheckedChangeListener)
                }
                viewBinding?.buttonDone?.isEnabled = isCheckboxChecked
            }
        }

        // Collected while the view is at least STARTED; each emission of true deactivates the
        // PrivaTra payment.
        mssCheckoutViewModel.getQrCodeHidden().collectIn(
            viewLifecycleOwner,
            Lifecycle.State.STARTED
        ) { shouldHideQR ->
            if (shouldHideQR) {
                privaTraPaymentController.deactivatePayment()
            }
        }
    }

    /**
     * Returns the binding, or null without a view. The toggle appears only when the helper reports
     * it available for the home store's country code, and only then is the status loaded.
     */
    private fun setUpDigitalReceiptToggle() =
        viewBinding?.apply {
            val shouldShowPaperReceiptToggle =
                digitalReceiptToggleStatusHelper.isBase64WithToggleAvailable(
                    StoreDataCacheProxy.homeStoreCountryCode
                )

            if (shouldShowPaperReceiptToggle) {
                digitalReceiptContainer.visible()
                digitalReceiptSwitch.setOnCheckedChangeListener(digitalReceiptSwitchListener)
                getPaperReceiptStatus()
            } else {
                digitalReceiptContainer.gone()
            }
        }

    /**
     * Observes the MPay controller's LiveData, each only when the getter returns non-null; the
     * switch is shown and tracked as enabled only when the value is exactly true.
     */
    private fun setUpMPay() {
        mPayStatusProvider.canUsePaymentLiveData()?.observe(viewLifecycleOwner) { canUse ->
            if (canUse == true) {
                viewBinding?.apply {
                    mpayContainer.visible()
                    mpaySwitch.setOnCheckedChangeListener(mPayOnCheckChangedListener)
                }
                trackPageVisit(isMPayEnabled = true, isMPayActivated = false)
            } else {
                viewBinding?.mpayParentContainer?.gone()
                trackPageVisit(isMPayEnabled = false, isMPayActivated = false)
            }
        }

        mPayPaymentController.paymentQRCodeLiveData?.apply {
            observe(viewLifecycleOwner) { qrCode ->
                paymentQRCode = qrCode
                // The switch follows whether a QR code exists, so a null QR turns it off and
                // cancels the MPay timer.
                updatePaymentSwitch(qrCode != null)
            }
        }

        mPayPaymentController.activatePaymentSuccessLiveData?.apply {
            observe(viewLifecycleOwner) { isSuccess ->
                if (isSuccess == false) {
                    showPaymentErrorDialog()
                    updatePaymentSwitch(false)
                    mPayPaymentController.deactivatePayment()
                }
            }
        }

        mPayPaymentController.paymentLoadingLiveData?.apply {
            observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) {
                    if (!kLLoadingAnimation.isOpen()) {
                        kLLoadingAnimation.show()
                    }
                } else {
                    // Any value other than true dismisses the loader, including null.
                    kLLoadingAnimation.dismiss()
                }
            }
        }
    }

    /**
     * Sets up the MPay path. Both collectors restart each time the view resumes. A non-null
     * payment model updates the card row and turns the switch on, and null turns it off.
     */
    private fun setUpPayment() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mssCheckoutViewModel.getPaymentFlow().collect { paymentUiModel ->
                    if (paymentUiModel != null) {
                        updateCreditCardView(
                            paymentUiModel.cardNumber,
                            paymentUiModel.cardBrand,
                            paymentUiModel.isCreditCardToExpire
                        )
                    }
                    updatePaymentSwitch(paymentUiModel != null)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The failure LiveData is collected as a flow, so it runs under the same RESUMED
                // rule as the payment flow; only true shows the error.
                mssCheckoutViewModel.isPaymentFailed().asFlow().collect { isPaymentFailed ->
                    if (isPaymentFailed == true) {
                        showPaymentErrorDialog()
                        updatePaymentSwitch(false)
                    }
                }
            }
        }

        viewBinding?.mpaySwitch?.setOnCheckedChangeListener(mPayOnCheckChangedListener)
        viewBinding?.mpayContainer?.visible()
        initCreditCardChangeButton()
    }

    /**
     * Uses the general error title with the product-not-found body, and returns null when
     * detached.
     */
    internal fun showGeneralWarningDialog() =
        context?.run {
            mssDialogHelper.showWarningDialog(
                fragment = this@MSSCheckoutBottomFragment,
                title = getString(R.string.general_error_title),
                message = getString(R.string.mp_product_not_found_body),
                buttonText = getString(R.string.okay)
            )
        }

    /**
     * Delegates to the MPay warning facade, which builds and shows the dialog.
     */
    private fun showMPayNoInternetDialog() =
        mPayWarningDialogFacade?.showMPayNoInternetDialog()

    internal fun showNoInternetDialog() =
        context?.run {
            mssDialogHelper.showWarningDialog(
                fragment = this@MSSCheckoutBottomFragment,
                title = getString(R.string.mpay_no_internet_header),
                message = getString(R.string.feature_no_internet_connection),
                buttonText = getString(R.string.okay)
            )
        }

    /**
     * The dismiss callback sets isChecked with the listener attached, so
     * mPayOnCheckChangedListener runs its switch-off branch.
     */
    private fun showNotificationWarningDialog() =
        mPayWarningDialogFacade.showNotificationWarningDialog(this) {
            viewBinding?.mpaySwitch?.isChecked = false
        }

    /**
     * Shown only when viewManager exposes a fragment manager; otherwise nothing is shown.
     */
    internal fun showPaymentErrorDialog() =
        context?.run {
            val dialog = InfoDialog.createErrorDialog(
                title = getString(R.string.mpay_activate_payment_error_title),
                message = getString(
                    R.string.mpay_activate_payment_error_message
                ),
                buttonText = getString(R.string.ok)
            )
            viewManager.contextDependentFragmentManager?.let { fragmentManager ->
                dialog.safeShow(fragmentManager, dialog.tag)
            }
        }

    /**
     * Called by the MPay timer started in updatePaymentSwitch; the payment is deactivated and the
     * label hidden before the timed-out dialog is shown.
     */
    override fun onTimerFinished() {
        mssCheckoutViewModel.deactivatePayment()
        setCreditCardExpiresSoonLabelVisible(false)
        mPayWarningDialogFacade.showQRTimedOutDialog(this)
    }

    /**
     * The category is sent only when MPay is enabled. For example, enabled true with activated
     * false sends "mpay deactivated", and enabled false sends an empty category whatever activated
     * is.
     */
    internal fun trackPageVisit(isMPayEnabled: Boolean, isMPayActivated: Boolean) {
        val category = if (isMPayActivated) MPAY_MODE_ACTIVATED else MPAY_MODE_DEACTIVATED
        analyticsEventController.trackStateVisit(
            if (isMPayEnabled) category else "", "Mobile Self Scanning", ANALYTICS_PAGE_TYPE, null
        )
    }

    /**
     * Runs on Dispatchers.Default within the fragment's lifecycleScope and returns the Job.
     */
    private fun updateDigitalReceiptStatus(isDigitalPaperReceiptEnabled: Boolean) = lifecycleScope.launch(Dispatchers.Default) {
        updateCustomer(isDigitalPaperReceiptEnabled)
    }

    /**
     * Brand codes map to icons: "VISA" gives the Visa icon, "MC" the Mastercard icon, and any
     * other value, including null, the generic card icon. The expiry label follows
     * isCreditCardToExpire, which defaults to hiding it.
     */
    internal fun updateCreditCardView(cardNumber: String?, cardBrand: String?, isCreditCardToExpire: Boolean = false) {
        val brandIconDrawableResource = when (cardBrand) {
            VISA -> R.drawable.ic_visa
            MASTERCARD -> R.drawable.ic_mastercard
            else -> R.drawable.card
        }
        viewBinding?.creditCardNumber?.apply {
            text = cardNumber
            setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, brandIconDrawableResource, context?.theme),
                null,
                null,
                null
            )
        }

        setCreditCardExpiresSoonLabelVisible(isCreditCardToExpire)
    }

    /**
     * Single place that syncs the timer, screen capture and switch. Turning on restarts the QR
     * timer in MPay countries and blocks capture, except that PrivaTra countries follow
     * setPrivaTraScreenSecurity. Turning off cancels the timer in MPay countries and re-enables
     * capture in all countries.
     */
    @Suppress("ComplexMethod")
    internal fun updatePaymentSwitch(isChecked: Boolean) {
        if (isChecked) {
            if (mPayStatusProvider.isMPayCountry()) {
                mPayTimer.setOnFinishedCallback(this)
                mPayTimer.startTimer()
            }

            if (mPayStatusProvider.isPrivatraCountry()) {
                setPrivaTraScreenSecurity()
            } else {
                activity?.run {
                    ScreenRecordingUtil.disableScreenShotsAndRecording(this)
                }
            }
        } else {
            if (mPayStatusProvider.isMPayCountry()) {
                mPayTimer.cancelTimer()
            }

            activity?.run {
                ScreenRecordingUtil.enableScreenShotsAndRecording(this)
            }
        }

        viewBinding?.mpaySwitch?.apply {
            // The listener is detached so that syncing the switch from observers does not activate
            // or deactivate the payment again.
            setOnCheckedChangeListener(null)
            this.isChecked = isChecked
            setOnCheckedChangeListener(mPayOnCheckChangedListener)
        }
    }

    /**
     * A null or false status turns the switch off; the listener is detached so that server values
     * are not sent back as user changes.
     */
    internal fun updateToggleStatus(digitalReceipt: Boolean?) =
        viewBinding?.digitalReceiptSwitch?.apply {
            setOnCheckedChangeListener(null)
            this.isChecked = digitalReceipt == true
            setOnCheckedChangeListener(digitalReceiptSwitchListener)
        }

    /**
     * Sends a single-entry map keyed by DIGITAL_RECEIPT to the loyalty repository.
     */
    suspend fun updateCustomer(isDigitalPaperReceiptEnabled: Boolean) {
        loyaltyCustomerRepo.updateCustomer(
            hashMapOf<String, Any>().apply {
                put(DIGITAL_RECEIPT, isDigitalPaperReceiptEnabled)
            }
        )
    }

    companion object {
        private const val VISA = "VISA"
        /**
         * "MC" is the brand code that selects the Mastercard icon in updateCreditCardView.
         */
        private const val MASTERCARD = "MC"
        const val DIGITAL_RECEIPT = "digitalReceipt"
        const val MPAY_MODE_ACTIVATED = "mpay activated"
        const val MPAY_MODE_DEACTIVATED = "mpay deactivated"
        /**
         * Delay in milliseconds before the dialogs and views that follow an activity result.
         */
        private const val PAYMENT_ACTIVITY_RESULT_DELAY = 200L
        /**
         * Delay in milliseconds before the always-on PrivaTra flow opens.
         */
        private const val BLUE_CODE_ALWAYS_ON_SCREEN_DELAY = 300L
        const val ANALYTICS_PAGE_TYPE = "MSS Checkout QR Code"
    }
}
