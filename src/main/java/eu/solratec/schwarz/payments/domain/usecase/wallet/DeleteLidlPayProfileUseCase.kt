/*
 * Contract for deleting the user's payment profile, with the outcome reported as Result<Unit>.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet

internal interface DeleteLidlPayProfileUseCase {
    suspend fun deleteLidlPayProfile(): Result<Unit>
}
