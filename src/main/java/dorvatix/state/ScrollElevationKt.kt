package dorvatix.state

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Allows *dynamically* changing the elevation of
 * one or two views depending on whether the
 * contents of a vertical [ScrollView] can be scrolled,
 * which if so toggles the elevation of [topView]
 * (and [bottomView]) to four times the display density.
 * Otherwise, the elevation will be set to zero.
 *
 * The elevation is applied once [scrollView] is laid out
 * and is updated on scroll between the lifecycle's
 * resume and stop.
 *
 * @param topView A view, usually on top of [scrollView],
 * may be null to ignore.
 * @param scrollView The vertical [ScrollView] being observed.
 * @param bottomView A view, usually at the bottom of
 * [scrollView], may be null to ignore.
 */
fun Lifecycle.attachScrollElevation(
    scrollView: ScrollView,
    topView: View?,
    bottomView: View?
) {
    // For example, on a display with density 2.75 this gives 11 pixels.
    val elevation = 4 * Resources.getSystem().displayMetrics.density

    // Before the first layout the scroll range is unknown and canScrollVertically would report
    // false, so elevation waits for the next layout pass.
    if (!scrollView.isLaidOut || scrollView.isLayoutRequested) {
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removing the listener first makes it fire only once; later size changes are not
                // tracked here.
                view.removeOnLayoutChangeListener(this)

                applyElevation(topView, scrollView, elevation, bottomView)
            }
        }

        scrollView.addOnLayoutChangeListener(listener)
    } else {
        applyElevation(topView, scrollView, elevation, bottomView)
    }

    val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        applyElevation(topView, scrollView, elevation, bottomView)
    }

    val observer = object : DefaultLifecycleObserver {
        // Listening only between resume and stop keeps updates off while the screen is not
        // visible; each resume adds the listener again after stop removed it.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            scrollView.viewTreeObserver.removeOnScrollChangedListener(
                scrollListener
            )
            scrollView.viewTreeObserver.addOnScrollChangedListener(
                scrollListener
            )
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)

            scrollView.viewTreeObserver.removeOnScrollChangedListener(
                scrollListener
            )
        }
    }

    // The observer is never removed from the lifecycle, so it lives as long as the lifecycle does.
    addObserver(observer)
}

/**
 * Allows *dynamically* changing the elevation of
 * one or two views depending on whether the
 * contents of a vertical [ScrollView] can be scrolled
 * up or down. Otherwise, the elevation will be set to zero.
 *
 * This function is used internally in
 * [Lifecycle.attachScrollElevation] to actually set the
 * elevation for the views.
 *
 * @param topView A view, usually on top of [scrollView],
 * may be null to ignore.
 * @param scrollView The vertical [ScrollView] being observed.
 * @param elevation The scaled pixel elevation.
 * @param bottomView A view, usually at the bottom of
 * [scrollView], may be null to ignore.
 */
fun applyElevation(topView: View?, scrollView: ScrollView, elevation: Float, bottomView: View?) {
    topView?.let {
        // Direction -1 means content can scroll up, i.e. the view is not at the top.
        it.elevation = if (scrollView.canScrollVertically(-1)) elevation else 0f
    }
    bottomView?.let {
        when {
            scrollView.canScrollVertically(1) -> {
                // CardView draws its shadow from cardElevation, so setting the plain elevation
                // would not change its look.
                when (it) {
                    is CardView -> it.cardElevation = elevation
                    else -> it.elevation = elevation
                }
            }
            else -> {
                when (it) {
                    is CardView -> it.cardElevation = 0f
                    else -> it.elevation = 0f
                }
            }
        }
    }
}
