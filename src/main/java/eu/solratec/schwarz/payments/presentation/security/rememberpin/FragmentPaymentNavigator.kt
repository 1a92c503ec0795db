/*
 * Turns each RememberPinView callback into Android navigation from the host fragment. Depending on
 * the callback, it launches the security activity, swaps in another fragment, or finishes the
 * activity. Fragment swaps use fragment.id as the container, so the new fragment takes the current
 * one's place in the parent manager. Error screens are posted to the fragment's view, so their
 * transaction runs on a later pass of the UI queue. The Factory binds a new navigator to whatever
 * fragment it is given.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.security.DeletedCardsFragment
import eu.solratec.schwarz.payments.presentation.security.SecurityIntents

internal class FragmentPaymentNavigator(private val fragment: Fragment) : RememberPinView {
    override fun showHint(otpToken: String, customer: String, paymentType: PaymentType) {
        // Starts the security activity in Reset mode with the OTP token, customer and payment
        // type, then finishes the current activity so back does not lead here.
        SecurityIntents
            .createIntent(
                context = fragment.requireContext(),
                mode = SecurityIntents.SecurityMode.Reset,
                entryAnimation = SecurityIntents.EntryAnimation.Push,
                customer = customer,
                paymentType = paymentType,
                otpToken = otpToken,
            ).also(fragment::startActivity)

        fragment.requireActivity().finish()
    }


    override fun showRequestHint(paymentType: PaymentType) {
        // This replace is not added to the back stack, so back does not return to this screen.
        fragment.parentFragmentManager.beginTransaction()
            .replace(fragment.id, DeletedCardsFragment.newInstance(paymentType))
            .commit()
    }

    override fun showError(throwable: Throwable) {
        // A NetworkException maps to a Connection error; any other throwable is shown as a Server
        // error.
        val errorType = when (throwable) {
            is NetworkException -> ErrorFragment.Companion.ErrorType.Connection
            else -> ErrorFragment.Companion.ErrorType.Server
        }

        // When the fragment has no view, nothing is posted and no error screen appears.
        fragment.view?.post {
            showErrorFragment(errorType)
        }
    }

    override fun showNoHint(customer: String, paymentType: PaymentType) {
        // The custom animations are set before replace so that they apply to it; the back stack
        // entry lets back return to the current screen.
        fragment.parentFragmentManager.beginTransaction()
            .addToBackStack(null)
            .setCustomAnimations(R.anim.w_fragment_push_enter, R.anim.w_fragment_push_exit)
            .replace(fragment.id, RememberPinNoHintFragment.newInstance(customer, paymentType))
            .commit()
    }

    override fun showSuccess(paymentType: PaymentType) {
        // Sets result code 5 for the calling activity, then finishes.
        fragment.requireActivity().setResult(5)
        fragment.requireActivity().finish()
    }

    private fun showErrorFragment(errorType: ErrorFragment.Companion.ErrorType) {
        // Added to the back stack, so back leaves the error screen and returns to the screen it
        // replaced.
        fragment.parentFragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(fragment.id, ErrorFragment.create(errorType))
            .commit()
    }

    class Factory : RememberPinView.Factory {
        override fun create(fragment: Fragment): RememberPinView = FragmentPaymentNavigator(fragment)
    }
}
