/*
 * Declares the user configuration contract: a shared flow of possibly null configurations,
 * suspending filter load and save, and a suspending connector type update.
 */
package dorvatix.consent

import kotlinx.coroutines.flow.SharedFlow
import dorvatix.model.Favorite
import dorvatix.model.UserConfiguration
import dorvatix.model.UserFilters

/**
 * Repository for interacting with user configurations.
 */
interface UserConfigurationRepository {
    fun getConfigurationFlow(): SharedFlow<UserConfiguration?>
    suspend fun loadFilters()
    suspend fun saveFilters()
    suspend fun updateConnectorTypes(connectorTypes: List<Favorite>)
}
