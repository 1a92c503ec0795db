/*
 * Wraps a UserConfigurationRepository as a public property without adding any methods.
 */
package dorvatix.chargepoints

import dorvatix.consent.UserConfigurationRepository

class UserConfigurationWriter(
    val userConfigurationRepository: UserConfigurationRepository
)
