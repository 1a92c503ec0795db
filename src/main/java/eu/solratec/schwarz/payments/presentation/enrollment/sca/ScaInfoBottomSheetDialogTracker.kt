/*
 * Declares one analytics callback that reports a closed more-info sheet, given the payment type,
 * customer and originating screen.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.sca

import eu.solratec.schwarz.payments.domain.model.PaymentType

interface ScaInfoBottomSheetDialogTracker {
    fun trackMoreInfoClosed(
        paymentType: PaymentType,
        customer: String,
        fromScreen: FromScreen,
    )
}
