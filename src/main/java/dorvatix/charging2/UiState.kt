/*
 * Screen states: content shown (Idle), or a failure carrying its Throwable.
 */
package dorvatix.charging2

sealed class UiState {
    object Idle : UiState()

    data class Error(val error: Throwable) : UiState()
}
