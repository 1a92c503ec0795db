/*
 * Behaves the same as RetryClickListener: a click sends OnClickRetry with the given origin to the
 * fragment's presenter.
 */
package dorvatix.acceptance

import android.view.View

internal class SecondaryRetryClickListener(private val fragment: AcceptanceFragment, private val origin: PendingAction) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getPresenter() as AcceptancePresenter
        presenter.handleAction(ViewAction.OnClickRetry(origin))
    }
}
