/*
 * Keeps the PIN validation key in local storage under pin_validation_key. onResult writes the key,
 * storing an empty string for null, and invoke reads it back with an empty string as the default.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.internalrequirements.CombinedRequirements

internal class PinValidationKeyStore(
    private val internalLocalStorageUseCase: CombinedRequirements,
) :
    GetPinValidationTokenUseCase,
    ResultCallback {
    override fun onResult(value: String?) {
        internalLocalStorageUseCase.put("pin_validation_key", value ?: "")
    }

    override operator fun invoke(): String {
        return internalLocalStorageUseCase.get("pin_validation_key", "")
    }
}
