/*
 * Builds one basket row through MSSBasketAdapter inside a real Activity and checks its texts and
 * how it reports deletion. The adapter's onItemClick appends every click event to events. Each
 * test then checks that list after a click on the delete image, after swipes of different lengths
 * driven by synthetic touch events, or after rebinding the same view to another item.
 */
package com.zalrelio.mss.ui.basket

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import com.zalrelio.mss.R
import com.zalrelio.mss.networking.model.gson.SelfScanningItem
import com.zalrelio.mss.ui.basket.views.MSSBasketItemView
import com.zalrelio.ui.view.ViewWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import zalrelio.com.swipelibrary.SwipeLayout
import zalrelio.com.swipelibrary.SwipeState

/**
 * A basket row as the basket list builds it (MSSBasketAdapter → MSSBasketItemView_): its texts, and
 * removing the item by the delete image or a full swipe, while a shorter swipe only uncovers the
 * delete image or springs back.
 */
@RunWith(RobolectricTestRunner::class)
class MSSBasketRowTest {

    private lateinit var activity: Activity
    private lateinit var row: View
    /**
     * Collects every event the adapter reports, so the tests can assert both that a delete was
     * reported and that nothing else was.
     */
    private val events = mutableListOf<MSSBasketItemClickEvent>()
    /**
     * Has a deposit and no activated promotions, so the row shows the deposit text and no old
     * price.
     */
    private val item = Gson().fromJson(
        """{"id":"i1","barcode":"4001","quantity":2,"shortDescription":"Milk","price":{"netPrice":2.58,"deposit":0.25}}""",
        SelfScanningItem::class.java
    )

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(activity)
        activity.setContentView(list)
        val adapter = MSSBasketAdapter().apply { onItemClick = { events.add(it) } }
        adapter.setData(activity, listOf(item))
        val holder: ViewWrapper<View> = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(holder, 0)
        row = holder.view
        // A fixed width of 1080 gives the swipe layout and its drag view a measured size; the
        // main-looper idle after it runs the layout pass.
        list.addView(row, FrameLayout.LayoutParams(1080, FrameLayout.LayoutParams.WRAP_CONTENT))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rowShowsTheItemAndTheDeleteImageRemovesIt() {
        assertEquals("Milk", row.findViewById<TextView>(R.id.text_product_name).text.toString())
        assertEquals("2", row.findViewById<TextView>(R.id.text_amount).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.deposit_text).visibility)

        row.findViewById<View>(R.id.delete_image).performClick()

        assertEquals(listOf(MSSBasketItemClickEvent.ItemDelete(item)), events)
    }

    @Test
    fun onlyAFullSwipeRemovesTheItem() {
        val swipe = row.findViewById<SwipeLayout>(R.id.swipe_layout)
        // The drag view's laid-out width; the swipe thresholds below are fractions of it.
        val dragWidth = row.findViewById<View>(R.id.right_drag_view).width.toFloat()
        assertTrue(dragWidth > 0f)

        // A quarter of the drag width springs back closed, three quarters leaves the delete image
        // uncovered, and neither reports an event.
        drag(swipe, dragWidth / 4f)
        assertEquals(SwipeState.DragViewState.CLOSED, swipe.state)
        drag(swipe, dragWidth * 0.75f)
        assertEquals(SwipeState.DragViewState.RIGHT_OPEN, swipe.state)
        assertTrue(events.isEmpty())

        swipe.reset()
        // 80% of the whole row's width is a full swipe and reports the delete.
        drag(swipe, swipe.width * 0.8f)
        assertEquals(listOf(MSSBasketItemClickEvent.ItemDelete(item)), events)
    }

    @Test
    fun aRowReboundToAnItemWithoutOfferHidesTheOldPrice() {
        val offer = Gson().fromJson(
            """{"id":"i2","barcode":"4002","quantity":1,"shortDescription":"Butter","price":{"netPrice":1.79,"grossPrice":2.29},
                "activatedPromotions":[{"shortDescription":"0.50 off"}]}""",
            SelfScanningItem::class.java
        )
        // The adapter's row view is an MSSBasketItemView, so rebinding it imitates a recycled row.
        val reused = row as MSSBasketItemView
        val oldPrice = row.findViewById<TextView>(R.id.text_old_price)

        reused.bind(offer, null, true)
        assertEquals(View.VISIBLE, oldPrice.visibility)
        reused.bind(item, null, true)

        assertEquals(View.GONE, oldPrice.visibility)
    }

    /** Drags leftwards across the row by [distance] pixels and lets go. */
    private fun drag(view: View, distance: Float) {
        // Starts 10 px inside the right edge and moves left in four equal steps; for example, a
        // distance of 100 passes x − 25, − 50, − 75 and − 100 before the up event.
        val start = view.width - 10f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, start, 20f, 0))
        for (step in 1..4) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, start - distance * step / 4, 20f, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, start - distance, 20f, 0))
        // Runs a second of main-looper time, so the release animation settles before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
