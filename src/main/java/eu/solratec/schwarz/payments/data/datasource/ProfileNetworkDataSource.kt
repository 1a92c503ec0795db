package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.Address

/**
 * Remote profile, PIN and balance operations for the current customer.
 */
interface ProfileNetworkDataSource {
    /**
     * A successful Result may still hold a null profile.
     */
    suspend fun getProfile(): Result<RemoteProfileResponse?>
    suspend fun setPin(pin: String): Result<String>
    suspend fun getProfileById(customer: String): Result<RemoteProfileResponse>
    suspend fun setProfileActive(isActive: Boolean, customer: String): Result<Unit>
    suspend fun deleteProfile(): Result<Unit>
    suspend fun updateAddress(address: Address): Result<Unit>
    suspend fun getCustomerStatus(): Result<CustomerStatusResponse>
    suspend fun resetPin(): Result<Unit>
    suspend fun verifyOtp(otp: String): Result<String>
    suspend fun changePin(pinToken: String, newPin: String): Result<Unit>
    suspend fun resetPinWithOtp(pin: String, otpToken: String): Result<Unit>
    suspend fun verifyPin(pin: String): Result<String>
    suspend fun getBalance(): Result<RemoteBalanceDetailsResponse>

}
