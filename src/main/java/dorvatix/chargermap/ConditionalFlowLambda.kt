/*
 * Flow-builder body that, when enabled, emits every stampcard progress string from the presenter's
 * use case through MappedFlow, and otherwise emits a single null.
 */
package dorvatix.chargermap

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ConditionalFlowLambda(private val source: ChargerMapPresenter) :
    suspend (FlowCollector<String?>, Boolean) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>, enabled: Boolean) {
        collector.emitAll(
            if (enabled) {
                MappedFlow(source.stampcardUseCase())
            } else {
                flowOf(null)
            }
        )
    }
}
