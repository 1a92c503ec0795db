/*
 * Contract for saving a PIN validation token, which may be null.
 */
package eu.solratec.schwarz.payments.domain.usecase

internal fun interface SavePinValidationTokenUseCase {
    fun savePinValidationToken(pinToken: String?)
}
