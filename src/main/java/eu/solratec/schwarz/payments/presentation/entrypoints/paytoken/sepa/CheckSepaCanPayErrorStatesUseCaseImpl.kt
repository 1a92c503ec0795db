/*
 * Picks one SEPA pay state from a list of profile errors using a fixed priority. Only the most
 * urgent problem is reported, even when several errors are present.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa

import eu.solratec.schwarz.payments.domain.model.ProfileError

class CheckSepaCanPayErrorStatesUseCaseImpl: CheckSepaCanPayErrorStatesUseCase {
    override fun resolveState(errors: List<ProfileError>): SepaCanPayErrorStateState {
        if (errors.isEmpty()) return SepaCanPayErrorStateState.SepaNoErrors
        // NO_MFA outranks all others, so [INVALID_ADDRESS, NO_MFA] gives NoMFA, while
        // [INVALID_ADDRESS, EMAIL_NOT_VERIFIED] gives AddressAndEmail. A non-empty list holding
        // none of the checked errors falls through to SepaNoErrors, the same result as an empty
        // list.
        return if (errors.contains(ProfileError.NO_MFA)) SepaCanPayErrorStateState.NoMFA
        else if (errors.contains(ProfileError.EMAIL_NOT_VERIFIED) && errors.contains(ProfileError.INVALID_ADDRESS)) SepaCanPayErrorStateState.AddressAndEmail
        else if (errors.contains(ProfileError.EMAIL_NOT_VERIFIED)) SepaCanPayErrorStateState.Email
        else if (errors.contains(ProfileError.INVALID_ADDRESS)) SepaCanPayErrorStateState.Address
        else if (errors.contains(ProfileError.PRISK_BLOCKED)) SepaCanPayErrorStateState.PriskBlocked
        else if (errors.contains(ProfileError.PRISK_PENDING_VALIDATION)) SepaCanPayErrorStateState.PriskPendingValidation
        else SepaCanPayErrorStateState.SepaNoErrors
    }
}
