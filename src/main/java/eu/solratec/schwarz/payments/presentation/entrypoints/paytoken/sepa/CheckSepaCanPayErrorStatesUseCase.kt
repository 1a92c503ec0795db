/*
 * Contract that turns a list of profile errors into a single SEPA pay state.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa

import eu.solratec.schwarz.payments.domain.model.ProfileError

interface CheckSepaCanPayErrorStatesUseCase {
    fun resolveState(errors: List<ProfileError>): SepaCanPayErrorStateState
}
