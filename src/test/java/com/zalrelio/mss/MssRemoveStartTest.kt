package com.zalrelio.mss

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.basket.MSSBasketFragment
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MssHandler

/**
 * Removing a product from the self-scanning basket: past the store check Anna scans a litre of milk and a pack of
 * water, then swipes the milk's row away; the back end's basket keeps only the water, and the basket shows its row
 * alone with the total that follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssRemoveStartTest {

    @Test
    fun aSwipedRowLeavesTheBasketAndTheTotalFollows() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        start.shown<MSSConfirmStoreFragment>(host).requireView().findViewById<View>(R.id.button_yes).performClick()
        start.settle()
        val basketScreen = start.shown<MSSBasketFragment>(host)
        start.waitFor("the trip's basket") { MssHandler.baskets.size == 1 }
        val basket = MssHandler.baskets.values.single()
        val rows = basketScreen.requireView().findViewById<RecyclerView>(R.id.mss_basket_list)

        start.cameraSees("4000000000011", BarcodeFormat.CODE_128)
        start.waitFor("the milk in the trip's basket") { basket.lines.size == 1 }
        // the scan's confirmation goes; the screen has the focus again (the window manager hands it back) and scans on
        start.waitFor("no dialog over the basket") { MssStart.all(host.supportFragmentManager.fragments).none { it is KLDialog } }
        host.window.decorView.dispatchWindowFocusChanged(true)
        start.settle()
        start.cameraSees("4000000000073", BarcodeFormat.CODE_128)
        start.waitFor("the water in the trip's basket") { basket.lines.size == 2 }
        start.waitFor("both rows") { rows.childCount == 2 && basketScreen.requireView().text(R.id.total_amount) == "3.38" }
        start.waitFor("no dialog over the basket") { MssStart.all(host.supportFragmentManager.fragments).none { it is KLDialog } }

        // the milk's row swiped fully to the left
        start.swipeLeft(rows.getChildAt(0).findViewById(R.id.swipe_layout))
        start.waitFor("the milk out of the trip's basket") { basket.lines.size == 1 }
        assertEquals("4000000000073", basket.lines.single().barcode)
        start.waitFor("the basket's new total") { basketScreen.requireView().text(R.id.total_amount) == "2.19" }
        start.waitFor("one row") { rows.childCount == 1 }
        assertEquals("Water 6 x 1.5 l", rows.getChildAt(0).text(R.id.text_product_name))
        start.save(host, "mss-remove")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** A finger drawn leftwards across most of [row]'s width, and lifted. */
    private fun AppStart.swipeLeft(row: View) {
        val from = row.width - 10f
        val distance = row.width * 0.8f
        val time = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, 20f, 0))
        for (step in 1..4) {
            row.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, from - distance * step / 4, 20f, 0))
        }
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, from - distance, 20f, 0))
        settle()
    }
}
