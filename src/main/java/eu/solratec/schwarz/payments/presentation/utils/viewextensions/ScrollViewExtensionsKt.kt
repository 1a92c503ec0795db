package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * - When [scrollView] can update the top elevation, updates [topView] with an elevation.
 * - When [scrollView] can update the bottom elevation, updates [bottomView] with an elevation
 *
 * @param topView optional view that has the topView elevation updated.
 * @param bottomView optional view that has the bottom elevation updated.
 * @param lifecycle the lifecycle to bind this interaction with.
 * @param scrollView the scrollview that elevation depends on.
 */
internal fun Lifecycle.bindElevationToScroll(
    scrollView: ScrollView,
    topView: View?,
    bottomView: View?
) {
    // With neither view there is nothing to update, so no listeners are registered.
    if (topView == null && bottomView == null) return

    // 4dp converted to pixels using the system display density; at density 2.0 this gives 8px.
    val elevationPx = Resources.getSystem().displayMetrics.density * 4

    // canScrollVertically gives meaningful results only after layout, so the first update waits
    // for a finished layout when needed.
    if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
        setElevations(topView, bottomView, scrollView, elevationPx)
    } else {
        scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removed right away so that only the first layout sets the initial elevations.
                v.removeOnLayoutChangeListener(this)
                setElevations(topView, bottomView, scrollView, elevationPx)
            }
        })
    }

    val scrollListener =
        ViewTreeObserver.OnScrollChangedListener { setElevations(topView, bottomView, scrollView, elevationPx) }

    // The scroll listener is active only between resume and stop, so a stopped screen is not
    // updated.
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    })
}

private fun setElevations(
    topView: View?,
    bottomView: View?,
    scrollView: ScrollView,
    elevationPx: Float
) {
    topView?.elevation = when {
        // -1 checks whether content is hidden above, meaning the list is scrolled away from the
        // top.
        scrollView.canScrollVertically(-1) -> elevationPx
        else -> 0f
    }
    bottomView?.let {
        val bottomElevation = when {
            scrollView.canScrollVertically(1) -> elevationPx
            else -> 0f
        }
        // A CardView draws its own shadow from cardElevation, so plain elevation would not show
        // the change.
        when (it) {
            is CardView -> it.cardElevation = bottomElevation
            else -> it.elevation = bottomElevation
        }
    }
}
