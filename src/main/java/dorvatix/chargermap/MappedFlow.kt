/*
 * Turns a stampcard flow into progress text, emitting "completed/total" for each stampcard: 3 of
 * 10 becomes "3/10", and a null stampcard becomes null.
 */
package dorvatix.chargermap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model.Stampcard

internal class MappedFlow(
    private val upstream: Flow<Stampcard?>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { stampcard ->
            collector.emit(
                stampcard?.let { "${it.completed}/${it.total}" }
            )
        }
    }
}
