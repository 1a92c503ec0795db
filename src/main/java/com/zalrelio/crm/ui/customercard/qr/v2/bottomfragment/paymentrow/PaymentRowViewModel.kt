/*
 * Keeps one payment row state for the customer card, either Privatra or MPay, and publishes it
 * with one-off dialogs and a loading signal to the UI. At construction it reads the payment status
 * once: Privatra maps each enabled value into a row state, while MPay only seeds a disabled row.
 * The UI calls onResume and onSwitchClicked, and passes MPay activity results to the result
 * handlers, which turn result codes into row states and dialogs. The isOpeningMPayScreen flag and
 * openedFrom are shared between these calls, so their order matters: launch, then result, then
 * resume.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.facade.privatra.PrivaTraAlwaysOnManager
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivaTraPaymentController
import com.zalrelio.common.facade.privatra.PrivaTraRegistrationStateTrackingInfo
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.mpay.MPayTimerFinishCallback
import com.zalrelio.common.facade.payment.PaymentActionsCodesEnum
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase
import com.zalrelio.crm.ui.customercard.qr.usecases.GetPaymentStatusUseCase
import com.zalrelio.crm.ui.customercard.qr.usecases.InitPaymentUseCase
import com.zalrelio.crm.ui.customercard.qr.usecases.IsMPayScopeUseCase
import com.zalrelio.crm.ui.customercard.qr.usecases.SetPaymentStatusResult
import com.zalrelio.crm.ui.customercard.qr.usecases.SetPaymentStatusUseCase
import com.zalrelio.crm.ui.customercard.qr.v2.utils.MPayCountDownTimer
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Drives the payment row of the customer card for either Privatra or MPay, whichever scope the
 * payment status reports. It also receives the MPay countdown timer's finish callback.
 */
