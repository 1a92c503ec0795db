/*
 * Puts a RecyclerView with a CouponsFilterAdapter into a bare activity, binds one chip, then
 * refreshes the same items and lays the list out again at 400 by 800 pixels. A down event and an
 * up event at the first child's centre form a tap. The main looper is then idled so the click work
 * runs. The listener must have been called exactly once.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The coupons' filter chips (CouponsFilterAdapter, as CouponsFilterView shows them): a chip bound again once the list
 * is laid out, as a refresh of the filters does, still takes a tap.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsFilterAdapterTest {

    @Test
    fun `a tap on a chip bound again after layout reaches its listener`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = CouponsFilterAdapter()
        list.adapter = adapter
        var taps = 0
        val items = listOf(CouponsFilterItem(title = "All", icon = null, clickListener = { taps++ },
            filterType = SelectedCouponType.LoyaltyCoupons))
        // The second pass binds the chip again after the first layout, which is the case under
        // test; one pass alone would not cover it.
        repeat(2) {
            adapter.refreshItems(items)
            list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 400, 800)
        }

        val chip = list.getChildAt(0)
        // Both events have down time 0 and land on the chip's centre; ACTION_UP following
        // ACTION_DOWN inside the view forms the click.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, chip.width / 2f, chip.height / 2f, 0))
        }
        // A View posts its click to the main looper on ACTION_UP, so the looper is idled before
        // counting.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one: 0 means the rebound chip lost its listener, and 2 means it fired twice.
        assertEquals(1, taps)
    }
}
