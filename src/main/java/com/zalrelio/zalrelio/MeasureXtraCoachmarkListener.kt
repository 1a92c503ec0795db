/*
 * Waits for the first layout pass in which the view has a size, detaches itself, then gives the
 * coachmark two points at bottom-bar item centres.
 */
package com.zalrelio.zalrelio

import android.view.View
import android.view.ViewTreeObserver

class MeasureXtraCoachmarkListener(private val view: View, private val activity: MainActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // One positive dimension is enough; until then the listener stays attached and runs on
        // every layout pass.
        if (view.measuredWidth > 0 || view.measuredHeight > 0) {
            // Removed before computing, so later layout passes do not reposition the coachmarks.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val menu = activity.binding.bottomNavigationView.menu
            val menuSize = menu.size()
            // Assumes equal item widths, with integer division: a 500 px bar with 5 items gives
            // 100, so the x centres are 450 and 250.
            val width =
                activity.binding.bottomNavigationView.width / menuSize
            // Centres of the last and the third bottom bar items
            activity.coachmark.initBottombarCoachmark(
                activity,
                floatArrayOf(
                    ((menuSize - 1) * width + width / 2).toFloat(),
                    activity.binding.bottomNavigationView.y
                            + (activity.binding.bottomNavigationView.height / 2).toFloat()
                ),
                floatArrayOf(
                    (2 * width + width / 2).toFloat(),
                    activity.binding.bottomNavigationView.y
                            + (activity.binding.bottomNavigationView.height / 2).toFloat()
                )
            )
        }
    }
}
