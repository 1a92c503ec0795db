/*
 * Adapts the remote e-mobility API to the EMobilityService2 contract. Each override reads the
 * current country code from the session provider, sends one API request through safeCall, and
 * turns the reply into a Result holding a domain model or Unit. Most methods pass the reply to
 * mapCatchingFetchError, which hands over a model with isSuccess and content. getStation,
 * deleteVehicle and logout instead read the response body themselves, so they can turn chosen
 * error codes into NetworkException or ParseException2. Lists built through a mapper skip single
 * entries whose mapping throws, rather than failing the whole call.
 */
package dorvatix.chargelog

import eu.solratec.schwarz.emobility.data.EMobilityApi
import eu.solratec.schwarz.emobility.data.dto.BillingAddressDto
import eu.solratec.schwarz.emobility.data.dto.ChargeInvoiceDto
import eu.solratec.schwarz.emobility.data.dto.ChargeLogDto
import eu.solratec.schwarz.emobility.data.dto.ChargeLogHistoryResponse
import eu.solratec.schwarz.emobility.data.dto.ChargePointDetailsDto
import eu.solratec.schwarz.emobility.data.dto.ChargePointsCountryBasedResponse
import eu.solratec.schwarz.emobility.data.dto.ChargeSummaryDto
import eu.solratec.schwarz.emobility.data.dto.ConnectorDto
import eu.solratec.schwarz.emobility.data.dto.ContractDto
import eu.solratec.schwarz.emobility.data.dto.CountryConfigurationDto
import eu.solratec.schwarz.emobility.data.dto.CouponsDto
import eu.solratec.schwarz.emobility.data.dto.FavoriteDto
import eu.solratec.schwarz.emobility.data.dto.PostAcceptanceRequest
import eu.solratec.schwarz.emobility.data.dto.PostPendingChargesResponse
import eu.solratec.schwarz.emobility.data.dto.RemoteStartDto
import eu.solratec.schwarz.emobility.data.dto.RemoteStartRequest
import eu.solratec.schwarz.emobility.data.dto.RemoteStopRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateContactRequest
import eu.solratec.schwarz.emobility.data.dto.UserConfigurationDto
import eu.solratec.schwarz.emobility.domain.model.PersonalData
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dorvatix.animation.PreAuthData
import dorvatix.error.NetworkException
import dorvatix.error.ParseException2
import dorvatix.mapper.BillingAddressMapper
import dorvatix.mapper.ChargeLogHistoryItemMapper
import dorvatix.mapper.ChargeLogMapper
import dorvatix.mapper.ChargePointDetailsMapper
import dorvatix.mapper.ChargePointMapper
import dorvatix.mapper.ChargeSummaryMapper
import dorvatix.mapper.ConnectorMapper
import dorvatix.mapper.ContractMapper
import dorvatix.mapper.CountryConfigurationMapper
import dorvatix.mapper.CouponMapper2
import dorvatix.mapper.FavoriteMapper
import dorvatix.mapper.UserConfigurationMapper
import dorvatix.model2.BillingAddress
import dorvatix.model2.ChargeInvoice
import dorvatix.model2.ChargeLog
import dorvatix.model2.ChargeLogHistoryItem
import dorvatix.model2.ChargePoint
import dorvatix.model2.ChargePointDetails
import dorvatix.model2.ChargeSummary
import dorvatix.model2.Connector
import dorvatix.model2.Contract
import dorvatix.model2.Coupons
import dorvatix.model2.CountryConfiguration
import dorvatix.model2.Favorite
import dorvatix.model2.PersonalDataDto
import dorvatix.model2.RemoteStart
import dorvatix.model2.UserConfiguration

/**
 * Holds no state beyond its two dependencies. The country code is fetched from sessionDataProvider
 * on every call, so a new value the provider returns is used by the next request.
 */
