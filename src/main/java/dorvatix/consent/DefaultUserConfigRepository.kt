/*
 * Wraps the data source's payment-method and charging-session lookups so each successful result is
 * stored through the user configuration repository. It also exposes that repository's
 * configuration flow as a favorites flow.
 */
package dorvatix.consent

import dorvatix.chargelog.EMobilityService2

class DefaultUserConfigRepository(
    private val dataSource: EMobilityService2,
    private val userConfigRepository: UserConfigurationRepository
) : UserRepository2 {
    override suspend fun register(email: String) =
        dataSource.getPaymentMethods(email).also {
            it.onSuccess { paymentMethods ->
                userConfigRepository.updateConnectorTypes(paymentMethods)
            }
        }

    /**
     * This stores its result the same way register does, and a failure passes through unchanged.
     */
    override suspend fun login(email: String): Result<List<Any>> =
        dataSource.getChargingSession(email).also {
            it.onSuccess { paymentMethods ->
                userConfigRepository.updateConnectorTypes(paymentMethods)
            }
        }

    override fun userDataSource() =
        PoiFlowAdapter(userConfigRepository.getConfigurationFlow())
}
