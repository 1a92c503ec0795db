/*
 * Emits a single null into the wrapped collector on each emitNull call.
 */
package dorvatix.ui3

import kotlinx.coroutines.flow.FlowCollector

internal class NullEmitter(private val collector: FlowCollector<Any?>) {

    suspend fun emitNull() {
        collector.emit(null)
    }
}
