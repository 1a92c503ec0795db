/*
 * Drives a one-time-code screen. onRetry loads the user's phone, shows it and requests a code.
 * onTimeout requests a new code when the countdown reaches zero. showResult validates an entered
 * code and then either navigates with the returned token or shows an error state. All work runs on
 * the injected scope, and the paths share the sendingOtp flag and userPhone.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ValidityResult
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityPasswordUseCase
import eu.solratec.schwarz.payments.domain.usecase.security.SecurityRefreshUseCase
import eu.solratec.schwarz.payments.requirements.UserInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RememberPinPresenter2(
    val view: RememberPinHintView,
    private val personalDataProvider: UserInfoProvider,
    private val requestOtp: SecurityRefreshUseCase,
    val validateOtp: SecurityPasswordUseCase,
    private val navigator: RememberPinView,
    private val scope: CoroutineScope,
) : RememberPinResultView {

    /**
     * True only while requestOtp runs, so a zero timeout that arrives mid-request does not start a
     * second request.
     */
    private var sendingOtp = false
    /**
     * Stays empty until onRetry finds a non-blank phone, so earlier calls to sendOtp or showResult
     * display an empty value.
     */
    private var userPhone: String = ""

    override fun onTimeout(timeout: Long) {
        if (sendingOtp) return
        // Zero starts a new request with resend false, and any other value only hides the hint.
        if (timeout == 0L) {
            scope.launch {
                sendOtp(false)
            }
        } else {
            view.hideHint()
        }
    }

    override fun showResult(otp: String, customer: String, paymentType: PaymentType) {
        scope.launch {
            view.showState(HintState.Processing)

            val result = validateOtp.execute(otp)

            if (result.isSuccess) {
                val validated = result.getOrThrow()

                // Statuses other than Valid and Invalid leave the view in the Processing state.
                when (validated.status) {
                    ValidityResult.Valid -> {
                        navigator.showHint(validated.token, customer, paymentType)
                    }
                    ValidityResult.Invalid -> {
                        view.showState(HintState.Invalid)
                    }
                    else -> {}
                }
            } else {
                view.showState(HintState.Text(userPhone))
                view.showProcessing()
            }
        }
    }

    override fun onRetry() {
        scope.launch {
            val phone = personalDataProvider.getUserPhone()
            // A blank phone cannot receive a code, so the navigator shows an error and no request
            // is made.
            if (phone.isBlank()) {
                navigator.showError(ServiceError(null, null))
            } else {
                this@RememberPinPresenter2.userPhone = phone
                view.showState(HintState.Text(this@RememberPinPresenter2.userPhone))
                sendOtp(true)
            }
        }
    }

    private suspend fun sendOtp(resend: Boolean) {
        view.showState(HintState.Text(this@RememberPinPresenter2.userPhone))

        sendingOtp = true
        val result = requestOtp.execute()
        sendingOtp = false

        if (result.isSuccess) {
            view.showLoading()
        } else {
            view.showKeyboard()
        }

        if (result.isSuccess) {
            // A call from onRetry passes true and gets the resend text key, while a timeout passes
            // false and gets the success key.
            val text = if (resend) {
                "schwarzpay_mobilecode_codetext"
            } else {
                "schwarzpay_mobilecode_codesuccesstext"
            }

            view.showText(text)
        }
    }
}