class EMobilityRepository(
    val eMobilityApi: EMobilityApi,
    val sessionDataProvider: SchwarzEmobSessionDataProvider
) : EMobilityService2 {

    /**
     * Calls addFavorite and returns the favorites list that comes back. mapCatching turns any
     * throw inside the transform into a failed Result. A missing or unreadable body gives
     * FetchError, an unsuccessful reply with errorType 409 gives NetworkException, and any other
     * unsuccessful errorType gives FetchError.
     */
    override suspend fun getStation(chargePointId: String): Result<List<Favorite>> {
        return safeCall { eMobilityApi.addFavorite(chargePointId, sessionDataProvider.countryCode) }.mapCatching { response ->
            val model = runCatching { response.body() }.getOrNull() ?: throw FetchError()
            if (!model.isSuccess) {
                if (model.errorType == 409) throw NetworkException()
                else throw FetchError()
            } else {
                (model.content as List<FavoriteDto>).mapNotNull {
                    // A DTO whose mapping throws is dropped, so three DTOs with one bad entry
                    // yield a two-item list instead of a failure.
                    runCatching { FavoriteMapper.toFavorite(it) }.getOrNull()
                }
            }
        }
    }

    override suspend fun getVehicles(): Result<List<String>> {
        // Posts the pending charges and returns their charge log ids. A null chargeLogsId becomes
        // an empty list, not a failure.
        return safeCall { eMobilityApi.postPendingCharges(sessionDataProvider.countryCode) }
            .mapCatchingFetchError {
                val postPendingChargesResponse = it.content as PostPendingChargesResponse
                postPendingChargesResponse.chargeLogsId ?: emptyList()
            }
    }

    override suspend fun getChargePoint(chargePointId: String): Result<List<Favorite>> {
        // Calls removeFavorite and maps the returned favorites list the same way as getStation,
        // skipping bad items. Here the error handling is left to mapCatchingFetchError.
        return safeCall { eMobilityApi.removeFavorite(chargePointId, sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                (model.content as List<FavoriteDto>).mapNotNull {
                    runCatching { FavoriteMapper.toFavorite(it) }.getOrNull()
                }
            }
    }

    override suspend fun reserveCharge(
        contractId: String,
        tariffId: String
    ): Result<Contract> {
        // Fetches the contract for the given contract and tariff ids. If the content is not a
        // ContractDto, the cast throws ClassCastException before the mapper runs.
        return safeCall { eMobilityApi.getContract(sessionDataProvider.countryCode, contractId, tariffId) }
            .mapCatchingFetchError {
                val contract = it.content as ContractDto
                ContractMapper.toContract(contract)
            }
    }

    override suspend fun getProfile(): Result<UserConfiguration>{
        return safeCall { eMobilityApi.getUserConfiguration(sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val userConfig = model.content as UserConfigurationDto
                UserConfigurationMapper.toUserConfiguration(userConfig)
            }
    }

    override suspend fun getAccount(): Result<List<ChargePoint>> {
        return safeCall { eMobilityApi.getChargePoints(sessionDataProvider.countryCode) }
            .mapCatchingFetchError{model ->
                val content = model.content as ChargePointsCountryBasedResponse
                // Unlike getVehicles, a null chargePoints list is not replaced by an empty one, so
                // the !! throws. Single charge points that fail mapping are only dropped.
                content.chargePoints?.mapNotNull {
                    runCatching { ChargePointMapper.toChargePoint(it) }.getOrNull()
                }!!
            }
    }

    override suspend fun getPaymentInfo(): Result<CountryConfiguration> {
        return safeCall { eMobilityApi.getCountryConfiguration(sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val countryConfig = model.content as CountryConfigurationDto
                CountryConfigurationMapper.toCountryConfiguration(countryConfig)
            }
    }

    override suspend fun getSettings(): Result<BillingAddress> {
        return safeCall { eMobilityApi.getBillingAddress(sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val dto = model.content as BillingAddressDto
                // The country code is read a second time here for the mapper, apart from the read
                // used for the request.
                val countryCode = sessionDataProvider.countryCode
                BillingAddressMapper.toBillingAddress(dto, countryCode)
            }
    }

    /**
     * Fetches one connector by id. Error codes 400 and 404 both become NetworkException, and every
     * other unsuccessful code, or a missing body, becomes FetchError. For example, errorType 404
     * yields a failed Result holding NetworkException.
     */
    override suspend fun deleteVehicle(connectorId: String): Result<Connector> {
        return safeCall { eMobilityApi.getConnector(connectorId, sessionDataProvider.countryCode) }
            .mapCatching { response ->
                val model = runCatching { response.body() }.getOrNull() ?: throw FetchError()
                if (model.isSuccess) {
                    ConnectorMapper.toConnector(model.content as ConnectorDto)
                } else {
                    if (model.errorType == 400) { throw NetworkException() }
                    else if (model.errorType == 404) { throw NetworkException() }
                    else { throw FetchError() }
                }
            }
    }

    /**
     * Deactivates the coupon and returns Unit. Success depends only on isSuccess, and no content
     * is read.
     */
    override suspend fun getInvoice(couponId: String): Result<Unit> {
        return safeCall { eMobilityApi.deactivateCoupon(sessionDataProvider.countryCode, couponId) }
            .mapCatchingFetchError {
                if (!it.isSuccess) {
                    throw FetchError()
                }
            }
    }

    override suspend fun getTariff(chargeLogId: String): Result<ChargeLog> {
        return safeCall { eMobilityApi.getChargeLog(chargeLogId, sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val chargeLog = model.content as ChargeLogDto
                ChargeLogMapper.toChargeLog(chargeLog)
            }
    }

    /**
     * Cancels the charge and returns Unit. As in getInvoice, isSuccess false becomes FetchError.
     */
    override suspend fun getSession(chargeId: String): Result<Unit> {
        return safeCall { eMobilityApi.cancelCharge(sessionDataProvider.countryCode, chargeId) }
            .mapCatchingFetchError {
                if (!it.isSuccess) {
                    throw FetchError()
                }
            }
    }

    /**
     * Fetches the charge point details for the id and maps them. No stop request is sent.
     */
    override suspend fun stopSession(chargePointId: String): Result<ChargePointDetails> {
        return safeCall { eMobilityApi.getChargePointDetails(chargePointId, sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val chargePointDetailsDto = model.content as ChargePointDetailsDto
                ChargePointDetailsMapper.toChargePointDetails(chargePointDetailsDto)
            }
    }

    /**
     * Activates the coupon, following the same Unit-and-isSuccess pattern as getInvoice.
     */
    override suspend fun startSession(couponId: String): Result<Unit> {
        return safeCall { eMobilityApi.activateCoupon(sessionDataProvider.countryCode, couponId) }
            .mapCatchingFetchError {
                if (!it.isSuccess) {
                    throw FetchError()
                }
            }
    }

    /**
     * Fetches the summary for one charge and maps the ChargeSummaryDto to the domain model.
     */
    override suspend fun getHistory(chargeId: String): Result<ChargeSummary> {
        return safeCall { eMobilityApi.getChargeSummary(chargeId, sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val chargeSummaryDto = model.content as ChargeSummaryDto
                ChargeSummaryMapper.toChargeSummary(chargeSummaryDto)
            }
    }

    override suspend fun getNotifications(chargeId:String): Result<ChargeInvoice> {
        return safeCall { eMobilityApi.getChargeInvoice(sessionDataProvider.countryCode, chargeId) }
            .mapCatchingFetchError { model ->
                val content = model.content as ChargeInvoiceDto
                // The invoice is built straight from downloadLink with no mapper, so the link
                // passes through unchanged.
                ChargeInvoice(content.downloadLink)
            }
    }

    override suspend fun registerUser(
        chargePointId: String,
        connectorId: String,
        vehicleId: String,
        tariffId: String,
        stationId: String,
        preAuthData: PreAuthData,
        userId: String
    ): Result<RemoteStart> {
        // Copies the three pre-authorisation values out of preAuthData into the flat request.
        // userId is sent as the user field.
        val request = RemoteStartRequest(
            chargePointId = chargePointId,
            connectorId = connectorId,
            vehicleId = vehicleId,
            tariffId = tariffId,
            stationId = stationId,
            preAuthId = preAuthData.preAuthId,
            paymentReferenceId = preAuthData.paymentReferenceId,
            pdfText = preAuthData.pdfText,
            user = userId
        )

        return safeCall { eMobilityApi.remoteStart(request, sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val content = model.content as RemoteStartDto
                // requireNotNull throws IllegalArgumentException when the reply has no
                // transactionId, so no RemoteStart is built with a null id.
                RemoteStart(requireNotNull(content.transactionId))
            }
    }
    /**
     * Sends a remote stop for the transaction. errorType 604 counts as success, just like
     * isSuccess. Any other code from 600 to 699 gives ParseException2, and all other codes give
     * FetchError. For example, 604 yields success with Unit, 650 yields ParseException2, and 500
     * yields FetchError.
     */
    override suspend fun logout(transactionId: String): Result<Unit> {
        val request = RemoteStopRequest(transactionId)
        return safeCall { eMobilityApi.remoteStop(request, sessionDataProvider.countryCode) }
            .mapCatching { response ->
                val model = runCatching { response.body() }.getOrNull() ?: throw FetchError()
                if (model.isSuccess || model.errorType == 604) {
                    Unit
                } else if (model.errorType in 600..699) {
                    throw ParseException2()
                } else {
                    throw FetchError()
                }
            }
    }

    /**
     * Fetches the coupons for the given coupon id and maps the CouponsDto with CouponMapper2.
     */
    override suspend fun deleteAccount(couponId: String): Result<Coupons> {
        return safeCall {
            eMobilityApi.getCoupons(sessionDataProvider.countryCode, couponId)
        }.mapCatchingFetchError { model ->
            val content = model.content as CouponsDto
            CouponMapper2.toCoupons(content)
        }
    }

    /**
     * Returns a cold flow, so ChargeLogFetchFlow runs only when the flow is collected. It receives
     * page, pageSize, transactionId and this repository itself.
     */
    override fun pagedSessions(
        page: Int,
        pageSize: Int,
        transactionId: String
    ): Flow<ChargeLogHistoryItem> = flow(ChargeLogFetchFlow(page, this, pageSize, transactionId))

    /**
     * Sends the contact details built from PersonalData and returns Unit. An unsuccessful reply
     * becomes FetchError.
     */
    override suspend fun updateContact(
        personalData: PersonalData
    ): Result<Unit> {
        val request = UpdateContactRequest(
            personalData = PersonalDataDto(
                firstName = personalData.surname,
                lastName = personalData.name,
                email = personalData.email
            )
        )
        return safeCall { eMobilityApi.updateContact(request, sessionDataProvider.countryCode) }
            .mapCatchingFetchError {
                if (!it.isSuccess) throw FetchError()
            }
    }

    override suspend fun updateAddress(addressId: String?, request: UpdateAddressRequest): Result<Unit>{
        return safeCall {
            // A null addressId is sent as an empty string, so the API call is made whether or not
            // an id exists.
            eMobilityApi.updateAddress(request, sessionDataProvider.countryCode, addressId ?: "")
        }.mapCatchingFetchError {
            if (!it.isSuccess) throw FetchError()
        }
    }

    /**
     * Fetches the charge log history. As in getAccount, a null chargeLogs list throws at !!, while
     * single entries that fail mapping are dropped.
     */
    override suspend fun refreshToken(): Result<List<ChargeLogHistoryItem>> {
        return safeCall { eMobilityApi.getChargeLogs(sessionDataProvider.countryCode) }
            .mapCatchingFetchError { model ->
                val chargeLogHistoryResponse = model.content as ChargeLogHistoryResponse
                chargeLogHistoryResponse.chargeLogs?.mapNotNull {
                    runCatching { ChargeLogHistoryItemMapper.toChargeLogHistoryItem(it) }.getOrNull()
                }!!
            }
    }

    override suspend fun postAcceptance(
        acceptanceId: String,
        personalData: PersonalData
    ): Result<Unit> {
        // Builds the same PersonalDataDto fields as updateContact and adds the acceptanceId. The
        // result is Unit, and an unsuccessful reply becomes FetchError.
        val request = PostAcceptanceRequest(
            acceptanceId = acceptanceId,
            personalData = PersonalDataDto(
                firstName = personalData.surname,
                lastName = personalData.name,
                email = personalData.email
            )
        )
        return safeCall { eMobilityApi.postAcceptance(request, sessionDataProvider.countryCode) }
            .mapCatchingFetchError {
                if (!it.isSuccess) throw FetchError()
            }
    }

}
