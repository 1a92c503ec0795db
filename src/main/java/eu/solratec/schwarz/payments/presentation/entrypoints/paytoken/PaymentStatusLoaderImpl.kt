/*
 * Runs the profile use case with the preferred payment method and maps its result to a
 * PaymentStatusResult. Failures are sorted by exception type into connection, unsupported-version
 * or technical errors. Successes are sorted by profile status, payment type and whether payment
 * methods exist, checked in that order.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.VersionNotSupportedException
import eu.solratec.schwarz.payments.domain.model.ConfigurationStatus
import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.usecase.PinVerificationUseCase

internal class PaymentStatusLoaderImpl(
    private val getProfileAndCreateProfileUseCase: PinVerificationUseCase
) : TokenRequester {

    override suspend fun requestToken(preferredPaymentMethod: String?): PaymentStatusResult {
        val result = getProfileAndCreateProfileUseCase.execute(preferredPaymentMethod)

        return result.fold(onFailure = { exception ->
            when (exception) {
                is NetworkException -> PaymentStatusResult.ConnectionError
                is VersionNotSupportedException -> PaymentStatusResult.VersionNotSupportedError
                else -> PaymentStatusResult.TechnicalError
            }
        }, onSuccess = {
            when {
                // The blocked check comes first, so a blocked profile with an IBAN payment type
                // still yields ProfileBlockedError.
                it.profileStatus == ConfigurationStatus.BLOCKED -> PaymentStatusResult.ProfileBlockedError
                it.paymentType == PaymentType.Iban -> {
                    PaymentStatusResult.SuccessSepa(it)
                }

                // This is reached only for non-IBAN profiles. The second argument is true only
                // when the profile status is NOT_CONFIGURED.
                !it.isHasPaymentMethods -> {
                    PaymentStatusResult.NoPaymentMethodCard(it.paymentType, it.profileStatus == ConfigurationStatus.NOT_CONFIGURED, it.isCountryHasOnlyStore)
                }

                else -> PaymentStatusResult.SuccessCard(it.paymentType)
            }
        })
    }
}
