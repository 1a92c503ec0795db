package dorvatix.acceptance

/**
 * Sealed, so a when over UiEvent must cover every event here.
 */
sealed class UiEvent {
    internal data class AcceptanceRequest(val acceptanceImage: Int) : UiEvent()

    internal data class ErrorRetry(val type: Intent, val origin: ViewState) : UiEvent()

    internal data class ErrorSnackBar(val type: Intent) : UiEvent()

    internal object Navigate : UiEvent()

    internal object Dismiss : UiEvent()
}
