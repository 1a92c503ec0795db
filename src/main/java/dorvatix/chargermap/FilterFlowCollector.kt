/*
 * Feeds a collector the stampcard progress text when visible, or a single null when hidden.
 */
package dorvatix.chargermap

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class FilterFlowCollector(
    private val viewModel: ChargerMapPresenter,
) {
    suspend operator fun invoke(collector: FlowCollector<String?>, isVisible: Boolean) {
        val stampcardFlow = if (isVisible) {
            MappedFlow(viewModel.getStampcardUseCase())
        } else {
            // When hidden, the collector gets exactly one null and the stampcard use case is never
            // called.
            flowOf(null)
        }
        collector.emitAll(stampcardFlow)
    }
}
