/*
 * Produces two PSP addresses for a customer: the enrollment URL comes from a remote call whose
 * response is mapped to a domain model, while the SCA URL is built locally from the payments base
 * URL of the active environment and a path template. Both methods turn thrown errors into failed
 * Results the same way: IO problems become ConnectionError, HTTP errors go through toServiceError,
 * cancellation is rethrown and anything else becomes an empty ServiceError. Tender, country,
 * device and client values are read from the injected providers on every call.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.api.psp.PspUrlResponse
import eu.solratec.schwarz.payments.data.datasource.mapper.PspUrlMapper
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.data.environments.Service
import eu.solratec.schwarz.payments.data.network.ConnectionError
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.data.network.toServiceError
import eu.solratec.schwarz.payments.domain.model.PspUrlModel
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider

import java.io.IOException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

internal class EnrollmentPspApiDataSourceImpl(
    private val enrollmentApi: PspApi,
    private val sessionDataProvider: SchwarzPaySessionDataProvider,
    private val tender: SchwarzPayTenderProvider,
    private val device: SecurityIdProfilerHelper,
    private val schwarzPayPersonalDataProvider: SchwarzPayPersonalDataProvider,
    private val environmentProvider: SchwarzPayEnvironmentProvider,
    private val pspUrlMapper: PspUrlMapper,
) : EnrollmentPspApiDataSource {

    override suspend fun getEnrollmentUrl(customer: String): Result<PspUrlModel> {
        // The call sits inside try so that network and HTTP failures come back as a failed Result
        // instead of escaping the suspend function.
        val remoteResult: Result<PspUrlResponse> = try {
            Result.success(
                enrollmentApi.getEnrollmentPspUrl(
                    tender = tender(),
                    country = sessionDataProvider.countryCode,
                    customer = customer,
                    xSessionId = device.getSessionId(),
                    deviceId = sessionDataProvider.deviceId
                )
            )
        } catch (throwable: Throwable) {
            Result.failure(
                if (throwable is IOException) {
                    ConnectionError()
                } else if (throwable is HttpException) {
                    throwable.toServiceError()
                } else {
                    // Cancellation is rethrown rather than wrapped, because catching it in a
                    // Result would stop coroutine cancellation from reaching the caller.
                    if (throwable is CancellationException) throw throwable
                    ServiceError(null, null)
                }
            )
        }

        // mapCatching turns an exception thrown by the mapper into a failed Result, and an earlier
        // failure passes through unchanged.
        return remoteResult.mapCatching { pspUrlMapper.toPspUrlModel(it) }
    }

    override suspend fun getScaUrl(customer: String): Result<String> {
        return try {
            // The provider's environment is converted to Environment by ordinal position, so both
            // enums must list their entries in the same order.
            val baseUrl =
                (Environment.fromOrdinal(environmentProvider().ordinal).urlFor(Service.PAYMENTS))

            // With tender "T1", country "DE", customer "42" and client id "C9" the path becomes
            // /psp/v2/T1/DE/42/payments/C9/sca; the customer is inserted directly, the other three
            // by placeholder replacement.
            val path = "/psp/v2/$TENDER_TAG/$COUNTRY_TAG/$customer/payments/$CLIENTID_TAG/sca"
                .replace(TENDER_TAG, this.tender())
                .replace(COUNTRY_TAG, this.sessionDataProvider.countryCode)
                .replace(CLIENTID_TAG, this.schwarzPayPersonalDataProvider.getClientId())

            Result.success(baseUrl + path)
        } catch (throwable: Throwable) {
            Result.failure(
                if (throwable is IOException) {
                    ConnectionError()
                } else if (throwable is HttpException) {
                    throwable.toServiceError()
                } else {
                    if (throwable is CancellationException) throw throwable
                    ServiceError(null, null)
                }
            )
        }
    }

    companion object{
        private const val TENDER_TAG = "{tender}"
        private const val COUNTRY_TAG="{country}"
        private const val CLIENTID_TAG = "{clientId}"
    }
}
