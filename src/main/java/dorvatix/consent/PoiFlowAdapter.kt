/*
 * Maps each configuration the shared upstream emits to its favorites, emitting an empty list when
 * the configuration or its favorites are null.
 */
package dorvatix.consent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import dorvatix.model.Favorite
import dorvatix.model.UserConfiguration

class PoiFlowAdapter(private val upstream: SharedFlow<UserConfiguration?>) : Flow<List<Favorite>> {
    override suspend fun collect(collector: FlowCollector<List<Favorite>>) {
        upstream.collect(object : FlowCollector<UserConfiguration?> {
            override suspend fun emit(value: UserConfiguration?) {
                collector.emit(value?.favorites ?: emptyList())
            }
        })
    }
}
