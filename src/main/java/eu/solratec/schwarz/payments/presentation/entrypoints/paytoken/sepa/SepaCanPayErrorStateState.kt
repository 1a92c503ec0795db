/*
 * The closed set of results the SEPA error check can return; because it is a sealed interface of
 * objects, a when over it can be exhaustive without an else branch.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa

sealed interface SepaCanPayErrorStateState {
    data object SepaNoErrors: SepaCanPayErrorStateState
    data object NoMFA: SepaCanPayErrorStateState
    data object AddressAndEmail: SepaCanPayErrorStateState
    data object Email: SepaCanPayErrorStateState
    data object Address: SepaCanPayErrorStateState
    data object PriskBlocked: SepaCanPayErrorStateState
    data object PriskPendingValidation: SepaCanPayErrorStateState
}
