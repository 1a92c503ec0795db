/*
 * Opens the shopping history through AppStart with two stub receipts. It polls until both rows are
 * laid out and saves screenshots of the list. It then taps a row and waits for ViewManager_ to
 * make a ShoppingHistoryDetailFragment active. The test checks that the detail's texts contain the
 * receipt's items and total, and that the app threw nothing.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.shoppingHistory
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.crm.ui.shoppinghistory.detail.ShoppingHistoryDetailFragment
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * The shopping history from the start (testsupport/AppStart): a signed-in loyalty customer's profile tab lists
 * "shopping history", which lists the customer's receipts; tapping one shows its items and total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShoppingHistoryStartTest {

    @Test
    fun theProfilesShoppingHistoryListsTheReceiptsAndOneShowsItsItems() = AppStart().use { start ->
        val backEnd = start.signedIn()
        // Totals are 119 + 249 = 368 cents here and 599 for R-2, so the detail's "3,68" identifies
        // R-1.
        backEnd.putReceipt("user-1", "R-1", "Neckarsulm Rathausstrasse", "Milk" to 119, "Bread" to 249)
        backEnd.putReceipt("user-1", "R-2", "Neckarsulm Rathausstrasse", "Coffee" to 599)
        val main = start.toMain()
        val history = start.shoppingHistory(main)
        start.save(history, "shopping-history")
        val list = history.findViewById<RecyclerView>(R.id.shopping_history_recycler_view)
        var receipts: List<View> = emptyList()
        start.waitFor("the receipts listed") {
            texts(list)
            receipts = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ShoppingHistoryItemView>()
            // Both rows must be laid out, not merely loaded, before an index into receipts is
            // safe.
            receipts.size == 2
        }
        list.requestLayout() // back in its place under the toolbar for the screenshot
        // Advances the paused main looper 100 ms, so the requested layout runs before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        start.save(history, "shopping-history-list")
        // newest first: the last receipt put, one item
        receipts[1].performClick()
        start.settle()
        var detail: ShoppingHistoryDetailFragment? = null
        start.waitFor("the receipt's detail") {
            detail = ViewManager_.getInstance_(history).activeKlFragment as? ShoppingHistoryDetailFragment
            detail?.view != null
        }
        val shown = texts(detail!!.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("Milk") } && shown.any { it.contains("Bread") })
        // Either decimal separator is accepted, so the check holds whichever format the amount is
        // rendered in.
        assertTrue(shown.toString(), shown.any { it.contains("3,68") || it.contains("3.68") })
        start.save(history, "shopping-history-detail")
        // An empty list means the app raised no exception along the whole flow.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
