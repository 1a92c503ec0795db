/*
 * Contract to set activation for a customer, returning a Boolean Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.lidlpluscard

interface UpdateLidlPayActivationUseCase {
	suspend operator fun invoke(isActive: Boolean, customer: String): Result<Boolean>
}
