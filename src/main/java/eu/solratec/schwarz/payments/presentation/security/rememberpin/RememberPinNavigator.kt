/*
 * Lists the navigation actions the remember-PIN presenter can request; the fun interface Factory
 * builds an implementation bound to one Fragment, as RememberPinModule.provideNavigator does.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import androidx.fragment.app.Fragment
import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface RememberPinNavigator {
    fun finishWithResult(paymentType: PaymentType)
    fun showCardsDeleted(paymentType: PaymentType)
    fun navigateToOtpCode(customer: String, paymentType: PaymentType)
    fun navigateToResetSecurity(otpToken: String, customer: String, paymentType: PaymentType)
    fun showError(throwable: Throwable)

    fun interface Factory {
        fun create(fragment: Fragment): RememberPinNavigator
    }
}
