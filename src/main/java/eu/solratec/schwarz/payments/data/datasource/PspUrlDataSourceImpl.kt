/*
 * Implements PaymentTokenDataSource for the PSP enrollment flow. fetchPaymentToken calls the
 * enrollment endpoint with tender, country, session and device values from the injected providers,
 * then maps the response with PspUrlMapper. removePaymentToken builds a URL string from the
 * current environment's payments base URL. Both wrap their work in Result, rethrow cancellation,
 * and replace other failures with NetworkException for IO errors, a mapped ServiceError for HTTP
 * errors, or an empty ServiceError otherwise.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.data.api.psp.PspApi
import eu.solratec.schwarz.payments.data.datasource.mapper.PspUrlMapper
import eu.solratec.schwarz.payments.data.environments.Environment
import eu.solratec.schwarz.payments.data.environments.Service
import eu.solratec.schwarz.payments.data.network.HttpErrorMapper
import eu.solratec.schwarz.payments.data.network.NetworkException
import eu.solratec.schwarz.payments.data.network.ServiceError
import eu.solratec.schwarz.payments.domain.tmx.TmxSessionManager
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo
import eu.solratec.schwarz.payments.requirements.EnvironmentProvider
import eu.solratec.schwarz.payments.requirements.StringSupplier
import eu.solratec.schwarz.payments.requirements.UserInfoProvider
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

internal class PspUrlDataSourceImpl(
    private val enrollmentApi: PspApi,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val tender: StringSupplier,
    private val device: TmxSessionManager,
    private val schwarzPayPersonalDataProvider: UserInfoProvider,
    private val environmentProvider: EnvironmentProvider,
    private val pspUrlMapper: PspUrlMapper,
) : PaymentTokenDataSource {

    /**
     * The chain runs in order. onFailure rethrows cancellation first. recoverCatching then swaps
     * the failure for a domain exception; throwing inside it keeps the Result failed. mapCatching
     * runs only on success, so a mapper exception also ends up as a failure.
     */
    override suspend fun fetchPaymentToken(clientId: String): Result<PspUrlModel> {
        return runCatching {
            // The session id comes from the TmxSessionManager, while the device id and country
            // code come from AppEnvironmentInfo.
            enrollmentApi.getEnrollmentPspUrl(
                tender = tender(),
                countryCode = sessionDataProvider.countryCode,
                clientId = clientId,
                sessionId = device.sessionId,
                deviceId = sessionDataProvider.deviceId,
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.recoverCatching { throwable ->
            @Suppress("TooGenericExceptionCaught")
            throw when (throwable) {
                is IOException -> NetworkException()
                is HttpException -> HttpErrorMapper.toServiceError(throwable)
                else -> ServiceError(null, null)
            }
        }.mapCatching { response ->
            pspUrlMapper.map(response)
        }
    }

    /**
     * No request is made here: a success carries the built URL string, and the failure mapping
     * only covers exceptions raised while reading the providers.
     */
    override suspend fun removePaymentToken(clientId: String): Result<String> {
        return runCatching {
            // The environment is looked up by ordinal, so the provider's enum and Environment must
            // declare their entries in the same order.
            val baseUrl = Environment.fromOrdinal(environmentProvider().ordinal)
                .urlFor(Service.PAYMENTS)
            // The clientId argument is interpolated directly, while the {clientId} placeholder is
            // later filled from the user info provider.
            val template = "/psp/v2/{tender}/{country}/$clientId/payments/{clientId}/sca"
            // replace binds to template before the concatenation, so only the path is substituted;
            // e.g. base B, tender t and country DE give
            // B/psp/v2/t/DE/<clientId>/payments/<provider client id>/sca.
            val deleteUrl = baseUrl + template
                .replace("{tender}", tender())
                .replace("{country}", sessionDataProvider.countryCode)
                .replace("{clientId}", schwarzPayPersonalDataProvider.getClientId())
            deleteUrl
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.recoverCatching { throwable ->
            @Suppress("TooGenericExceptionCaught")
            throw when (throwable) {
                is IOException -> NetworkException()
                is HttpException -> HttpErrorMapper.toServiceError(throwable)
                else -> ServiceError(null, null)
            }
        }
    }
}
