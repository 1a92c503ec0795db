/*
 * Registers a unique account address through the address data source. The call combines the
 * caller's three tokens with a country code, a device id and a PIN validation token. The security
 * id is the given uuid, or the current TMX session id when uuid is null.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.AddressDataSource
import eu.solratec.schwarz.payments.domain.tmx.TmxSessionManager
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo

class PaymentAuthorizationUseCase(
    private val dataSource: AddressDataSource,
    private val sessionDataProvider: AppEnvironmentInfo,
    private val getPinValidationTokenUseCase: GetPinValidationTokenUseCase,
    private val securityIdProfilerHelper: TmxSessionManager,
    private val schwarzPaySessionDataProvider: AppEnvironmentInfo
) :
    RegistrationUseCase {
    override suspend fun execute(
        uuid: String?,
        token1: String?,
        token2: String?,
        token3: String?
    ): Result<Any> {
        // Country comes from sessionDataProvider and the device id from
        // schwarzPaySessionDataProvider, which share a type but are injected separately.
        val country = sessionDataProvider.countryCode
        // The PIN token is fetched anew on each call by invoking getPinValidationTokenUseCase.
        return dataSource.addUniqueAccountAddress(
            country = country,
            securityId = uuid ?: securityIdProfilerHelper.sessionId,
            token1 = token1,
            token2 = token2,
            token3 = token3,
            deviceId = schwarzPaySessionDataProvider.deviceId,
            pinValidationToken = getPinValidationTokenUseCase()
        )
    }
}
