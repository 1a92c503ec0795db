/*
 * Base for view models that take events in, expose state and emit one-shot effects. Views call
 * sendEvent, and a coroutine started in init collects the event flow and passes each event to
 * handleEvent in turn. Subclasses change uiState through setState and push effects through a
 * channel that the view reads as effects. The initial state is built once, when the state flow is
 * created.
 */
package eu.solratec.schwarz.payments.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : PresenterContractMarker, State : ModelContractMarker, Effect : ViewContractMarker> : ViewModel() {

    // initial state, created once on first access
    private val initialStateLazy = lazy { createInitialState() }
    private fun getInitialState(): State = initialStateLazy.value

    /**
     * Runs during base-class construction, before the subclass's own properties are initialized,
     * so it must not depend on them.
     */
    abstract fun createInitialState(): State

    // state
    private val mutableState = MutableStateFlow(getInitialState())
    val uiState: StateFlow<State> = mutableState.asStateFlow()

    fun getCurrentState(): State = uiState.value

    // one-shot events
    private val eventBus = MutableSharedFlow<Event>()
    private val eventFlow = eventBus.asSharedFlow()

    // one-shot actions
    private val actionChannel = Channel<Effect>()
    val effects: Flow<Effect> = actionChannel.receiveAsFlow()

    init {
        collectEvents()
    }

    // event handler
    abstract fun handleEvent(event: Event)

    fun sendEffect(builder: () -> Effect) {
        val action = builder()
        viewModelScope.launch {
            actionChannel.send(action)
        }
    }

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            eventBus.emit(event)
        }
    }

    /**
     * StateFlow skips emitting when the reduced state equals the current one.
     */
    fun setState(reduce: State.() -> State) {
        val currentState = getCurrentState()
        val newState = currentState.reduce()
        mutableState.value = newState
    }

    private fun collectEvents() {
        viewModelScope.launch {
            eventFlow.collect { event ->
                handleEvent(event)
            }
        }
    }
}
