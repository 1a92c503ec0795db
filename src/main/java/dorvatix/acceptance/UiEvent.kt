/*
 * A closed set of UI events the acceptance view renders, covering navigation, dismissal, errors
 * and acceptance requests.
 */
package dorvatix.acceptance

sealed class UiEvent {
    internal data class AcceptanceRequest(val acceptanceImage: Int) : UiEvent()

    internal data class ErrorRetry(val type: Intent2, val origin: ViewState) : UiEvent()

    internal data class ErrorSnackBar(val type: Intent2) : UiEvent()

    internal object Navigate : UiEvent()

    internal object Dismiss : UiEvent()
}
