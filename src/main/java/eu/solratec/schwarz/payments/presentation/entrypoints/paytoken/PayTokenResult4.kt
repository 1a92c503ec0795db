/*
 * Models the closed set of pay-token outcomes; being sealed, a when over it must cover both
 * successes, the four payload-free errors and the no-payment-method card case.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType

internal sealed interface PayTokenResult4 {
    data class SuccessCard(val paymentType: PaymentType) : PayTokenResult4
    data class SuccessSepa(val profile: PaymentProfile) : PayTokenResult4

    data object ConnectionError : PayTokenResult4
    data object ProfileBlockedError : PayTokenResult4
    data object TechnicalError : PayTokenResult4
    data object VersionNotSupportedError : PayTokenResult4

    /**
     * Unlike the other non-success cases, this one carries data: the payment type and two flags.
     */
    data class NoPaymentMethodCard(
        val paymentType: PaymentType,
        val isNewProfile: Boolean,
        val countryHasOnlyStore: Boolean,
    ) : PayTokenResult4
}
