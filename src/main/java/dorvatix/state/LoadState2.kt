package dorvatix.state

/** Represents different states for the UI */
internal sealed class LoadState2 {
	/**
	 * Error carries a message key; NetworkError carries the message text.
	 */
	object IdleState : LoadState2()
	object LoadingState : LoadState2()
	data class Error(val errorMessageKey: String) : LoadState2()
	data class NetworkError(val msg: String) : LoadState2()
}
