package dorvatix.presenter

// State rendered by the start screen
sealed class UiState {
    object Idle : UiState()
    /**
     * Keeps the cause, because a WrappedError gets the no-connection view instead.
     */
    data class Error(val error: Throwable) : UiState()
}
