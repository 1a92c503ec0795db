package eu.solratec.schwarz.payments.presentation.enrollment.checkemail

/**
 * Pairs the check-email screen with its presenter. The view only renders and navigates, and the
 * presenter decides when each view call happens.
 */
internal interface CheckEmailContract {

    interface View {

        /**
         * Shows custom progress dialog.
         */
        fun showProgress()

        /**
         * Hides custom progress dialog.
         */
        fun hideProgress()

        /**
         * Displays user's [email] in the view.
         */
        fun showEmail(email: String)

        /**
         * Navigates to the personal data page.
         */
        fun navigateToPersonalData()

        /**
         * Shows hint that email has been sent successfully.
         */
        fun showResendHint()

        /**
         * Shows generic error in SnackBar.
         */
        fun showGenericError()

        /**
         * Shows connectivity error in SnackBar.
         */
        fun showConnectionError()
    }

    /**
     * Every presenter call that shows progress also hides it, on success and on failure alike.
     */
    interface Presenter {

        /**
         * Retrieves user's email.
         */
        fun displayEmail()

        /**
         * Resends validation email.
         */
        fun resendValidationEmail()

        /**
         * Checks if email is valid.
         */
        fun checkEmailValidity()
    }

}
