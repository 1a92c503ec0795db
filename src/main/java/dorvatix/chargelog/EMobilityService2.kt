/*
 * Declares the SDK's back-end operations as one interface. Every operation except one is a suspend
 * function that takes string identifiers or request objects and wraps its payload in a Result.
 * observeChargePoints alone is not suspend: it returns a Flow of Results whose timing is set by
 * its initial-delay and interval arguments.
 */
package dorvatix.chargelog

import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.Contract
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import kotlinx.coroutines.flow.Flow
import dorvatix.animation.PreAuthData
import dorvatix.model.BillingAddress
import dorvatix.model.ChargeInvoice
import dorvatix.model.ChargeLogHistory
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointDetails
import dorvatix.model.ChargeSummary
import dorvatix.model.Coupons
import dorvatix.model.Favorite
import dorvatix.model.RemoteStart
import dorvatix.model.UserConfiguration

/**
 * The SDK's back end calls (EMobilityRepositoryImpl implements it over EMobilityApi). Every call
 * returns a Result instead of throwing.
 */
interface EMobilityService2 {
    suspend fun logout(): Result<UserConfiguration>

    suspend fun refreshToken(): Result<BillingAddress>

    /**
     * A Result<Unit> carries only success, or the failure's exception; there is no payload to
     * read.
     */
    suspend fun getBookings(bookingId: String): Result<Unit>

    suspend fun getCurrentUser(): Result<List<String>>

    suspend fun getRoamingTariffs(bookingId: String): Result<Unit>

    /**
     * oldPassword may be null; the required string comes first.
     */
    suspend fun changePassword(chargePoint: String, oldPassword: String?): Result<Contract>

    suspend fun startCharging(chargePoint: String): Result<Connector>

    /**
     * Both timings are Int milliseconds, so the longest possible delay or interval is
     * Int.MAX_VALUE, about 24.8 days.
     */
    fun observeChargePoints(initialDelayMs: Int, intervalMillis: Int, transactionId: String): Flow<Result<ChargeLog>>

    suspend fun createPersonalData(email: String, personalData: SchwarzEmobPersonalData): Result<Unit>

    suspend fun getProfile(): Result<List<ChargeLogHistory>>

    suspend fun stopCharging(chargePoint: String): Result<Unit>

    suspend fun getChargingSession(chargePoint: String): Result<List<Favorite>>

    suspend fun cancelReservation(chargePoint: String): Result<ChargePointDetails>

    suspend fun getVehicles(): Result<List<ChargePoint>>

    suspend fun updatePersonalData(personalData: SchwarzEmobPersonalData): Result<Unit>

    /**
     * chargePoint may be null here, unlike the string arguments of the other single-id operations.
     */
    suspend fun updateAddress(chargePoint: String?, request: UpdateAddressRequest): Result<Unit>

    suspend fun getContracts(bookingId: String): Result<ChargeInvoice>

    suspend fun getPaymentMethods(bookingId: String): Result<List<Favorite>>

    suspend fun getReservations(chargePoint: String): Result<Coupons>

    suspend fun deleteAccount(chargePoint: String): Result<ChargeSummary>

    suspend fun getInvoice(chargePoint: String): Result<Unit>

    suspend fun getChargePointDetails(chargePoint: String): Result<ChargeLog>

    suspend fun getSettings(): Result<CountryConfiguration>

    /**
     * Only reservationCode is optional. The other six arguments, including the PreAuthData, must
     * all be present, and a RemoteStart comes back on success.
     */
    suspend fun remoteStart(
        chargeLogId: String,
        chargePrice: String,
        chargePointId: String,
        lockNumber: String,
        mediumId: String,
        preAuthData: PreAuthData,
        reservationCode: String?
    ): Result<RemoteStart>
}
