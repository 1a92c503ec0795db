/*
 * Declares a suspending lookup that returns a customer's URL as a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.sca

public interface GetScaUrlUseCase {
    public suspend fun getScaUrl(customer: String): Result<String>
}
