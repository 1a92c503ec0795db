/*
 * Gives a top and a bottom view a shadow only while the scroll view has hidden content above or
 * below them. The first state is applied once the scroll view has a valid layout, either at once
 * or from a one-shot layout listener. After that, a scroll listener recomputes the shadows, and it
 * stays registered only between each onStart and onStop of the given lifecycle.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal fun Lifecycle.bindScrollElevation(
    scrollView: ScrollView,
    topView: View?,
    bottomView: View?
) {
    if (topView == null && bottomView == null) return
    // This is 4dp converted to pixels with the system density; with a density of 2.75 it is 11f.
    val elevation = 4 * Resources.getSystem().displayMetrics.density

    // canScrollVertically depends on measured sizes, so the first computation waits for a
    // completed layout.
    if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
        applyElevations(topView, bottomView, scrollView, elevation)
    } else {
        scrollView.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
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
                // The listener is removed first, so later layout changes don't recompute the
                // shadows; scrolling takes over from here.
                v.removeOnLayoutChangeListener(this)
                applyElevations(topView, bottomView, scrollView, elevation)
            }
        })
    }

    val listener = ViewTreeObserver.OnScrollChangedListener {
        onScrollElevation(topView, bottomView, scrollView, elevation)
    }

    // The scroll listener is attached at each onStart and detached at onStop, so it is never
    // registered twice.
    addObserver(
        object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
            }
        }
    )
}

private fun onScrollElevation(topView: View?, bottomView: View?, scrollView: ScrollView, elevation: Float) {
    updateElevations(topView, bottomView, scrollView, elevation)
}

private fun applyElevations(topView: View?, bottomView: View?, scrollView: ScrollView, elevation: Float) {
    updateElevations(topView, bottomView, scrollView, elevation)
}

private fun updateElevations(topView: View?, bottomView: View?, scrollView: ScrollView, elevation: Float) {
    if (topView != null) {
        // Passing -1 asks whether content lies above, so the top shadow appears only once the user
        // has scrolled down from the start.
        topView.elevation = if (scrollView.canScrollVertically(-1)) elevation else 0f
    }

    if (bottomView != null) {
        val newElevation = if (scrollView.canScrollVertically(1)) elevation else 0f
        // CardView draws its shadow from cardElevation, so that property is set instead of the
        // plain view elevation.
        if (bottomView is CardView) {
            bottomView.cardElevation = newElevation
        } else {
            bottomView.elevation = newElevation
        }
    }
}
