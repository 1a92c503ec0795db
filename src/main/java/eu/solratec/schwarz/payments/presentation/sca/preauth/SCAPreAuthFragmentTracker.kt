/*
 * Declares the analytics events the pre-auth SCA screen reports; most take the payment type and
 * customer so events can carry content type and origin.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentType

interface SCAPreAuthFragmentTracker {

    fun trackPreAuthScreenView(paymentType: PaymentType, customer: String)

    fun trackScreenReadMessageView()

    fun trackMoreInfoView(paymentType: PaymentType, customer: String)

    fun trackTooltipTap(paymentType: PaymentType, customer: String)

}
