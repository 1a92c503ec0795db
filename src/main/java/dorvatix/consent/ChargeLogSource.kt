package dorvatix.consent

import kotlinx.coroutines.flow.Flow
import dorvatix.model.Stampcard

/**
 * The stamp card out of the user configuration stream (ConfigurationRepositoryImpl).
 */
interface ChargeLogSource {
    fun logSource(): Flow<Stampcard?>
}
