/*
 * Wraps each EMobilityApi endpoint in a suspend method that returns a Kotlin Result instead of
 * throwing. Every request reads the country code from the session provider at call time and runs
 * inside runCatching. A failed request then passes through mapError, which sorts transport and
 * HTTP exceptions and rethrows cancellation. Most methods then fold the response: the body and its
 * content are force-unwrapped and mapped to a domain model, and any failure there is wrapped in
 * ChargeLogError, while a request failure is returned unchanged. Three methods use mapCatching to
 * turn error codes in the body into specific exceptions, and observeChargePoints polls
 * getChargePointDetails as a Flow.
 */
package dorvatix.chargelog

import eu.solratec.schwarz.emobility.data.EMobilityApi
import eu.solratec.schwarz.emobility.data.dto.PostAcceptanceRequest
import eu.solratec.schwarz.emobility.data.dto.RemoteStartRequest
import eu.solratec.schwarz.emobility.data.dto.RemoteStopRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateContactRequest
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider

import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import dorvatix.animation.PreAuthData
import dorvatix.error.NetworkException
import dorvatix.error.ValidationException
import dorvatix.mapping.toBillingAddress
import dorvatix.mapping.toChargeLog
import dorvatix.mapping.toChargeLogHistoryItem
import dorvatix.mapping.toChargePoint
import dorvatix.mapping.toChargePointDetails
import dorvatix.mapping.toChargePointFavorite
import dorvatix.mapping.toChargeSummary
import dorvatix.mapping.toConnector
import dorvatix.mapping.toContract
import dorvatix.mapping.toCountryConfiguration
import dorvatix.mapping.toCoupons
import dorvatix.mapping.toUserConfiguration
import dorvatix.model.BillingAddress
import dorvatix.model.ChargeInvoice
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import dorvatix.model.ChargeLogHistory as ChargeLogHistoryItem
import dorvatix.model.ChargePoint
import dorvatix.model.ChargePointDetails
import dorvatix.model.Favorite as ChargePointFavorite
import dorvatix.model.ChargeSummary
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.Contract
import eu.solratec.schwarz.emobility.domain.model.CountryConfiguration
import dorvatix.model.Coupons
import dorvatix.model.PersonalDataDto
import dorvatix.model.RemoteStart
import dorvatix.model.UserConfiguration

/**
 * Holds no mutable state of its own. It forwards to the injected API client and reads the country
 * code from the session provider on each request, so a changed country is seen by the next call.
 */
