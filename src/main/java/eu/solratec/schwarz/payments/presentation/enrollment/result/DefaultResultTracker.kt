/*
 * Reports which result screen was shown by invoking the LocalRequirements callable with a
 * "view_item" event and a fixed set of key/value pairs. The two events share every key and differ
 * only in screenName and itemName. The payment type and customer are turned into contentType and
 * origin through the analyticsName and originName extensions.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class DefaultResultTracker(
    private val trackEventUseCase: LocalRequirements
) : ResultNavigator {
    override fun openSuccess(paymentType: PaymentType, customer: String) {
        // For example, a success reports screenName and itemName
        // "schwarzpay_paymentmethodadded_view", while a failure uses the "failed" variant.
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_paymentmethodadded_view",
            "itemName" to "schwarzpay_paymentmethodadded_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    override fun openFailure(
        paymentType: PaymentType,
        customer: String
    ) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_paymentmethodfailed_view",
            "itemName" to "schwarzpay_paymentmethodfailed_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

}
