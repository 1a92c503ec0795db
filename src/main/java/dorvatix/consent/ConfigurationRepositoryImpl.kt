/*
 * Builds the log source by wrapping the repository's shared configuration flow in a mapper that
 * emits each stampcard.
 */
package dorvatix.consent

internal class ConfigurationRepositoryImpl(
    private val userConfigurationRepository: UserConfigurationRepository,
) : ChargeLogSource {
    override fun logSource(): ConfigurationFlowMapper {
        val flow = userConfigurationRepository.getConfigurationFlow()
        return ConfigurationFlowMapper(flow)
    }
}
