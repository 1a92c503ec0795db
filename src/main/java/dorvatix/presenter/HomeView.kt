package dorvatix.presenter

/**
 * What HomePresenter renders on: the start screen's state.
 */
interface HomeView {
    fun renderState(state: UiState)
}

/**
 * The start screen (EmobilityStartFragment): it sets up its toolbar and renders each state.
 */
interface StartEmobilityView : HomeView {
    fun setupToolbar()
}

/**
 * HomePresenter's event loop; collecting never completes on its own.
 */
interface HomePresenterContract {
    suspend fun collectEvents(): Nothing
}

/**
 * What the start screen asks of its presenter: Start when it reaches STARTED, Retry from the error
 * placeholder.
 */
sealed class HomeAction {
    object Start : HomeAction()
    object Retry : HomeAction()
}
