/*
 * Turns the shared configuration flow into a Boolean acceptance flow by collecting upstream
 * through a new BooleanCollector for each subscriber.
 */
package dorvatix.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import dorvatix.model2.UserConfiguration

class FlowAdapter (
    private val upstream: SharedFlow<UserConfiguration?>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanCollector(collector))
    }
}
