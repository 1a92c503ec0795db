/*
 * Maps profile error codes to one SEPA verification step by fixed priority: missing MFA, then
 * email and address problems, then risk states. An empty list, or one holding only unmatched
 * codes, gives SepaNoErrors.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa

import eu.solratec.schwarz.payments.domain.model.ProfileErrorCode

internal class PaymentErrorMapperImpl : SepaMfaResolver {

    override fun resolve(errors: List<ProfileErrorCode>): SepaVerificationMethod {
        if (errors.isEmpty()) {
            return SepaVerificationMethod.SepaNoErrors
        }
        // NO_MFA outranks every other code, so [EMAIL_NOT_VERIFIED, NO_MFA] yields NoMfa.
        if (errors.contains(ProfileErrorCode.NO_MFA)) {
            return SepaVerificationMethod.NoMfa
        }

        // Branch order sets priority: [INVALID_ADDRESS, PRISK_BLOCKED] yields Address, since the
        // risk checks are reached only when no email or address code is present.
        return when {
            errors.contains(ProfileErrorCode.EMAIL_NOT_VERIFIED) &&
                    errors.contains(ProfileErrorCode.INVALID_ADDRESS) -> {
                SepaVerificationMethod.AddressAndEmail
            }
            errors.contains(ProfileErrorCode.EMAIL_NOT_VERIFIED) -> {
                SepaVerificationMethod.Email
            }
            errors.contains(ProfileErrorCode.INVALID_ADDRESS) -> {
                SepaVerificationMethod.Address
            }
            errors.contains(ProfileErrorCode.PRISK_BLOCKED) -> {
                SepaVerificationMethod.PriskBlocked
            }
            errors.contains(ProfileErrorCode.PRISK_PENDING_VALIDATION) -> {
                SepaVerificationMethod.PriskPendingValidation
            }
            else -> SepaVerificationMethod.SepaNoErrors
        }
    }
}
