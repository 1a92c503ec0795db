package eu.solratec.schwarz.emobility.presentation.overview

// Screen state representing the UI based on overall state
sealed class ScreenState {
    /**
     * The overview screen shows exactly one of these at a time.
     */
    object Loading : ScreenState()
    data class FullScreenError(val error: Throwable) : ScreenState()
    data class Data(val viewData: OverviewFragment.ViewData) : ScreenState()
}
