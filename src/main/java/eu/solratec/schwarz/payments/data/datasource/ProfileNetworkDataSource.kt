/*
 * Declares the suspend operations on the payment profile: checking, loading and activating it,
 * deleting it, updating its address, and the PIN steps of setting, verifying, changing with a PIN
 * token and resetting with an OTP token. Every method returns a Result, and those typed as Unit
 * report only success or failure.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.Address
import eu.solratec.schwarz.payments.domain.model.PaymentProfile
import eu.solratec.schwarz.payments.domain.model.PinStatus
import eu.solratec.schwarz.payments.domain.model.ValidateOTPResult

interface ProfileNetworkDataSource {
    suspend fun getProfile(): Result<Boolean>
    suspend fun setPin(pin: String): Result<PinStatus>
    suspend fun getProfileById(customer: String): Result<PaymentProfile>
    suspend fun setProfileActive(isActive: Boolean, customer: String): Result<Boolean>
    suspend fun deleteProfile(): Result<Unit>
    suspend fun updateAddress(address: Address): Result<Unit>
    suspend fun getCustomerStatus(): Result<Unit>
    suspend fun resetPin(): Result<Unit>
    suspend fun verifyOtp(otp: String): Result<ValidateOTPResult>
    suspend fun changePin(pinToken: String, newPin: String): Result<Unit>
    suspend fun resetPinWithOtp(pin: String, otpToken: String): Result<Unit>
    suspend fun verifyPin(pin: String): Result<Unit>
    suspend fun getBalance(): Result<Unit>

}
