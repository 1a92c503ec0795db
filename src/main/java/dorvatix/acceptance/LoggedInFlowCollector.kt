/*
 * Follows the login state. When logged in, acceptance is observed. When not, the screen is cleared
 * and a "view_item" tracking event is sent.
 */
package dorvatix.acceptance

import kotlinx.coroutines.flow.collectLatest

internal class LoggedInFlowCollector(private val viewModel: AcceptancePresenter) {
    suspend fun collectLoggedIn() {
        // collectLatest cancels handling of an earlier value when a new login state arrives.
        viewModel.isLoggedInUseCase().collectLatest { isLoggedIn ->
            if (isLoggedIn) viewModel.observeAcceptance() else {
                (viewModel.view as AcceptanceFragment).showState(UiEvent.Clear)
                viewModel.tracker.tracker
                    .invoke(
                        "view_item",
                        "productName" to "emobility",
                        "screenName" to "emobility_loggedin_view",
                        "itemName" to "emobility_loggedin_view"
                    )
            }
        }
    }
}
