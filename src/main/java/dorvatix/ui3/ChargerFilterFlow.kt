/*
 * Turns a stream of favorite lists into a stream of booleans that tell whether the given charge
 * point id is among them. Each collect starts a new upstream collection.
 */
package dorvatix.ui3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model2.Favorite

internal class ChargerFilterFlow(
    private val upstream: Flow<List<Favorite>>,
    private val value: String,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilterCollector(collector, value))
    }

    class FilterCollector(
        private val collector: FlowCollector<Boolean>,
        private val value: String,
    ) : FlowCollector<List<Favorite>> {

        override suspend fun emit(value: List<Favorite>) {
            // this.value is the id field, which is shadowed by the emitted list parameter. An
            // empty list yields false.
            collector.emit(value.any { it.chargePointId == this.value })
        }
    }
}
