/*
 * Pairs the SEPA launch screen with its presenter: the presenter loads a profile, checks decrypted
 * data, then calls back exactly one View outcome.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch

interface SecuritySepaLaunchContract {

    interface View {
        fun onPinInvalid()
        fun launchVerify()
        fun showPinVerification()
        fun openEnrollmentTerms()
        fun onError()
        fun launchCreate()
    }

    interface Presenter {
        fun onDecrypted(decryptedData: Result<Any?>)
        fun loadPaymentProfile(customer: String)
    }
}
