/*
 * Contract for PIN checks: validatePin suspends until an outcome is known and reports it as a
 * ValidatePinResult, while showPinPrompt needs only the activity.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.fragment.app.FragmentActivity
import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface ValidateUserPin {
    suspend fun validatePin(
        activity: FragmentActivity,
        customer: String,
        paymentType: PaymentType,
        flowOrigin: FlowOrigin,
    ): ValidatePinResult
    fun showPinPrompt(activity: FragmentActivity)
}
