/*
 * Models the possible results of loading a payment profile: SEPA success carrying the profile,
 * card success carrying only its type, a card lacking a payment method, or one of four error
 * kinds.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PaymentType

/**
 * Because the interface is sealed, a when over these states can be exhaustive without an else
 * branch.
 */
internal sealed interface PaymentProfileState {

    data class SuccessSepa(val profile: PaymentProfile) : PaymentProfileState

    data class SuccessCard(val paymentType: PaymentType) : PaymentProfileState

    data class NoPaymentMethodCard(
        val paymentType: PaymentType,
        val isNewProfile: Boolean,
        val countryHasOnlyStore: Boolean
    ) : PaymentProfileState

    data object ConnectionError : PaymentProfileState

    data object TechnicalError : PaymentProfileState

    data object VersionNotSupportedError : PaymentProfileState

    data object ProfileBlockedError : PaymentProfileState
}
