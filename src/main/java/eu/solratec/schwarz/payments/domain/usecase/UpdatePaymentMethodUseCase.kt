/*
 * Contract for a suspending update of a payment method's alias and default flag.
 */
package eu.solratec.schwarz.payments.domain.usecase

internal interface UpdatePaymentMethodUseCase {
    suspend fun updatePaymentMethod(
        id: String,
        alias: String,
        isDefault: Boolean,
    ): Result<Unit>
}
