/*
 * Wraps a UserConfigSource in a public property that CountryFeaturesUseCase reads directly.
 */
package dorvatix.usecase

import dorvatix.repository.UserConfigSource

class GetUserConfigurationUseCase(
    val userConfigurationRepository: UserConfigSource,
)
