/*
 * Maps each stampcard to a completed/total string, so 3 of 10 gives "3/10", and passes null
 * downstream unchanged.
 */
package dorvatix.chargermap

import kotlinx.coroutines.flow.FlowCollector
import dorvatix.model2.Stampcard

class MappedFlowCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Stampcard?> {
    override suspend fun emit(value: Stampcard?) {
        downstream.emit(
            if (value != null) {
                value.completed.toString() + "/" + value.total.toString()
            } else {
                null
            }
        )
    }
}
