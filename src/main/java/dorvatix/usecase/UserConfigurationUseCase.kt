/*
 * Only keeps a private UserConfigSource and declares no methods.
 */
package dorvatix.usecase

import dorvatix.repository.UserConfigSource

class UserConfigurationUseCase(
    private val userConfigurationRepository: UserConfigSource,
)
