/*
 * Saves and reads the PIN validation token in internal local storage. One class serves as both the
 * save and the get use case, so both always use the same storage key.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.internalrequirements.InternalLocalStorageUseCase

internal class PinValidationTokenUseCase(
    private val internalLocalStorageUseCase: InternalLocalStorageUseCase,
) : GetPinValidationTokenUseCase, SavePinValidationTokenUseCase {

    /**
     * A null token is written as an empty string, so storage never holds a null for this key.
     */
    override fun savePinValidationToken(pinToken: String?) =
        internalLocalStorageUseCase.write(PIN_VALIDATION_TOKEN, pinToken.orEmpty())

    /**
     * The empty string is the read default, returned when no token has been saved.
     */
    override fun invoke(): String? =
        internalLocalStorageUseCase.read(PIN_VALIDATION_TOKEN, "")

    companion object {
        private const val PIN_VALIDATION_TOKEN = "pin_validation_key"
    }
}
