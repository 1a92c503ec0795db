package dorvatix.chargepoints

import dorvatix.model.Address2

/**
 * Saves the billing address chosen on the overview before payment (UpdateAddressUseCaseImpl): an
 * account address by its id, or a given address.
 */
interface UpdateAddressUseCase {
    suspend fun updateAddress(tokenId: String?, address: Address2?): Result<Unit>
}
