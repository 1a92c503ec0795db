/*
 * Click handler that passes a retry click to the fragment's presenter, tagged with the
 * PendingAction it was built with.
 */
package dorvatix.acceptance

import android.view.View

internal class RetryClickListener(
    private val fragment: AcceptanceFragment,
    private val origin: PendingAction
) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getPresenter() as AcceptancePresenter
        presenter.handleAction(ViewAction.OnClickRetry(origin))
    }
}
