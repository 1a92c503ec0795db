/*
 * Drives the one-time-code screen. requestOtp reads the user's phone and asks for a first code,
 * startCooldown asks for a resend once the countdown reaches zero, and verifyOtp checks the typed
 * code. Each call launches a coroutine in the given scope and answers through view states,
 * messages or the navigator. The phone saved by requestOtp is reused in later states, so
 * requestOtp is expected to run first.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.OTPStatus
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.security.RequestOTPUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.ValidateOTPUseCase
import eu.solratec.schwarz.payments.presentation.security.rememberpin.OTPCodeContract.OTPCodeState
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OTPCodePresenter(
    val view: OTPCodeContract.View,
    private val personalDataProvider: SchwarzPayPersonalDataProvider,
    private val requestOTP: RequestOTPUseCase,
    val validateOTP: ValidateOTPUseCase,
    private val navigator: RememberPinNavigator,
    private val scope: CoroutineScope,
) : OTPCodeContract.Presenter {

    /**
     * Set only while a code request runs. Only startCooldown checks it, so a resend is skipped
     * while another request is still pending.
     */
    private var requestInProgress = false
    private var phoneNumber: String = ""

    /**
     * A cooldown of 0 means the countdown is over, so a resend is sent and the resend text is
     * shown on success. Any other value only hides loading.
     */
    override fun startCooldown(cooldownTime: Long) {
        if (requestInProgress) {
            return
        }

        if (cooldownTime == 0L) {
            scope.launch {
                sendOtpRequest(isFirstTime = false)
            }
        } else {
            view.hideLoading()
        }
    }

    override fun verifyOtp(
        otp: String,
        customer: String,
        paymentType: PaymentType,
    ) {
        scope.launch {
            view.renderState(OTPCodeState.Loading)
            validateOTP.validateOtp(otp).onSuccess { result ->
                when (result.status) {
                    OTPStatus.Invalid -> view.renderState(OTPCodeState.OTPError)
                    OTPStatus.Valid -> {
                        navigator.navigateToResetSecurity(result.token, customer, paymentType)
                    }
                }
            }.onFailure {
                // A failed call is handled differently from an Invalid status: it returns to the
                // requesting state with the saved phone and clears the typed code.
                view.renderState(OTPCodeState.RequestingOTP(this@OTPCodePresenter.phoneNumber))
                view.resetInput()
            }
        }
    }

    override fun requestOtp() {
        scope.launch {
            val phone = personalDataProvider.getUserPhone()
            // A blank phone cannot receive a code, so an error with no details is shown and
            // nothing is requested.
            if (phone.isBlank()) {
                navigator.showError(ServiceError(null, null))
            } else {
                phoneNumber = phone
                view.renderState(OTPCodeState.RequestingOTP(phoneNumber))
                sendOtpRequest(isFirstTime = true)
            }
        }
    }

    private suspend fun sendOtpRequest(isFirstTime: Boolean) {
        view.renderState(OTPCodeState.RequestingOTP(phoneNumber))

        requestInProgress = true
        requestOTP.requestOtp()
            .onSuccess {
                requestInProgress = false
                view.showKeyboard()
            }.onFailure {
                requestInProgress = false
                view.showErrorMessage()
                // Leaves sendOtpRequest, so no message key is shown after a failure.
                return
            }

        // Message keys are resolved by the view
        val message = if (isFirstTime) {
            "schwarzpay_mobilecode_codetext"
        } else {
            "schwarzpay_mobilecode_codesuccesstext"
        }
        view.showMessage(message)
    }
}
