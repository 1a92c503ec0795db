/*
 * Single-method contract that builds an edit-address URL from a nullable id and can be supplied as
 * a lambda.
 */
package eu.solratec.schwarz.payments.domain.usecase

internal fun interface GetUniqueAccountEditAddressUrlUseCase {
    operator fun invoke(id: String?): Result<String>
}