class EMobilityRepositoryImpl(
    private val eMobilityApi: EMobilityApi,
    private val sessionDataProvider: SchwarzEmobSessionDataProvider
) : EMobilityService2 {

    /**
     * Normalises a failed Result from a request. A success is returned as is, an IOException goes
     * to networkFailure, and an HttpException or any other throwable goes to requestFailure. A
     * CancellationException is thrown rather than stored: runCatching catches it like any other
     * throwable, and since mapError runs outside runCatching, the throw escapes and the caller's
     * cancellation is not hidden.
     */
    private fun <T> Result<T>.mapError(): Result<T> {
        val error = exceptionOrNull() ?: return this
        return when (error) {
            is IOException -> networkFailure(error)
            is HttpException -> requestFailure(error)
            is CancellationException -> throw error // keep cancellation
            else -> requestFailure(error)
        }
    }

    /**
     * Calls cancelCharge with the country code and booking id and reduces the response to success
     * or failure. The same pattern repeats in most methods below: the fold keeps a mapped request
     * failure as it is, while anything wrong with the response itself becomes ChargeLogError.
     */
    override suspend fun getBookings(bookingId: String): Result<Unit> {
        return runCatching { eMobilityApi.cancelCharge(sessionDataProvider.countryCode, bookingId) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        // A null body makes the !! throw a NullPointerException, and isSuccess
                        // false throws ChargeLogError. recoverCatching then wraps either one in a
                        // new ChargeLogError, so the caller sees ChargeLogError with the original
                        // error as its cause, even when that cause is itself a ChargeLogError.
                        if (!response.body()!!.isSuccess) throw ChargeLogError()
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Fetches details for the given id via getChargePointDetails. Here the API takes the id before
     * the country code, unlike cancelCharge. Both body and content must be non-null, and a throw
     * from toChargePointDetails is wrapped in ChargeLogError just like a missing field.
     */
    override suspend fun cancelReservation(chargePoint: String): Result<ChargePointDetails> {
        return runCatching { eMobilityApi.getChargePointDetails(chargePoint, sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toChargePointDetails() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Loads the country configuration; the session's country code is the only input, so the method
     * takes no argument.
     */
    override suspend fun getSettings(): Result<CountryConfiguration> {
        return runCatching { eMobilityApi.getCountryConfiguration(sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toCountryConfiguration() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Fetches coupons with the country code first and the id second, and maps the content through
     * toCoupons.
     */
    override suspend fun getReservations(chargePoint: String): Result<Coupons> {
        return runCatching { eMobilityApi.getCoupons(sessionDataProvider.countryCode, chargePoint) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toCoupons() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Fetches the charge log for the given id and maps it through toChargeLog. observeChargePoints
     * calls this method on every poll, so its error handling also decides what each emitted Result
     * holds.
     */
    override suspend fun getChargePointDetails(chargePoint: String): Result<ChargeLog> {
        return runCatching { eMobilityApi.getChargeLog(chargePoint, sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toChargeLog() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Calls removeFavorite and returns the list of favorites found in the response content.
     */
    override suspend fun getPaymentMethods(bookingId: String): Result<List<ChargePointFavorite>> {
        return runCatching { eMobilityApi.removeFavorite(bookingId, sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        // Each entry is mapped on its own, so an entry whose mapping throws is
                        // dropped instead of failing the whole list. For example, four entries
                        // with one bad one give a list of three. Only a null body or null content
                        // fails the call.
                        response.body()!!.content!!.mapNotNull { dto ->
                            runCatching { dto.toChargePointFavorite() }.getOrNull()
                        }
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Calls activateCoupon and, like getBookings, yields Unit when the body reports isSuccess and
     * ChargeLogError otherwise.
     */
    override suspend fun getInvoice(chargePoint: String): Result<Unit> {
        return runCatching { eMobilityApi.activateCoupon(sessionDataProvider.countryCode, chargePoint) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        if (!response.body()!!.isSuccess) throw ChargeLogError()
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Loads all charge logs for the country and maps them to history items.
     */
    override suspend fun getProfile(): Result<List<ChargeLogHistoryItem>> {
        return runCatching { eMobilityApi.getChargeLogs(sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        // The body, its content and chargeLogs must all be non-null, or the !!
                        // fails the whole call with ChargeLogError. Single entries that fail
                        // toChargeLogHistoryItem are skipped, so the result can be shorter than
                        // the server list, or empty.
                        response.body()!!.content!!.chargeLogs!!.mapNotNull { dto ->
                            runCatching { dto.toChargeLogHistoryItem() }.getOrNull()
                        }
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Calls postPendingCharges and returns the ids in chargeLogsId. A null id list gives an empty
     * list, whereas a null body or content fails with ChargeLogError, so an empty success and a
     * broken response stay distinguishable.
     */
    override suspend fun getCurrentUser(): Result<List<String>> {
        return runCatching { eMobilityApi.postPendingCharges(sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.chargeLogsId ?: emptyList() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Sends surname, name and email as an UpdateContactRequest. PersonalDataDto is filled
     * positionally in the order surname, name, email.
     */
    override suspend fun updatePersonalData(personalData: SchwarzEmobPersonalData): Result<Unit> {
        return runCatching {
            eMobilityApi.updateContact(
                UpdateContactRequest(
                    PersonalDataDto(
                        personalData.surname,
                        personalData.name,
                        personalData.email
                    )
                ),
                sessionDataProvider.countryCode
            )
        }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        if (!response.body()!!.isSuccess) throw ChargeLogError()
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Posts an acceptance request that carries the email parameter next to the personal data,
     * which has its own email field; both values are sent as given.
     */
    override suspend fun createPersonalData(email: String, personalData: SchwarzEmobPersonalData): Result<Unit> {
        return runCatching {
            eMobilityApi.postAcceptance(
                PostAcceptanceRequest(
                    email,
                    PersonalDataDto(
                        personalData.surname,
                        personalData.name,
                        personalData.email
                    )
                ),
                sessionDataProvider.countryCode
            )
        }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        if (!response.body()!!.isSuccess) throw ChargeLogError()
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Loads charge points for the country; the content and its chargePoints list must both be
     * non-null.
     */
    override suspend fun getVehicles(): Result<List<ChargePoint>> {
        return runCatching { eMobilityApi.getChargePoints(sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        // Here toChargePoint takes the dto as an argument rather than as a
                        // receiver. Any entry it throws on is left out of the list.
                        response.body()!!.content!!.chargePoints!!.mapNotNull { dto ->
                            runCatching { toChargePoint(dto) }.getOrNull()
                        }
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Fetches the charge summary for the given id and maps it through toChargeSummary.
     */
    override suspend fun deleteAccount(chargePoint: String): Result<ChargeSummary> {
        return runCatching { eMobilityApi.getChargeSummary(chargePoint, sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toChargeSummary() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Requests the invoice for the booking id and wraps only its downloadLink in a ChargeInvoice.
     * A null body or content becomes ChargeLogError.
     */
    override suspend fun getContracts(bookingId: String): Result<ChargeInvoice> {
        return runCatching { eMobilityApi.getChargeInvoice(sessionDataProvider.countryCode, bookingId) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        val invoice = ChargeInvoice(response.body()!!.content!!.downloadLink)
                        invoice
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Calls addFavorite and, unlike the fold-based methods, maps error codes reported in the body
     * to distinct exceptions. Throws inside mapCatching become failures of the returned Result
     * rather than escaping. They are not rewrapped, so the caller can test the exception type.
     */
    override suspend fun getChargingSession(chargePoint: String): Result<List<ChargePointFavorite>> {
        return runCatching { eMobilityApi.addFavorite(chargePoint, sessionDataProvider.countryCode) }
            .mapError()
            .mapCatching { response ->
                val body = runCatching { response.body() }.getOrNull() ?: throw ChargeLogError()

                // A null body has already been turned into ChargeLogError above. On success the
                // content must be non-null, and a null content fails with the NullPointerException
                // itself rather than ChargeLogError, since nothing here wraps it. Bad entries are
                // dropped as in getPaymentMethods.
                if (body.isSuccess) {
                    body.content!!.mapNotNull { dto ->
                        runCatching { dto.toChargePointFavorite() }.getOrNull()
                    }
                } else {
                    // errorType 409 gives NetworkException; any other error code gives
                    // ChargeLogError.
                    if (body.errorType == 409) {
                        throw NetworkException()
                    } else {
                        throw ChargeLogError()
                    }
                }
            }
    }

    /**
     * Fetches the connector for the given id and maps body error codes to exceptions in the same
     * way as getChargingSession.
     */
    override suspend fun startCharging(chargePoint: String): Result<Connector> {
        return runCatching { eMobilityApi.getConnector(chargePoint, sessionDataProvider.countryCode) }
            .mapError()
            .mapCatching { response ->
                val body = runCatching { response.body() }.getOrNull() ?: throw ChargeLogError()

                // The error code is checked only when isSuccess is false. For example, errorType
                // 400 or 404 both give NetworkException, while 500 gives ChargeLogError.
                if (body.isSuccess) {
                    body.content!!.toConnector()
                } else if (body.errorType == 400) {
                    throw NetworkException()
                } else if (body.errorType == 404) {
                    throw NetworkException()
                } else {
                    throw ChargeLogError()
                }
            }
    }

    /**
     * Calls deactivateCoupon and reduces the response to Unit or ChargeLogError, as getInvoice
     * does for activateCoupon.
     */
    override suspend fun stopCharging(chargePoint: String): Result<Unit> {
        return runCatching { eMobilityApi.deactivateCoupon(sessionDataProvider.countryCode, chargePoint) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        if (!response.body()!!.isSuccess) throw ChargeLogError()
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Loads the user configuration for the country and maps it through toUserConfiguration.
     */
    override suspend fun logout(): Result<UserConfiguration> {
        return runCatching { eMobilityApi.getUserConfiguration(sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toUserConfiguration() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Returns a cold flow: nothing is requested until it is collected, and each collector runs its
     * own polling loop.
     */
    override fun observeChargePoints(
        initialDelayMs: Int,
        intervalMillis: Int,
        transactionId: String
    ): Flow<Result<ChargeLog>> {
        // Polls the charge log of the transaction at a fixed interval
        return flow {
            // A zero or negative initial delay returns at once, so the first request then starts
            // immediately.
            delay(initialDelayMs.toLong())
            // The loop has no exit of its own. It ends only when collection stops, for example
            // when the collecting coroutine is cancelled, which delay reacts to at each wait.
            while (true) {
                // Each result, success or failure, is emitted as a value, so a failed request does
                // not end the flow and the next poll still follows.
                emit(getChargePointDetails(transactionId))
                // The wait starts after the previous request returns, so the period is request
                // time plus the interval. For example, a 300 ms request with a 5000 ms interval
                // gives about 5300 ms between emissions.
                delay(intervalMillis.toLong())
            }
        }
    }

    /**
     * Sends the address request with the country code and an optional id; unlike the other
     * methods, the id may be null.
     */
    override suspend fun updateAddress(chargePoint: String?, request: UpdateAddressRequest): Result<Unit> {
        return runCatching {
            // orEmpty turns a null chargePoint into an empty string before it is sent.
            eMobilityApi.updateAddress(request, sessionDataProvider.countryCode, chargePoint.orEmpty())
        }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        if (!response.body()!!.isSuccess) throw ChargeLogError()
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Sends a RemoteStopRequest for the booking id and maps body error codes, with its own
     * handling of the 600 to 699 range.
     */
    override suspend fun getRoamingTariffs(bookingId: String): Result<Unit> {
        return runCatching {
            eMobilityApi.remoteStop(
                RemoteStopRequest(bookingId),
                sessionDataProvider.countryCode
            )
        }
            .mapError()
            .mapCatching { response ->
                val body = runCatching { response.body() }.getOrNull() ?: throw ChargeLogError()

                // Branches are tested top to bottom, so the 604 case must stay before the range
                // check. For example, isSuccess true gives Unit, 604 gives Unit, 612 gives
                // ValidationException and 409 gives ChargeLogError.
                when {
                    body.isSuccess -> Unit
                    body.errorType == 604 -> Unit // treat as success
                    body.errorType in 600..699 -> throw ValidationException()
                    else -> throw ChargeLogError()
                }
            }
    }

    /**
     * Starts a remote charge from the charge log, price, charge point, lock number, medium,
     * pre-authorization data and optional reservation code, and returns the transaction id.
     */
    override suspend fun remoteStart(
        chargeLogId: String,
        chargePrice: String,
        chargePointId: String,
        lockNumber: String,
        mediumId: String,
        preAuthData: PreAuthData,
        reservationCode: String?
    ): Result<RemoteStart> {
        // RemoteStartRequest is built positionally. The three PreAuthData fields are unpacked
        // between mediumId and reservationCode, and a null reservationCode is passed through as
        // is.
        return runCatching {
            eMobilityApi.remoteStart(
                RemoteStartRequest(
                    chargeLogId,
                    chargePrice,
                    chargePointId,
                    lockNumber,
                    mediumId,
                    preAuthData.preAuthId,
                    preAuthData.paymentReferenceId,
                    preAuthData.pdfText,
                    reservationCode
                ),
                sessionDataProvider.countryCode
            )
        }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        val dto = response.body()!!.content!!
                        // A null transactionId makes requireNotNull throw
                        // IllegalArgumentException, which recoverCatching wraps in ChargeLogError
                        // just like a missing body.
                        RemoteStart(requireNotNull(dto.transactionId))
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Loads the billing address for the country.
     */
    override suspend fun refreshToken(): Result<BillingAddress> {
        return runCatching { eMobilityApi.getBillingAddress(sessionDataProvider.countryCode) }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching {
                        // The country code is passed to toBillingAddress as well as to the
                        // request.
                        response.body()!!.content!!.toBillingAddress(sessionDataProvider.countryCode)
                    }.recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }

    /**
     * Requests the contract for the given id, forwards the optional oldPassword unchanged
     * (including null), and maps the content through toContract.
     */
    override suspend fun changePassword(chargePoint: String, oldPassword: String?): Result<Contract> {
        return runCatching {
            eMobilityApi.getContract(
                sessionDataProvider.countryCode,
                chargePoint,
                oldPassword
            )
        }
            .mapError()
            .fold(
                onSuccess = { response ->
                    runCatching { response.body()!!.content!!.toContract() }
                        .recoverCatching { error -> throw ChargeLogError(error) }
                },
                onFailure = { error -> Result.failure(error) }
            )
    }
}
