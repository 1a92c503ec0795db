/*
 * Runs the mobile-payment settings screen. It loads the user profile and stored card through the
 * view model, then shows either a registered-card state or a profile-without-card state, or pushes
 * an intro screen when neither exists. onCreateView registers observers before asking the view
 * model to load data, inflates the binding and wires the buttons for card deletion, data deletion,
 * PIN change and registration; onStart wires the biometric switch. Delete results and the loading
 * state arrive as flows collected in the view's lifecycle scope, and profile and card data arrive
 * as LiveData. The binding is nullable and cleared in onDestroyView, so view access goes through
 * safe calls.
 */
package com.zalrelio.mpay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.zalrelio.mpay.R
import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.databinding.FragmentMpayBinding
import com.zalrelio.mpay.facade.MPayFacade
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsManager
import com.zalrelio.mpay.ui.dialogs.MPayDeleteDialog
import com.zalrelio.mpay.ui.dialogs.MPayDeleteDialogPrimaryButtonClick
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mpay.ui.pin.MPayPinValidationFragment_
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.util.showSuccessNotification
import com.zalrelio.ui.util.visible
import com.zalrelio.ui.util.gone
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.baseview.KlFragment
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer
import com.zalrelio.uicore.navigation.BNoBottomBar
import com.zalrelio.uicore.navigation.KlCustomBackHandling
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.uicore.toolbar.ToolbarModification
import com.zalrelio.util.isNetworkConnected

import zalrelio.com.analytics.analytics.annotation.TrackState

