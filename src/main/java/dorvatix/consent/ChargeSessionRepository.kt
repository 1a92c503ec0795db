package dorvatix.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import dorvatix.model.ChargePoint

/**
 * The charge points of the map (DefaultPoiRepository): observeSession polls them, currentSession
 * holds the last list.
 */
interface ChargeSessionRepository {
    fun observeSession(clearOnFirstFailure: Boolean): Flow<Result<List<ChargePoint>>>

    fun currentSession(): MutableStateFlow<List<ChargePoint>?>
}
