/*
 * Reacts to each login-state emission: when logged in, it starts observing the user configuration;
 * otherwise it tells the view to navigate and tracks a view event.
 */
package dorvatix.acceptance

import kotlinx.coroutines.flow.collectLatest

internal class CollectFlowLambda(private val presenter: AcceptancePresenter) {

    /**
     * collectLatest cancels any handler still running for an earlier value, so only the newest
     * login state finishes.
     */
    internal suspend fun invoke() = presenter.isLoggedInUseCase()
        .collectLatest { value ->
            if (value) {
                presenter.observeUserConfiguration()
            } else {
                presenter.view.renderState(UiEvent.Navigate)
                presenter.tracker.trackEventUseCase(
                    "view_item",
                    "productName" to "emobility",
                    "screenName" to "emobility_loggedin_view",
                    "itemName" to "emobility_loggedin_view")
            }
        }
}
