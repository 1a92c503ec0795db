/*
 * Contract for removing a stored payment method by its id, reporting the outcome as a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

internal interface DeleteCardUseCase {
    suspend fun deleteCard(paymentMethodId: String): Result<Unit>
}
