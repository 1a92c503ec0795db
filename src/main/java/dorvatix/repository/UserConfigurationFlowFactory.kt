/*
 * Each session request wraps the configuration source's current state in a new stampcard flow.
 */
package dorvatix.repository

internal class UserConfigurationFlowFactory(
    private val userConfigurationRepository: UserConfigSource
) : SessionProvider {

    override fun getSession(): UserConfigurationFlow {
        val state = userConfigurationRepository.state
        return UserConfigurationFlow(state)
    }
}
