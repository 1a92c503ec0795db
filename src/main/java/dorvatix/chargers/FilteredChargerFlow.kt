/*
 * Turns a flow of favorite lists into booleans saying whether the given charger id is among them;
 * each collect restarts the source.
 */
package dorvatix.chargers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model.Favorite

class FilteredChargerFlow(
    private val source: Flow<List<Favorite>>,
    private val chargerId: String?
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector, chargerId))
    }

    private class Collector(
        private val delegate: FlowCollector<Boolean>,
        private val chargerId: String?
    ) : FlowCollector<List<Favorite>> {
        override suspend fun emit(value: List<Favorite>) {
            val target = chargerId
            // An empty list gives false; a null id matches only favorites whose chargePointId is
            // also null.
            val isFavorite = value.any { it.chargePointId == target }
            delegate.emit(isFavorite)
        }
    }
}
