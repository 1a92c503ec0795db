/*
 * Defines the enrollment result screen's view, presenter and tracker interfaces: the presenter
 * takes the result status, payment type and customer, reports them through the tracker and drives
 * the view.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result

import eu.solratec.schwarz.payments.domain.model.PaymentType

interface EnrollmentResultContract {

    interface View {
        fun showSuccess()
        fun close()
        fun showFailure()
    }

    interface Presenter {
        fun presentResult(resultStatus: ResultStatus, paymentType: PaymentType, customer: String)
    }

    interface Tracker {
        fun trackSuccess(paymentType: PaymentType, customer: String)
        fun trackFailure(paymentType: PaymentType, customer: String)
    }
}
