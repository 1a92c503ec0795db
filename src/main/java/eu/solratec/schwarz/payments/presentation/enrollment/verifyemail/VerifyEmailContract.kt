/*
 * Pairs the verify-email view with a presenter. The view shows progress, success, resend
 * confirmation and typed errors. The presenter starts the screen, handles a change-email click and
 * exposes the address.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

internal object VerifyEmailContract {
    internal interface View {
        fun showProgress()

        fun hideProgress()

        fun showVerificationSuccess()

        fun showResendConfirmation()

        fun initUI()

        fun dismissScreen()

        fun showError(errorType: ErrorType)
    }

    internal interface Presenter {
        fun onInit()

        fun onChangeEmailClicked()

        val emailAddress: String
    }
}
