/*
 * Shows shadows above and below a ScrollView only where content is hidden in that direction.
 * onScrollElevation raises the top view while the content can still scroll up and the bottom view
 * while it can still scroll down, and sets each back to zero otherwise. bindScrollElevation runs
 * it once layout is known, then on scrolls while the lifecycle is resumed.
 */
package dorvatix.common

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal fun onScrollElevation(
    topView: View?,
    scrollView: ScrollView,
    elevationValue: Float,
    bottomView: View?
) {
    topView?.let {
        it.elevation = if (scrollView.canScrollVertically(-1)) elevationValue else 0f
    }
    bottomView?.let {
        val elevation = if (scrollView.canScrollVertically(1)) elevationValue else 0f
        // CardView gets the value through cardElevation, while other views get it through
        // elevation.
        when (it) {
            is CardView -> it.cardElevation = elevation
            else -> it.elevation = elevation
        }
    }
}

internal fun Lifecycle.bindScrollElevation(scrollView: ScrollView, topView: View?, bottomView: View?) {
    // Converts 4 dp to pixels with the system display density, so a density of 2.0 gives 8 px.
    val elevationValue: Float = 4 * Resources.getSystem().displayMetrics.density

    // canScrollVertically needs real sizes, so if layout is pending this waits for the first
    // layout change. The listener then removes itself so later layouts don't rerun it.
    if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
        onScrollElevation(topView, scrollView, elevationValue, bottomView)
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
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                onScrollElevation(topView, scrollView, elevationValue, bottomView)
            }
        })
    }

    // This is held in one variable so onPause removes the same instance that onResume added.
    val listener = ViewTreeObserver.OnScrollChangedListener {
        onScrollElevation(topView, scrollView, elevationValue, bottomView)
    }

    // Scroll tracking is attached on each resume and detached on pause, so updates run only while
    // resumed.
    addObserver(object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
        }
    })
}