@HiltViewModel
class PaymentRowViewModel @Inject constructor(
    private val analyticsHelper: CustomerCardAnalyticsHelper,
    private val getPaymentStatusUseCase: GetPaymentStatusUseCase,
    private val setPaymentStatusUseCase: SetPaymentStatusUseCase,
    private val isPrivaTraScopeUseCase: IsPrivaTraScopeUseCase,
    private val isMPayScopeUseCase: IsMPayScopeUseCase,
    private val privaTraPaymentController: PrivaTraPaymentController,
    private val featuresManager: FeaturesManager,
    private val coreConfig: CoreConfig,
    private val privaTraAlwaysOnManager: PrivaTraAlwaysOnManager,
    private val privaTraManager: PrivaTraManager,
    private val paymentWrapper: PaymentWrapper,
    private val countDownTimer: MPayCountDownTimer,
    private val customerCardNavController: CustomerCardNavController,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    loyaltyCustomerManager: LoyaltyCustomerManager,
    initPaymentUseCase: InitPaymentUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), MPayTimerFinishCallback {

    /**
     * Starts as Disabled, and setMPayInitialState relies on that: it only replaces a row that is
     * still Disabled.
     */
    private val _rowState = MutableStateFlow<RowState>(RowState.Disabled)
    val rowState: StateFlow<RowState> = _rowState.asStateFlow()

    /**
     * Has no replay and no buffer, so an emit with no collector is dropped and the dialog is never
     * shown, and an emit with a collector suspends until that collector receives it.
     */
    private val _dialogFlow = MutableSharedFlow<DialogState>()
    val dialogState: SharedFlow<DialogState>
        get() = _dialogFlow.asSharedFlow()

    /**
     * Only launchMPayAction emits here, and only true, when no card change is in progress.
     */
    private val _isLoading = MutableSharedFlow<Boolean>()
    val isLoading = _isLoading.asSharedFlow()

    /**
     * Stays empty when there is no loyalty customer, and is then passed as-is to the payment
     * activity.
     */
    internal var loyaltyId = ""
    /**
     * A missing saved value becomes the text "null" through toString, so it falls to KCard like
     * any unknown value. handlePrivaTraOnResume resets HOME and RETENTION_DIALOG to KCard after
     * the first enable.
     */
    internal var openedFrom = when (savedStateHandle.get<Any>("opened from").toString()) {
        "HOME" -> PrivatraOpenedFromEnum.HOME
        "RETENTION_DIALOG" -> PrivatraOpenedFromEnum.RETENTION_DIALOG
        else -> PrivatraOpenedFromEnum.KCard
    }

    /**
     * Both toast flags default to false when absent and are passed unchanged to every
     * setPaymentStatusUseCase call.
     */
    private val savePaperToggleOffToast = savedStateHandle["save paper toggle off toast"] ?: false
    private val savePaperToggleOnToast = savedStateHandle["save paper toggle on toast"] ?: false

    /**
     * Has three values: null means no MPay screen was launched from here, true means one is open,
     * and false means its result has arrived. onResume resets it to null.
     */
    internal var isOpeningMPayScreen: Boolean? = null

    init {
        initPaymentUseCase()
        collectPaymentStatus()

        // Read once at construction, so a loyalty customer that appears later is not picked up by
        // this instance.
        loyaltyId = loyaltyCustomerManager.loyaltyCustomer?.qrCardNumber ?: ""

        viewModelScope.launch {
            // A null value means not known yet and is skipped. Only true disables payment and
            // leaves Privatra, while false does nothing.
            privaTraPaymentController.isOnboardingAborted.filterNotNull().collect {
                if (it) {
                    setPaymentStatusUseCase(
                        isEnabled = false,
                        privatraOpenedFrom = openedFrom,
                        savePaperToggleOffToast = savePaperToggleOffToast,
                        savePaperToggleOnToast = savePaperToggleOnToast,
                    )
                    closePrivaTraAndShowCustomerCardFragment()
                }
            }
        }
        collectQrCodeVisibility()
    }

    /**
     * Runs the account check on the IO dispatcher and the navigation call on the main dispatcher,
     * one after the other. Analytics is only tracked when a full account exists.
     */
    private suspend fun closePrivaTraAndShowCustomerCardFragment() {
        withContext(ioDispatcher) {
            if (privaTraManager.hasFullAccount()) {
                analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = false)
            }
        }
        withContext(mainDispatcher) {
            customerCardNavController.setShouldNotShowPrivaTra()
        }
    }

    private fun collectPaymentStatus() {
        viewModelScope.launch {
            // In the Privatra branch, collect never returns, so this coroutine lives as long as
            // viewModelScope.
            when (val paymentStatus = getPaymentStatusUseCase()) {
                is GetPaymentStatusUseCase.PaymentStatus.PrivaTra -> {
                    // Publishes a switched-off row that allows screenshots before the first
                    // enabled value arrives, so the UI has a Privatra state to show at once.
                    setPrivaTraInitialState()
                    paymentStatus.enabled.collect { isEnabled ->
                        val shouldAllowScreenshotsAndRecording =
                            shouldPrivaTraAllowScreenshotsAndRecording(isEnabled)
                        _rowState.emit(RowState.PrivaTra(isEnabled, shouldAllowScreenshotsAndRecording))
                    }
                }

                is GetPaymentStatusUseCase.PaymentStatus.Disabled -> Unit

                is GetPaymentStatusUseCase.PaymentStatus.MPay -> setMPayInitialState()
            }
        }
    }

    /**
     * Tracks a page visit for each non-null QR visibility change, with the visibility as the
     * activated flag, but only for users with a full Privatra account.
     */
    private fun collectQrCodeVisibility() {
        viewModelScope.launch {
            privaTraPaymentController.isPaymentQRCodeShown.collect { isQrCodeVisible ->
                if (isQrCodeVisible == null) return@collect
                if (privaTraManager.hasFullAccount()) {
                    analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = isQrCodeVisible)
                }
            }
        }
    }

    /**
     * Decides whether returning to the screen enables Privatra payment. Example: when opened from
     * HOME, the first resume enables it and switches openedFrom to KCard. Later resumes enable it
     * only if always-on is set and a full account exists, because the other two conditions need
     * HOME or RETENTION_DIALOG.
     */
    private suspend fun handlePrivaTraOnResume() {
        val isReenter = privaTraAlwaysOnManager.isAlwaysOn() && privaTraManager.hasFullAccount()
        val isPrivatraOnboardingContinued =
            privaTraManager.hasCreatedAccount() && openedFrom == PrivatraOpenedFromEnum.HOME
        // True for every HOME or RETENTION_DIALOG entry, whatever the account state, so such an
        // entry always enables payment on its first resume.
        val isPrivatraOnboardingFinished =
            openedFrom == PrivatraOpenedFromEnum.HOME || openedFrom == PrivatraOpenedFromEnum.RETENTION_DIALOG
        if (isReenter || isPrivatraOnboardingContinued || isPrivatraOnboardingFinished) {
            setPaymentStatusUseCase(
                isEnabled = true,
                privatraOpenedFrom = openedFrom,
                savePaperToggleOffToast = savePaperToggleOffToast,
                savePaperToggleOnToast = savePaperToggleOnToast,
            )
            if (openedFrom == PrivatraOpenedFromEnum.HOME ||
                openedFrom == PrivatraOpenedFromEnum.RETENTION_DIALOG
            ) {
                openedFrom = PrivatraOpenedFromEnum.KCard
            }
        }
        // Tracks a disabled page visit only when the user has no full account and registration has
        // not started.
        if (!privaTraManager.hasFullAccount() && !PrivaTraRegistrationStateTrackingInfo.registrationStarted) {
            analyticsHelper.trackPageVisit(isMPayEnabled = false, isMPayActivated = false)
        }
        // Set at the end of every Privatra resume, so isReenter on the next resume depends only on
        // hasFullAccount.
        privaTraAlwaysOnManager.setAlwaysOn(true)
    }

    private suspend fun setPrivaTraInitialState() {
        _rowState.emit(RowState.PrivaTra(switchState = false, allowScreenShotsAndRecording = true))
    }

    private suspend fun setMPayDeactivatedState() {
        _rowState.emit(
            RowState.MPay(
                switchState = false,
                allowScreenShotsAndRecording = true,
                status = MPayStatus.Disabled,
            )
        )
    }

    /**
     * Does nothing if a row state other than Disabled has already been emitted, for example by an
     * MPay result that arrived first.
     */
    private suspend fun setMPayInitialState() {
        val currentState = _rowState.value
        if (currentState is RowState.Disabled) {
            _rowState.emit(
                RowState.MPay(
                    switchState = false,
                    allowScreenShotsAndRecording = true,
                    status = MPayStatus.Disabled,
                )
            )
        }
    }

    /**
     * Since && binds tighter than ||, this reads as not enabled, or (security flag disabled and
     * flavour not "pr"). Example: enabled, flag on, flavour "pr" gives false, so capture is
     * blocked.
     */
    private fun shouldPrivaTraAllowScreenshotsAndRecording(isZalrelioPayEnabled: Boolean): Boolean {
        return !isZalrelioPayEnabled ||
            featuresManager.isPrivatraScreenSecurityDisabled() && coreConfig.flavour != "pr"
    }

    /**
     * Handles the result of the change-card activity. A result code that matches no branch leaves
     * the row unchanged.
     */
    fun handleMPayChangeCardResult(activityResult: ActivityResult) {
        // Cleared at once, before the coroutine runs, so the next onResume sees a non-null flag
        // and skips its automatic switch-on.
        isOpeningMPayScreen = false
        viewModelScope.launch {
            when (activityResult.resultCode) {
                PaymentActionsCodesEnum.CHANGE_CARD_SUCCESS.code -> {
                    // Each required extra that is missing ends the coroutine silently, so the
                    // previous row state stays in place.
                    val data = activityResult.data ?: return@launch
                    val cardQR = data.getStringExtra("CARD_QR_CODE") ?: return@launch
                    val cardNumber = data.getStringExtra("CARD_NUMBER") ?: return@launch
                    val cardBrand = data.getStringExtra("CARD_BRAND") ?: return@launch
                    // A missing expiry extra defaults to true, so the card is treated as about to
                    // expire.
                    val isToExpire = data.getBooleanExtra("CARD_IS_TO_EXPIRE", true)
                    _rowState.emit(
                        RowState.MPay(
                            switchState = true,
                            allowScreenShotsAndRecording = false,
                            status = MPayStatus.Valid(cardQR, cardNumber, cardBrand, isToExpire),
                        )
                    )
                }

                PaymentActionsCodesEnum.CHANGE_CARD_CONNECTION_ERROR.code -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.Disabled,
                        )
                    )
                    _dialogFlow.emit(DialogState.MPayNoInternet)
                }

                PaymentActionsCodesEnum.CHANGE_CARD_USER_CANCELED.code -> {
                    // Do nothing
                }

                PaymentActionsCodesEnum.CHANGE_CARD_OTHER.code -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.Disabled,
                        )
                    )
                    _dialogFlow.emit(DialogState.MPayErrorDialog)
                }
            }
        }
    }

    /**
     * Handles the payment activity result. Only success sets the switch on and blocks screenshots,
     * while every other known code resets the row, some with a dialog.
     */
    fun handleMPayPaymentResult(activityResult: ActivityResult) {
        isOpeningMPayScreen = false
        viewModelScope.launch {
            when (activityResult.resultCode) {
                PaymentActionsCodesEnum.PAYMENT_SUCCESS_CARD.code -> {
                    val data = activityResult.data ?: return@launch
                    val cardQR = data.getStringExtra("CARD_QR_CODE") ?: return@launch
                    val cardNumber = data.getStringExtra("CARD_NUMBER") ?: return@launch
                    val cardBrand = data.getStringExtra("CARD_BRAND") ?: return@launch
                    val isToExpire = data.getBooleanExtra("CARD_IS_TO_EXPIRE", true)
                    _rowState.emit(
                        RowState.MPay(
                            switchState = true,
                            allowScreenShotsAndRecording = false,
                            status = MPayStatus.Valid(cardQR, cardNumber, cardBrand, isToExpire),
                        )
                    )
                    // Records the active status on the IO dispatcher before the timer starts, so
                    // the stored status is already true when a countdown is running.
                    withContext(ioDispatcher) {
                        paymentWrapper.updatePaymentActiveStatus(true)
                    }
                    // The timer is started before this view model is registered as its finish
                    // callback, so onTimerFinished later resets the row and shows the timed-out
                    // dialog.
                    countDownTimer.startTimer()
                    countDownTimer.setOnFinishedCallback(this@PaymentRowViewModel)

                    analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = true)
                }

                PaymentActionsCodesEnum.PAYMENT_CONNECTION_ERROR.code -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.Disabled,
                        )
                    )
                    _dialogFlow.emit(DialogState.MPayNoInternet)
                }

                // A cancel resets the switch but shows no dialog, unlike the connection-error and
                // other-error codes.
                PaymentActionsCodesEnum.PAYMENT_USER_CANCELED.code -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.Disabled,
                        )
                    )
                }

                PaymentActionsCodesEnum.CREDIT_CARD_EXPIRED.code -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.CreditCardExpired,
                        )
                    )
                }

                PaymentActionsCodesEnum.PAYMENT_OTHER.code -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.Disabled,
                        )
                    )
                    _dialogFlow.emit(DialogState.MPayErrorDialog)
                }
            }
        }
    }

    /**
     * Returns the intent for the caller to launch rather than starting the activity. It marks the
     * MPay screen as opening, so the matching result handler and onResume can tell a launch from
     * here apart.
     */
    fun launchMPayAction(context: Context, isChangingCard: Boolean): Intent {
        if (!isChangingCard) {
            viewModelScope.launch {
                _isLoading.emit(true)
            }
        }
        isOpeningMPayScreen = true
        return paymentWrapper.getPaymentActivity(
            context = context,
            loyaltyId = loyaltyId,
            isChangingCard = isChangingCard,
        )
    }

    /**
     * Privatra scope is checked first, so MPay handling runs only when Privatra scope is false.
     */
    fun onResume() {
        viewModelScope.launch {
            if (isPrivaTraScopeUseCase()) {
                handlePrivaTraOnResume()
            } else if (isMPayScopeUseCase()) {
                // A null activation status is treated as not activated.
                val isPaymentActivated = paymentWrapper.getPaymentIsActivated() ?: false
                if (!isPaymentActivated) {
                    // the KCard page is opened, and the MPay switch is off ->
                    // track card page visit event
                    analyticsHelper.trackPageVisit(isMPayEnabled = false, isMPayActivated = false)
                }
                // Re-enables MPay without tracking the toggle only when payment is active and no
                // MPay screen launched from here is pending.
                if (isPaymentActivated && isOpeningMPayScreen == null) {
                    // payment is active but no MPay screen was opened from here
                    onSwitchClicked(isEnabled = true, shouldTrackPaymentToggle = false)
                }
                // Resets the launch flag so only the first resume after a launch or result skips
                // the automatic switch-on.
                if (isOpeningMPayScreen != null) {
                    isOpeningMPayScreen = null
                }
            }
        }
    }

    /**
     * Analytics runs synchronously on the caller's thread, before the use case runs in the
     * coroutine. The branch taken depends only on the result that setPaymentStatusUseCase returns.
     */
    fun onSwitchClicked(isEnabled: Boolean, shouldTrackPaymentToggle: Boolean = true) {

        if (shouldTrackPaymentToggle) {
            analyticsHelper.trackMPaySwitch(activate = isEnabled)
        }

        viewModelScope.launch {
            when (setPaymentStatusUseCase(
                isEnabled = isEnabled,
                privatraOpenedFrom = openedFrom,
                savePaperToggleOffToast = savePaperToggleOffToast,
                savePaperToggleOnToast = savePaperToggleOnToast,
            )) {

                is SetPaymentStatusResult.PrivaTraDeactivated -> {
                    closePrivaTraAndShowCustomerCardFragment()
                }

                is SetPaymentStatusResult.PrivaTraRegister -> {
                    // Register performed in onResume
                }

                SetPaymentStatusResult.MPayNotificationNotEnabled -> {
                    _rowState.emit(
                        RowState.MPay(
                            switchState = false,
                            allowScreenShotsAndRecording = true,
                            status = MPayStatus.Disabled,
                        )
                    )
                    _dialogFlow.emit(DialogState.MPayNotificationWarningDialog)
                }

                // Shows the Launch status with the switch still off. In this class, only a
                // successful result in a result handler turns the switch on.
                SetPaymentStatusResult.MPayActivated -> {
                    val status = RowState.MPay(
                        switchState = false,
                        allowScreenShotsAndRecording = false,
                        status = MPayStatus.Launch,
                    )
                    _rowState.emit(status)
                }

                // Cancels the countdown so onTimerFinished cannot later raise a timed-out dialog
                // for a payment the user already turned off.
                SetPaymentStatusResult.MPayDeActivated -> {
                    setMPayDeactivatedState()
                    countDownTimer.cancelTimer()

                    analyticsHelper.trackPageVisit(isMPayEnabled = true, isMPayActivated = false)

                    // The stored active status is cleared last, after the row reset and analytics,
                    // and on the IO dispatcher.
                    withContext(ioDispatcher) {
                        paymentWrapper.updatePaymentActiveStatus(false)
                    }
                }

                // Resets to the same disabled MPay row as a deactivation but leaves the timer and
                // stored status unchanged.
                SetPaymentStatusResult.NoInternet -> {
                    setMPayDeactivatedState()
                    _dialogFlow.emit(DialogState.MPayNoInternet)
                }

                SetPaymentStatusResult.None -> Unit
            }
        }
    }

    /**
     * Called when the MPay countdown finishes. It disables the row before the timed-out dialog is
     * emitted, so the dialog appears over a row that is already switched off.
     */
    override fun onTimerFinished() {
        viewModelScope.launch {
            setMPayDeactivatedState()

            _dialogFlow.emit(DialogState.MPayTimedOutDialog)
        }
    }

    /**
     * Opens the payment wallet directly and does not change the row state, loading signal or
     * launch flag.
     */
    fun updatePaymentMethod(context: Context) {
        paymentWrapper.showPaymentWallet(context)
    }
}
