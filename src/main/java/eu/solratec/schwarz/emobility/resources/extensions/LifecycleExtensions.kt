/*
 * Sets shadow elevation on a header and a footer view according to whether a ScrollView still
 * hides content above or below. bindScrollElevation computes one fixed elevation from the system
 * display density and applies it once the scroll view is laid out. It then adds a lifecycle
 * observer that keeps a scroll listener attached between start and stop. Every scroll recomputes
 * both elevations through updateScrollElevation.
 */
package eu.solratec.schwarz.emobility.resources.extensions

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
 *  Elevates the top and bottom views while the scroll view can still scroll towards them.
 *  Be aware of the keep alive of view tree observer and changes that could lead to a memory leak.
 */
fun Lifecycle.bindScrollElevation(
  scrollView: ScrollView,
  topView: View?,
  bottomView: View?
) {
  // With neither view there is nothing to elevate, so no listener or observer is registered.
  if (topView == null && bottomView == null) return

  val density = Resources.getSystem().displayMetrics.density
  // Density comes from the system resources, not from the scroll view's context; at density 2.75
  // the value is 4 × 2.75 = 11 px.
  val MAX_ELEVATION_VALUE = 4f * density

  // canScrollVertically only gives reliable answers after layout, so an unlaid or dirty view
  // defers the first update to its next layout pass.
  if (ViewCompat.isLaidOut(scrollView) && !scrollView.isLayoutRequested) {
    updateScrollElevation(topView, scrollView, MAX_ELEVATION_VALUE, bottomView)
  } else {
    scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        // Removing the listener first makes it one-shot, so only the first layout after binding
        // triggers this update.
        scrollView.removeOnLayoutChangeListener(this)
        updateScrollElevation(topView, scrollView, MAX_ELEVATION_VALUE, bottomView)
      }
    })
  }

  // Kept in a val so the same instance is passed to both add and remove.
  val onScrollListener = ViewTreeObserver.OnScrollChangedListener {
    onScrollChanged(topView, scrollView, MAX_ELEVATION_VALUE, bottomView)
  }

  // The scroll listener is attached on start and detached on stop, so each attach pairs with one
  // detach.
  this.addObserver(object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      super.onStart(owner)
      scrollView.viewTreeObserver.addOnScrollChangedListener(onScrollListener)
    }

    override fun onStop(owner: LifecycleOwner) {
      super.onStop(owner)
      scrollView.viewTreeObserver.removeOnScrollChangedListener(onScrollListener)
    }
  })
}

private fun onScrollChanged(
  topView: View?,
  scrollView: ScrollView,
  MAX_ELEVATION_VALUE: Float,
  bottomView: View?
) {
  updateScrollElevation(topView, scrollView, MAX_ELEVATION_VALUE, bottomView)
}

/**
 * Direction -1 asks about hidden content above and +1 about content below; at the very top of
 * overflowing content, the top view gets 0 and the bottom view gets the maximum.
 */
fun updateScrollElevation(
  incidencesTopLayout: View?,
  scrollView: ScrollView,
  MAX_ELEVATION_VALUE: Float,
  bottomView: View?
) {
  incidencesTopLayout?.apply {
    elevation = if (scrollView.canScrollVertically(SCROLL_UP)) MAX_ELEVATION_VALUE else 0f
  }
  bottomView?.apply {
    // A CardView draws its shadow from cardElevation, so cards get that property and any other
    // view gets plain elevation.
    val finalElevation = if (scrollView.canScrollVertically(SCROLL_DOWN)) MAX_ELEVATION_VALUE else 0f
    (this as? CardView)?.apply { cardElevation = finalElevation } ?: apply { elevation = finalElevation }
  }
}

private const val SCROLL_DOWN = 1
private const val SCROLL_UP = -1
