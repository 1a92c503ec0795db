/*
 * Carries out the remember-PIN navigation through the fragment it was created for.
 * navigateToOtpCode and showError replace that fragment's own container slot in the parent
 * fragment manager and add a back-stack entry, so back returns to the PIN screen, while
 * showCardsDeleted replaces it with no back-stack entry. finishWithResult and
 * navigateToResetSecurity end the hosting activity, and the latter first starts a new security
 * activity in reset mode that carries the OTP token.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.security.CardsDeletedFragment
import eu.solratec.schwarz.payments.presentation.security.SecurityIntent

internal class RememberPinNavigatorImpl(private val fragment: Fragment) : RememberPinNavigator {

    override fun finishWithResult(paymentType: PaymentType) {
        // The result must be set before finish so the calling activity receives it.
        fragment.requireActivity().setResult(5)
        fragment.requireActivity().finish()
    }

    class Factory : RememberPinNavigator.Factory {
        override fun create(fragment: Fragment): RememberPinNavigator = RememberPinNavigatorImpl(fragment)
    }

    override fun navigateToOtpCode(customer: String, paymentType: PaymentType) {
        fragment.parentFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .setCustomAnimations(R.anim.enter_animation, R.anim.exit_animation)
            .replace(fragment.id, OTPCodeFragment.newInstance(customer, paymentType))
            .commit()
    }

    override fun navigateToResetSecurity(otpToken: String, customer: String, paymentType: PaymentType) {
        fragment.startActivity(
            SecurityIntent.createIntent(
                context = fragment.requireContext(),
                securityMode = SecurityIntent.SecurityMode.Reset,
                entryAnimation = SecurityIntent.EntryAnimation.Push,
                customer = customer,
                paymentType = paymentType,
                token = otpToken
            )
        )
        // Finishing after startActivity keeps this activity out of the back stack behind the reset
        // screen.
        fragment.requireActivity().finish()
    }

    override fun showError(throwable: Throwable) {
        // A ConnectionError maps to the Connection error screen, and every other throwable maps to
        // Server.
        val errorType =
            if (throwable is ConnectionError) ErrorFragment.Companion.ErrorType.Connection
            else ErrorFragment.Companion.ErrorType.Server
        // Posted to the view's message queue so the transaction runs after the current work; if
        // the fragment has no view, nothing is shown.
        fragment.view?.post {
            fragment
                .parentFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .replace(fragment.id, ErrorFragment.newInstance(errorType))
                .commit()
        }
    }

    override fun showCardsDeleted(paymentType: PaymentType) {
        // No addToBackStack here, so back does not return to the PIN screen.
        fragment.parentFragmentManager
            .beginTransaction()
            .replace(fragment.id, CardsDeletedFragment.newInstance(paymentType))
            .commit()
    }
}
