/*
 * Shows the coupons coach mark that CoachmarkCrmModule provides on a bare Activity built by
 * Robolectric, anchored on a new FilterChipView. The first test reads the hint from the window's
 * decor view and closes it with a click. It then asks a second coach mark instance to show, which
 * must stay hidden, so the shown state outlives a single instance. The second test draws the
 * overlay into a bitmap and checks one pixel's colour.
 */
package com.zalrelio.crm.coachmarkcrm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.mergedcoupons.CrmCoachmarkInfo
import com.zalrelio.ui.filterchips.FilterChipView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The coupons screen's coach mark over its marketplace chip (CoachmarkCrm as CoachmarkCrmModule builds
 * it): shown with its hint over the screen dimmed in its background colour, closed by a tap, and not shown a second
 * time.
 */
@RunWith(RobolectricTestRunner::class)
class CoachmarkCrmJobTest {

    @Test
    fun `the marketplace coupons coach mark shows once and closes on a tap`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chips = FilterChipView(activity)
        val coachmark = CoachmarkCrmModule().provideCoachmark(activity, Gson())

        // showMarketplaceCoachmark set to true asks for the marketplace coach mark.
        coachmark.initCouponsCoachmark(activity, chips, CrmCoachmarkInfo(showMarketplaceCoachmark = true))

        val hint = activity.window.decorView.findViewById<TextView>(R.id.description_text)
        assertEquals(activity.getString(R.string.coachmark_mp_coupons_slider_hint), hint.text.toString())
        (hint.rootView.findViewById<View>(R.id.description_pointer).parent.parent as View).performClick()
        assertNull(activity.window.decorView.findViewById(R.id.description_text))

        // A new instance for the same activity; no hint appears because the first one was already
        // shown.
        CoachmarkCrmModule().provideCoachmark(activity, Gson())
            .initCouponsCoachmark(activity, chips, CrmCoachmarkInfo(showMarketplaceCoachmark = true))
        assertNull(activity.window.decorView.findViewById(R.id.description_text))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the coach mark dims the screen in its background colour`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CoachmarkCrmModule().provideCoachmark(activity, Gson())
            .initCouponsCoachmark(activity, FilterChipView(activity), CrmCoachmarkInfo(showMarketplaceCoachmark = true))

        // The overlay is the decor view's last child, the view added on top most recently.
        val overlay = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // Measuring and laying out at 200 × 200 by hand fixes the size that the draw below uses.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        overlay.layout(0, 0, 200, 200)
        val screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        overlay.draw(Canvas(screen))

        // The bottom-right pixel (199, 199) is expected to show only the dimmed background, not
        // the hint.
        assertEquals(activity.getColor(R.color.coachmark_background), screen.getPixel(199, 199))
    }
}
