/*
 * Returns a listener that dispatches OnClickRetry carrying origin to the acceptance presenter.
 */
package dorvatix.acceptance

import android.view.View

fun AcceptanceFragment.retryTapHandler(origin: ViewState): (View) -> Unit = {
        (presenter as AcceptancePresenter)
            .onAction(
                ScreenEvent.OnClickRetry(origin)
            )
    }
