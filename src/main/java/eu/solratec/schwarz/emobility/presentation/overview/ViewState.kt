/*
 * Sealed set of overview screen states: loaded view data, a full-screen error with its cause, or
 * idle.
 */
package eu.solratec.schwarz.emobility.presentation.overview

sealed class ViewState {
    
    data class Data(
        val viewData: OverviewFragment.ViewData
    ): ViewState()
    data class FullScreenError(
        val error: Throwable
    ): ViewState()
    object Idle: ViewState()
}
