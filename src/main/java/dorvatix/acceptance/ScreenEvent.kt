/*
 * Closed set of user actions the acceptance presenter receives; only the retry event carries a
 * ViewState.
 */
package dorvatix.acceptance

sealed class ScreenEvent {
    object Cancel : ScreenEvent()
    data class OnClickRetry(val origin: ViewState) : ScreenEvent()
    object Dismiss : ScreenEvent()
    object Submit : ScreenEvent()
    object Refresh : ScreenEvent()
}
