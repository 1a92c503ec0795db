package dorvatix.charging

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

internal object TickProducer { //it emits a tick every second while the coroutine is active
    fun tick(): Flow<String> =
        flow {
            // The loop exits once the collecting coroutine is cancelled, and delay also throws on
            // cancellation.
            while (currentCoroutineContext().isActive) {
                emit("tick")
                delay(1000L)
            }
        }
}
