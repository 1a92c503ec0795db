package eu.solratec.schwarz.payments.presentation.enrollment.result

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

/**
 * The tracker the component builds for the result screen; it sends the result events of
 * DefaultResultTracker.
 */
internal class EnrollmentResultTrackerImpl(
    trackEventUseCase: LocalRequirements
) : EnrollmentResultContract.Tracker {

    private val tracker = DefaultResultTracker(trackEventUseCase)

    override fun trackSuccess(paymentType: PaymentType, customer: String) =
        tracker.openSuccess(paymentType, customer)

    override fun trackFailure(paymentType: PaymentType, customer: String) =
        tracker.openFailure(paymentType, customer)
}
