/*
 * Emits "tick" to the collector, then waits one second, repeating until the coroutine is
 * cancelled.
 */
package dorvatix.chargestatus

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal suspend fun FlowCollector<String>.TickFlow() {
    while (coroutineContext.isActive) {
        emit("tick")
        delay(1000L)
    }
}
