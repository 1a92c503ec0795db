/*
 * View states for the write-code screen. Error carries a literal key, and NetworkError carries
 * message text that is already resolved.
 */
package dorvatix.writecode

internal sealed class WriteCodeState {
    data class Error(val errorMessageKey: String) : WriteCodeState()
    object LoadingState : WriteCodeState()
    data class NetworkError(val msg: String) : WriteCodeState()
    object SuccessState : WriteCodeState()
}
