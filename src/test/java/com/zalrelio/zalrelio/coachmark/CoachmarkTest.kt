/*
 * Drives CoachmarkModule's coach mark on a bare Robolectric activity and tells whether an overlay
 * is up from the decor view's child count. The first test runs a fixed sequence on one coachmark
 * instance, so each step depends on the ones before it; the second draws a newly attached overlay
 * into a bitmap and reads one pixel.
 */
package com.zalrelio.zalrelio.coachmark

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.zalrelio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The coach marks the screens get from CoachmarkModule: each one is laid over the activity until it is tapped, and a
 * tapped one is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class CoachmarkTest {

    @Test
    fun coachMarkShowsUntilTappedAndThenNotAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val coachmark = CoachmarkModule().provideCoachmark(ApplicationProvider.getApplicationContext())
        val decor = activity.window.decorView as ViewGroup
        // Baseline for every count below; an overlay shows as exactly one extra decor child.
        val children = decor.childCount

        coachmark.initLoyaltyPointsCoachMark(activity, floatArrayOf(120f, 240f))
        assertEquals(children + 1, decor.childCount)
        val text = decor.findViewById<TextView>(R.id.description_text)
        // Matched against the string resource, so the check follows the test's locale rather than
        // a fixed text.
        assertEquals(activity.getString(R.string.xtra_points_coachmark), text.text.toString())

        // the overlay's root takes the tap: the feature is stored and the spotlight finishes
        (text.parent.parent as View).performClick()
        assertEquals(children, decor.childCount)

        coachmark.initLoyaltyPointsCoachMark(activity, floatArrayOf(120f, 240f))
        // The repeated call leaves the count at the baseline, which is how the test sees that a
        // tapped mark stays hidden.
        assertEquals(children, decor.childCount)

        // another feature still shows once
        coachmark.initXtraProductsCoachmark(activity, floatArrayOf(50f, 60f), 200f, 80f)
        assertEquals(children + 1, decor.childCount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun coachMarkDimsTheScreenInItsBackgroundColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CoachmarkModule().provideCoachmark(ApplicationProvider.getApplicationContext())
            .initLoyaltyPointsCoachMark(activity, floatArrayOf(20f, 20f))

        // Taken as the decor's last child, the view added most recently.
        val overlay = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // Measured and laid out by hand at 200 by 200 so the draw below fills a bitmap of the same
        // size.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        overlay.layout(0, 0, 200, 200)
        val screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        overlay.draw(Canvas(screen))

        // The bottom-right corner, away from the point passed at (20, 20), must carry exactly the
        // coachmark_background colour, alpha included.
        assertEquals(activity.getColor(R.color.coachmark_background), screen.getPixel(199, 199))
    }
}
