/*
 * Contract for a suspending migration that stores a raw passcode's bytes.
 */
package eu.solratec.schwarz.payments.domain.usecase

interface MigratePasscodeUseCase {
    suspend operator fun invoke(rawPasscode: ByteArray)
}
