/*
 * Turns each close of the strong-customer-authentication more-info sheet into one tap_item
 * analytics event, sent through the injected track-event use case.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.sca

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class ScaInfoBottomSheetDialogTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : ScaInfoBottomSheetDialogTracker {

    override fun trackMoreInfoClosed(
        paymentType: PaymentType,
        customer: String,
        fromScreen: FromScreen,
    ) {
        // screenName and itemName both depend on fromScreen. Each when is an expression, so Kotlin
        // requires it to cover every FromScreen value. A new screen therefore needs a branch in
        // both blocks.
        trackEventUseCase(
            "tap_item",
            "productName" to "examplepay",
            "screenName" to when (fromScreen) {
                FromScreen.EnrollmentSca -> "examplepay_sca_view"
                FromScreen.QrSca -> "examplepay_paymentsca_view"
                FromScreen.PreAuthSca -> "examplepay_preauthsca_view"
            },
            "itemName" to when (fromScreen) {
                FromScreen.EnrollmentSca -> "examplepay_sca_moreinfo_closebutton"
                FromScreen.QrSca -> "examplepay_paymentsca_moreinfo_closebutton"
                FromScreen.PreAuthSca -> "examplepay_preauthsca_moreinfo_closebutton"
            },
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }
}
