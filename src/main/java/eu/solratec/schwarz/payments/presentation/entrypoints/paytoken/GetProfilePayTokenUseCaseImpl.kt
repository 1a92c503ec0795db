/*
 * Reduces a fetched-or-created payment profile to a PaymentProfileState. Errors map to connection,
 * unsupported-version or technical states. Otherwise the checks run in order: a blocked profile,
 * an IBAN profile, a profile without payment methods, and finally a card profile.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.VersionNotSupportedError
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ProfileStatus
import eu.solratec.schwarz.payments.domain.usecase.GetProfileAndCreateProfileUseCase

internal class GetProfilePayTokenUseCaseImpl(
    private val getProfileAndCreateProfileUseCase: GetProfileAndCreateProfileUseCase,
) : GetProfilePayTokenUseCase {

    override suspend fun loadProfileState(customer: String): PaymentProfileState {

        // A failure returns early from loadProfileState; any error other than the two matched
        // types becomes TechnicalError.
        val paymentProfile = getProfileAndCreateProfileUseCase.getProfileAndCreateProfile(customer).getOrElse { e ->
            return when (e) {
                is ConnectionError -> PaymentProfileState.ConnectionError
                is VersionNotSupportedError -> PaymentProfileState.VersionNotSupportedError
                else -> PaymentProfileState.TechnicalError
            }
        }

        // Checked first, so a blocked profile never reaches a success state, even when its payment
        // type is Iban.
        if (paymentProfile.profileStatus == ProfileStatus.BLOCKED) {
            return PaymentProfileState.ProfileBlockedError
        }

        if (paymentProfile.paymentType == PaymentType.Iban) {
            return PaymentProfileState.SuccessSepa(paymentProfile)
        }

        // The middle flag is true only when the status is NOT_CONFIGURED; any other status that
        // reaches this point passes false.
        if (!paymentProfile.hasPaymentMethods) {
            return PaymentProfileState.NoPaymentMethodCard(
                paymentProfile.paymentType,
                paymentProfile.profileStatus == ProfileStatus.NOT_CONFIGURED,
                paymentProfile.countryHasOnlyStore
            )
        }

        return PaymentProfileState.SuccessCard(paymentProfile.paymentType)
    }
}
