/*
 * Defines the view and presenter roles for the OTP code step. The presenter verifies or requests a
 * code and starts a cooldown. The view renders one of three OTPCodeState values, shows messages,
 * hides loading, shows the keyboard and resets the input.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface OTPCodeContract {
    interface View {
        fun renderState(state: OTPCodeState)
        fun showErrorMessage()
        fun showMessage(key: String)
        fun hideLoading()
        fun showKeyboard()
        fun resetInput()
    }

    sealed class OTPCodeState {
        data object OTPError : OTPCodeState()
        data object Loading : OTPCodeState()
        data class RequestingOTP(val phone: String) : OTPCodeState()
    }

    interface Presenter {
        fun verifyOtp(otp: String, customer: String, paymentType: PaymentType)
        fun requestOtp()
        fun startCooldown(cooldownTime: Long)
    }
}
