/*
 * Shared user configuration stream, with suspend calls that refresh it or change favorites and
 * acceptances.
 */
package dorvatix.repository

import kotlinx.coroutines.flow.SharedFlow
import dorvatix.model2.UserConfiguration

interface UserConfigSource {
    suspend fun updateFavorites(favorites: List<String>)

    val state: SharedFlow<UserConfiguration?>

    suspend fun refresh()

    suspend fun updateAcceptances()
}
