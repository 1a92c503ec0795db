/*
 * Turns a flow of nullable user configurations into a flow of favorite lists. Collecting it
 * collects the source through a wrapping collector that forwards each configuration's favorites.
 */
package dorvatix.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model2.UserConfiguration

class ListExtractingFlow(private val flow: Flow<UserConfiguration?>) : Flow<List<Poi>> {

    override suspend fun collect(collector: FlowCollector<List<Poi>>) {
        flow.collect(ListExtractingCollector(collector))
    }

    class ListExtractingCollector(private val collector: FlowCollector<List<Poi>>) :
        FlowCollector<UserConfiguration?> {
        override suspend fun emit(value: UserConfiguration?) {
            // A null configuration or null favorites is sent as an empty list, so downstream
            // collectors never receive null.
            val favorites = value?.favorites ?: emptyList()
            collector.emit(favorites)
        }
    }
}
