/*
 * Broadcasts errors and string events to collectors; each emit call launches its own coroutine on
 * the IO dispatcher, so callers never suspend and delivery order across calls is not guaranteed.
 */
package zalrelio.com.accountkit.errorhandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Publishes errors and events to observers as flows
 */
open class ErrorObserver {
    private val _errorFlow = MutableStateFlow<ErrorWithDetails?>(null)
    val errors: StateFlow<ErrorWithDetails?> = _errorFlow

    /**
     * With no replay or buffer, events emitted while nobody collects are dropped.
     */
    private val eventChannel = MutableSharedFlow<String>()
    val events: SharedFlow<String> = eventChannel

    fun emitError(error: ErrorWithDetails) {
        CoroutineScope(Dispatchers.IO).launch {
            _errorFlow.emit(error)
        }
    }

    fun emitEvent(event: String) {
        CoroutineScope(Dispatchers.IO).launch {
            eventChannel.emit(event)
        }
    }
}
