/*
 * Opens the shopping history through AppStart for a signed-in customer flagged for digital
 * receipts, with one stub receipt. It polls until a receipt row is laid out and taps it. It then
 * waits for ViewManager_ to report a LegallyCompliantReceiptFragment with a view. The fragment's
 * receipt text must match the till text exactly.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.shoppingHistory
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.crm.ui.shoppinghistory.detail.LegallyCompliantReceiptFragment
import com.zalrelio.uicore.navigation.ViewManager_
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

/**
 * A digital receipt from the start (testsupport/AppStart): in the shopping history of a signed-in loyalty customer
 * of a German store who takes digital receipts, a receipt opens as the legally compliant receipt, which shows the
 * till's printed text of that receipt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LegallyCompliantReceiptStartTest {

    @Test
    fun aDigitalReceiptOpensAsItsPrintedReceipt() = AppStart().use { start ->
        val backEnd = start.signedIn()
        // a customer who takes digital receipts
        backEnd.customers["user-1"]!!["digitalReceipt"] = true
        // Item prices are in cents: 119 + 249 = 368, which prints as "3,68 EUR" in the expected
        // text.
        backEnd.putReceipt("user-1", "R-1", "Neckarsulm Rathausstrasse", "Milk" to 119, "Bread" to 249)
        val main = start.toMain()
        val history = start.shoppingHistory(main)
        val list = history.findViewById<RecyclerView>(R.id.shopping_history_recycler_view)
        var receipt: ShoppingHistoryItemView? = null
        start.waitFor("the receipt listed") {
            texts(list)
            // Only laid-out children are seen, so the wait repeats until the row is bound.
            receipt = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ShoppingHistoryItemView>().firstOrNull()
            receipt != null
        }
        receipt!!.performClick()
        start.settle()
        var printed: LegallyCompliantReceiptFragment? = null
        start.waitFor("the legally compliant receipt") {
            // The active fragment is polled because the tap's navigation runs asynchronously and
            // the view is created later.
            printed = ViewManager_.getInstance_(history).activeKlFragment as? LegallyCompliantReceiptFragment
            printed?.view != null
        }
        start.save(history, "legally-compliant-receipt")
        // Expects the store line, each item with a comma decimal and EUR, then SUMME with the 3,68
        // total, each line ending in a newline.
        assertEquals("Neckarsulm Rathausstrasse\nMilk 1,19 EUR\nBread 2,49 EUR\nSUMME 3,68 EUR\n",
            printed!!.requireView().findViewById<TextView>(R.id.receipt_text).text.toString())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
