/*
 * Holds a UserConfigurationRepository, declares no behaviour, and suppresses the unused warning.
 */
package dorvatix.chargepoints

import dorvatix.consent.UserConfigurationRepository

@Suppress("unused")
class UserConfigurationUseCase(
    val userConfigurationRepository: UserConfigurationRepository
)
