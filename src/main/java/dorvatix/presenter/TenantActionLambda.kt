/*
 * On success, starts state collection without waiting for it, then collects events. On failure,
 * defers to onFailure.
 */
package dorvatix.presenter

import kotlinx.coroutines.launch

suspend fun tenantAction(state: ResultState, handler: HomePresenter) {
    when (state) {
        is ResultState.Success -> { handler.mainScope.launch { collectStateLambda(handler) }; handler.collectEvents() }
        is ResultState.Failure -> handler.onFailure()
    }
}
