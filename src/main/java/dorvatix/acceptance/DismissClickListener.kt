/*
 * Click handler that forwards a dismiss click to the fragment's presenter as OnClickDismiss.
 */
package dorvatix.acceptance

import android.view.View

internal class DismissClickListener(private val fragment: AcceptanceFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getPresenter() as AcceptancePresenter
        presenter.handleAction(ViewAction.OnClickDismiss)
    }
}