import kotlinx.coroutines.launch

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@TrackState(
    pageName = "", pageType = "MPAY Configuration", featureType = "Mobile Payment",
)
@EFragment
open class MPayFragment :
    Fragment(),
    KlFragment,
    BNoBottomBar,
    ToolbarModification.TText,
    ToolbarModification.TNavigationIcon,
    LoyaltyButtonRenderer.NoLoyaltyCardButton,
    KlCustomBackHandling {

    companion object {
        /**
         * Milliseconds to wait before unchecking the biometric switch after the no-internet
         * dialog, so the revert happens after the user's toggle is drawn.
         */
        private const val BIOMETRIC_SWITCH_UPDATE_DELAY = 500L
        const val MPAY_FLOW_OPTION = "mpay_flow_option"
        /**
         * Argument key under which startingPoint is read.
         */
        const val MPAY_RETURN_POINT = "mpay_return_point"
    }

    /**
     * Only set between onCreateView and onDestroyView; null outside that window.
     */
    protected var viewBinding: FragmentMpayBinding? = null

    @Bean
    protected lateinit var persistenceManager: MPayPersistenceManager

    @Bean
    protected lateinit var dialogDisplayer : MPayDialogDisplayer

    @Bean
    protected lateinit var mPayFacade: MPayFacade

    @Bean
    protected lateinit var viewModel: MPayUserProfileViewModel

    @Bean
    protected lateinit var viewManager: ViewManager

    @Bean
    protected lateinit var screenNavigator: MPayNavigationHelper

    @Bean
    protected lateinit var mPayPushTokenHelper: MPayPushTokenHelper

    @Bean
    protected lateinit var kLLoadingAnimation: KLLoadingAnimation

    @Bean
    protected lateinit var biometricsManager: MPayBiometricsManager

    /**
     * Read once in onViewCreated and then reset to NO_TOAST, so the banner appears a single time
     * per instance.
     */
    @JvmField
    @FragmentArg
    protected final var toastOption: MPaySettingsToastOption = MPaySettingsToastOption.NO_TOAST

    /**
     * Copied into the view model in onCreateView; onBack reads it back from there to decide where
     * to return.
     */
    @JvmField
    @FragmentArg(MPAY_RETURN_POINT)
    protected final var startingPoint: MPayReturnPoint = MPayReturnPoint.MORE

    /**
     * Any status other than "Active" wipes the stored biometric data, so the switch state read
     * afterwards in setBiometricsSwitchState comes out from the cleared store.
     */
    private fun checkBiometricsStatus() {
        context?.let {
            val biometricStatus = biometricsManager.getBiometricStatus(it)
            if (biometricStatus != "Active") {
                persistenceManager.clearBiometricData()
            }
        }
    }

    /**
     * The separator and the biometric row share one visibility: both shown only for an "Active"
     * status, both hidden otherwise; nothing happens without a binding or context.
     */
    private fun determineAuthenticationContainerVisibility() {
        val viewBinding = viewBinding ?: return
        context?.let {
            val biometrics = biometricsManager.getBiometricStatus(it)
            if (biometrics == "Active") {
                viewBinding.mpayAuthenticationContainer.mpaySepartorView.visible()
                viewBinding.mpayAuthenticationContainer.mpayAuthenticationBiometricsContainer.visible()
            }
            else{
                viewBinding.mpayAuthenticationContainer.mpaySepartorView.gone()
                viewBinding.mpayAuthenticationContainer.mpayAuthenticationBiometricsContainer.gone()
            }
        }
    }

    /**
     * Called from onCreateView and again from onStart, so the switch is re-synced with the stored
     * flag each time the screen becomes visible, for example after returning from the PIN screen.
     */
    private fun setBiometricsSwitchState() {
        val isChecked= persistenceManager.getHasEnabledBiometric()
        viewBinding?.mpayAuthenticationContainer?.mpayAuthenticationBiometricsSwitch?.isChecked = isChecked
    }

    /**
     * Only the first card in the list is shown; a null info object, null list or empty list leaves
     * the card view untouched.
     */
    private fun setupCreditCardInfo() {
        viewModel.userCreditCardInfo.observe(viewLifecycleOwner) { creditCardInfo ->
            val creditCard = creditCardInfo?.cards?.getOrNull(0)

            if (creditCard != null) {
                viewBinding?.mpayCreditCardInfo?.bind(creditCard) {
                    // getFragment() returns this, so this is the fragment's own context; the
                    // delete dialog opens only when online, otherwise the no-internet dialog is
                    // shown.
                    if (getFragment().context != null) {
                        if (context != null && isNetworkConnected(requireContext())) {
                            showDeleteCreditCardDialog()
                        } else {
                            dialogDisplayer.showMPayNoInternetDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: having cards wins over merely having a payment profile, and with neither the
     * intro screen is pushed on top of this one.
     */
    private fun setupInfoVisibility() {
        if (viewBinding == null) return

        when {
            viewModel.hasCardsAvailable() -> {
                showRegisteredCreditCardState()
            }
            viewModel.hasPaymentProfile() -> {
                showExistingUserState()
            }
            else -> {
                viewManager.showOnTop(MPayIntroFragment_.builder().build())
            }
        }
    }

    /**
     * Confirming calls deleteCreditCard; the outcome comes back through isCreditCardDeleteSuccess,
     * collected in startDeleteCreditCardObservation.
     */
    private fun showDeleteCreditCardDialog() {
        viewManager.getContextDependentFragmentManager()?.let { fragmentManager ->
            context?.let { context ->
                MPayDeleteDialog(
                    context.getString(R.string.mpay_delete_dialog_header),
                    context.getString(R.string.mpay_delete_dialog_sub_header),
                    MPayDeleteDialogPrimaryButtonClick {
                        viewModel.deleteCreditCard()
                    },
                )
                    .show(fragmentManager, MPayDeleteDialog.TAG)
            }
        }
    }

    /**
     * The result listener is registered on the activity's fragment manager with this fragment as
     * lifecycle owner, so it only fires while this fragment is alive; on dismissal the cached card
     * is cleared and the intro screen replaces this one.
     */
    internal fun showDeleteDataSuccessDialog() {
        context?.let { context ->
            val title = context.getString(R.string.mpay_delete_date_success_dialog_title)
            val message = context.getString(R.string.mpay_delete_data_success_dialog_message)
            val buttonText = context.getString(R.string.close)

            InfoDialog.createSuccessDialog(
                title,
                message,
                buttonText,
                true,
            ).run {
                val fragmentManager = requireActivity().supportFragmentManager
                fragmentManager.setFragmentResultListener("Dialog Dismissed", getFragment()) { _, _ ->
                    viewModel.clearCreditCardLiveData()
                    viewManager.showOnTop(MPayIntroFragment_.builder().build(), true)
                }
                safeShow(fragmentManager, this.tag)
            }
        }
    }

    /**
     * If the view manager gives no fragment manager, the dialog is simply not shown.
     */
    internal fun showDeleteErrorDialog(
        title: String,
        message: String,
        buttonText: String,
    ) {
        InfoDialog.createErrorDialog(
            title,
            message,
            buttonText,
        ).run {
            val fragmentManager = viewManager.getContextDependentFragmentManager()
            if (fragmentManager != null) {
                safeShow(fragmentManager, this.tag)
            }
        }
    }

    /**
     * Confirming calls deleteUserData; the outcome comes back through isProfileDeleteSuccess,
     * collected in startDeleteProfileObservation.
     */
    private fun showDeleteProfileDialog() {
        viewManager.getContextDependentFragmentManager()?.let { fragmentManager ->
            context?.let { context ->
                MPayDeleteDialog(
                    context.getString(R.string.mpay_delete_user_data_dialog_title),
                    context.getString(R.string.mpay_delete_user_data_dialog_message),
                    MPayDeleteDialogPrimaryButtonClick {
                        viewModel.deleteUserData()
                    },
                )
                    .show(fragmentManager, MPayDeleteDialog.TAG)
            }
        }
    }

    /**
     * The flow value tells the PIN screen which action to complete after validation, e.g.
     * CHANGE_PIN or BIOMETRIC_AUTH.
     */
    private fun showEnterPin(flow: MPayFlow) {
        viewManager.showOnTop(
            MPayPinValidationFragment_.builder().flowOption(flow).build()
        )
    }

    /**
     * Profile without a card: the card view is hidden and the red info view is shown; tapping it
     * starts registration.
     */
    internal fun showExistingUserState() {
        viewBinding?.apply {
            determineAuthenticationContainerVisibility()
            mpayCreditCardHeader.visible()
            mpayErrorInfoViewContainer.mpayRedInfoViewLayout.visible()
            mpayInfoViewContainerSeparator1.visible()
            mpayCreditCardInfo.gone()
        }
    }

    /**
     * Card registered: the card view replaces the red info view.
     */
    private fun showRegisteredCreditCardState() {
        viewBinding?.apply {
            mpayCreditCardHeader.visible()
            determineAuthenticationContainerVisibility()
            mpayErrorInfoViewContainer.mpayRedInfoViewLayout.gone()
            mpayCreditCardInfo.visible()
            mpayInfoViewContainerSeparator1.visible()
        }
    }

    /**
     * A successful delete drops back to the existing-user state; a failure shows an error dialog
     * only when a context is present.
     */
    private fun startDeleteCreditCardObservation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isCreditCardDeleteSuccess.collect { isSuccess ->
                if (isSuccess) {
                    showExistingUserState()
                } else {
                    context?.let { context ->
                        val title = context.getString(R.string.mpay_delete_dialog_error_sub_header)
                        val message = context.getString(R.string.mpay_delete_dialog_error_header)
                        val buttonText = context.getString(R.string.cancel)

                        showDeleteErrorDialog(
                            title = title,
                            message = message,
                            buttonText = buttonText,
                        )
                    }
                }
            }
        }
    }

    private fun startDeleteProfileObservation() {
        // The context is captured once here; without one, no observation is started and delete
        // results for the profile are not handled.
        val context = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isProfileDeleteSuccess.collect { isSuccess ->
                if (isSuccess) {
                    showDeleteDataSuccessDialog()
                } else {
                    showDeleteErrorDialog(
                        title = context.getString(R.string.mpay_delete_data_error_dialog_title),
                        message = context.getString(R.string.mpay_delete_data_error_dialog_message),
                        buttonText = context.getString(R.string.mpay_delete_data_error_dialog_button),
                    )
                }
            }
        }
    }

    /**
     * Guards against stacking a second loading animation when true arrives while it is already
     * open; every false dismisses it.
     */
    private fun startIsLoadingObservation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingFlow.collect { isLoading ->
                if (isLoading) {
                    if (!kLLoadingAnimation.isOpen) {
                        kLLoadingAnimation.show()
                    }
                } else {
                    kLLoadingAnimation.dismiss()
                }
            }
        }
    }

    /**
     * Null profiles are ignored; a non-null one reveals the settings container, picks the state
     * and clears any stored profile error.
     */
    private fun startUserProfileObservation() {
        viewModel.userProfileLiveData.observe(viewLifecycleOwner) { appUserProfile ->
            if (appUserProfile != null) {
                viewBinding?.mpaySettingsContainer?.visible()
                setupInfoVisibility()
                viewModel.clearProfileErrorLiveData()
            }
        }
    }

    override val backButton: Int get() {
        return R.drawable.ic_arrow_back_black_24dp
    }

    /**
     * The toolbar back icon goes through the activity's back handling, which reaches onBack below.
     */
    override val backButtonClickListener: ToolbarModification.TNavigationIcon.NavigationIconClickListener get() {
        return ToolbarModification.TNavigationIcon.NavigationIconClickListener {
            activity?.onBackPressed()
        }
    }

    override fun getFragment(): MPayFragment {
        return this
    }

    override fun getFragmentTag(): String {
        return MPayFragment::class.java.simpleName
    }

    override val toolbarText: String get() {
        return getString(R.string.kaufand_pay)
    }

    override val toolbarTextColor get() = R.color.kis_secondary_dark_grey

    override fun isAnimated(): Boolean {
        return false
    }

    /**
     * Returning true marks the back press as handled, so the navigation helper's return to the
     * starting point replaces the default back behaviour.
     */
    override fun onBack(): Boolean {
        screenNavigator.returnToStartPoint(viewModel.startingPoint, activity)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        context?.let { mPayPushTokenHelper.fetchPushToken(it) }

        // The profile observer is registered before getUserProfile so the result is not missed.
        startUserProfileObservation()
        viewModel.getUserProfile()

        // Must be set before the user can press back, since onBack reads it from the view model.
        viewModel.startingPoint = startingPoint
        // Runs before setBiometricsSwitchState below so a stale enabled flag is cleared first.
        checkBiometricsStatus()
        viewBinding = FragmentMpayBinding.inflate(inflater, container, false)

        startDeleteCreditCardObservation()
        startDeleteProfileObservation()
        startIsLoadingObservation()
        setBiometricsSwitchState()

        // Tapping the red info view opens the screen that follows registration with the
        // REGISTRATION flow; without a context a null screen is passed.
        viewBinding?.mpayErrorInfoViewContainer?.mpayRedInfoViewLayout?.setOnClickListener {
            ViewManager_.getInstance_(context).showOnTop(
                context?.let { context ->
                    screenNavigator.getScreenAfterRegister(context, MPayFlow.REGISTRATION)
                }
            )
        }

        // Observer first, then the request, for the same reason as the profile above.
        setupCreditCardInfo()
        viewModel.getUserCreditCardInfo()

        viewBinding?.apply {
            buttonDeleteData.setOnClickListener {
                if (context != null && isNetworkConnected(requireContext())) {
                    showDeleteProfileDialog()
                } else {
                    dialogDisplayer.showMPayNoInternetDialog()
                }
            }

            mpayAuthenticationContainer.mpayAuthenticationChangePinContainer.setOnClickListener {
                showEnterPin(MPayFlow.CHANGE_PIN)
            }
        }

        return viewBinding?.root
    }

    /**
     * Dropping the binding lets the views be released while the fragment itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        // A switch toggles its checked state before the click listener runs, so isChecked here is
        // the state the user just chose.
        viewBinding?.mpayAuthenticationContainer?.mpayAuthenticationBiometricsSwitch?.apply {
            setOnClickListener {
                if (isChecked) {
                    // Turning biometrics on requires a network connection and a PIN check in the
                    // BIOMETRIC_AUTH flow.
                    if (this@MPayFragment.context != null && isNetworkConnected(requireContext())) {
                        showEnterPin(MPayFlow.BIOMETRIC_AUTH)
                    }
                    else{
                        dialogDisplayer.showMPayNoInternetDialog()
                        // The view's handler is null when the switch is not attached, in which
                        // case no revert is posted and the switch stays checked.
                        handler?.postDelayed({
                            isChecked = false
                        }, BIOMETRIC_SWITCH_UPDATE_DELAY)
                    }
                } else {
                    // Turning biometrics off clears stored data immediately, without a PIN check.
                    persistenceManager.clearBiometricData()
                }
            }
        }
        setBiometricsSwitchState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setBiometricOptionName()
        // CHANGE_PIN is set when this screen is opened after a successful PIN change; showing the
        // banner and resetting the field keeps it from repeating.
        if (toastOption == MPaySettingsToastOption.CHANGE_PIN) {
            context?.let {
                it.showSuccessNotification(R.string.mpay_change_pin_banner)
            }
            toastOption = MPaySettingsToastOption.NO_TOAST
        }
    }

    /**
     * Maps the hardware string to a label, e.g. "Hardware Face" to the face text; any other value
     * leaves the label empty.
     */
    fun setBiometricOptionName() {
        context?.let {
            val option = when (biometricsManager.getBiometricHardware(it)) {
                "Hardware Fingerprint" -> getString(R.string.mpay_fingerprint_authentication)
                "Hardware Face" -> getString(R.string.mpay_face_authentication)
                "Hardware Both" -> getString(R.string.mpay_biometric_authentication)
                else -> ""
            }
            viewBinding?.mpayAuthenticationContainer?.mpaySettingsAuthenticationOption?.text = option
        }
    }

    /**
     * Passed to the PIN screen and the navigation helper to select what happens after PIN entry or
     * registration.
     */
    enum class MPayFlow {
        BIOMETRIC_AUTH,
        REGISTRATION,
        ACTIVATE_PAYMENT,
        CHANGE_PIN,
    }

    /**
     * Where onBack should lead, through the navigation helper.
     */
    enum class MPayReturnPoint {
        HOME,
        MORE,
        CUSTOMER_CARD,
    }

    /**
     * Chooses whether onViewCreated shows a success banner.
     */
    enum class MPaySettingsToastOption {
        NO_TOAST,
        CHANGE_PIN,
    }
}
