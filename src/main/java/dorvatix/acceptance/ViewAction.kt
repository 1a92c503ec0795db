/*
 * Actions the acceptance screen passes to its presenter through handleAction.
 */
package dorvatix.acceptance

internal sealed class ViewAction {
    object Retry : ViewAction()
    object Dismiss : ViewAction()
    data class OnClickRetry(val origin: PendingAction) : ViewAction()
    object OnClickDismiss : ViewAction()
    object OnBack : ViewAction()
}
