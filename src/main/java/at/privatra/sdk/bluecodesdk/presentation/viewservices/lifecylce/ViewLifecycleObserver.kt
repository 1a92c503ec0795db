/*
 * Reports one view's state to ViewStateRepository, keyed by the view's id. Window focus changes,
 * hidden changes and pause or resume each map to FOCUSED, NOT_FOCUSED or PAUSED. init must run
 * first, because until then viewId is null and every callback does nothing.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.lifecylce

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository.ViewState

internal class ViewLifecycleObserver(private val viewStateRepository: ViewStateRepository) :
    DefaultLifecycleObserver {
    private var viewId: Int? = null

    fun init(view: View) {
        viewId = view.id
        // Each init call adds one more focus listener, and they all report through the latest
        // viewId.
        view.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus -> updateFocus(hasFocus) }
    }

    private fun updateFocus(hasFocus: Boolean) {
        viewId?.let { viewId ->
            viewStateRepository.updateViewState(
                viewId,
                if (hasFocus) ViewState.FOCUSED else ViewState.NOT_FOCUSED,
            )
        }
    }

    fun onHiddenChanged(hidden: Boolean) {
        viewId?.let {
            // Unhiding reports FOCUSED without checking whether the window actually has focus.
            if (hidden) {
                viewStateRepository.updateViewState(it, ViewState.PAUSED)
            } else {
                viewStateRepository.updateViewState(it, ViewState.FOCUSED)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // PAUSED is reported before super.onPause runs, while onResume reports FOCUSED after
        // super.onResume.
        viewId?.let { viewId ->
            viewStateRepository.updateViewState(viewId, ViewState.PAUSED)
        }
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewId?.let { viewId ->
            viewStateRepository.updateViewState(viewId, ViewState.FOCUSED)
        }
    }
}
