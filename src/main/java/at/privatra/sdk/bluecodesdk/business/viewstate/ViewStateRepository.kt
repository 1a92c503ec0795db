/*
 * Tracks lifecycle states of views keyed by integer ids and derives a visibility StateFlow per id,
 * plus an aggregate flag for whether any view is visible. Callers report states with
 * updateViewState and observe them with getViewState; each report or pin-mount change recomputes
 * every registered flow. The aggregate is combined with main web view readiness, and the first
 * time readiness turns true the pin view counts as mounted, which lets focused views become
 * visible.
 */
package at.privatra.sdk.bluecodesdk.business.viewstate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ViewStateRepository(coroutineScope: CoroutineScope) {
    val mainWebViewIsReady = MutableStateFlow(false)
    val mainWebViewIsReadyAndVisible: StateFlow<Boolean>

    var pinViewDidMount: Boolean = false
        set(value) {
            field = value
            updateVisibility()
        }

    private val viewStateById = mutableMapOf<Int, ViewState>()
    private val viewVisibilityFlows = mutableMapOf<Int, MutableStateFlow<Boolean>>()
    private val anyViewVisible = MutableStateFlow(false)
    val isVisible: StateFlow<Boolean> = anyViewVisible

    init {
        // With WhileSubscribed the combine runs only while something collects; the value starts at
        // false.
        this.mainWebViewIsReadyAndVisible = combine(mainWebViewIsReady, isVisible) { mainWebViewIsReady, anyViewVisible ->
            mainWebViewIsReady && anyViewVisible
        }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)

        // Sets pinViewDidMount once on the first true readiness, then stops collecting; later
        // false values never reset it.
        coroutineScope.launch {
            mainWebViewIsReady
                .filter { it }
                .take(1)
                .collect {
                    pinViewDidMount = true
                }
        }
    }

    fun updateViewState(id: Int, viewState: ViewState) {
        viewStateById[id] = viewState
        updateVisibility()
    }

    /**
     * Only ids requested here get a flow and are recomputed; a state reported for an id that was
     * never requested still counts in the FOCUSED check but has no flow of its own.
     */
    fun getViewState(id: Int): StateFlow<Boolean> {
        return viewVisibilityFlows
            .getOrPut(id) { MutableStateFlow(false) }
            .asStateFlow()
    }

    // A focused view is visible once the pin view has mounted; other non-paused views are visible while any view is focused.
    private fun updateVisibility() {
        viewVisibilityFlows.forEach { (id, visibilityFlow) ->
            val visible = when {
                viewStateById[id] == null -> false
                viewStateById[id] == ViewState.PAUSED -> false
                // Example: id 1 FOCUSED and id 2 RESUMED. Before the pin view mounts, 1 is hidden
                // and 2 visible; afterwards, both are visible.
                viewStateById[id] == ViewState.FOCUSED -> pinViewDidMount
                else -> viewStateById.containsValue(ViewState.FOCUSED)
            }
            visibilityFlow.value = visible
        }

        anyViewVisible.value = viewVisibilityFlows.map { it.value.value }.contains(true)
    }

    enum class ViewState {
        RESUMED,
        FOCUSED,
        NOT_FOCUSED,
        PAUSED,
    }
}
