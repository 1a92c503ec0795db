/*
 * Builds a click listener that sends Cancel to the acceptance presenter.
 */
package dorvatix.acceptance

import android.view.View

val AcceptanceFragment.closeClickHandler: (View) -> Unit
    get() = {
        (presenter as AcceptancePresenter).onAction(ScreenEvent.Cancel)
    }
