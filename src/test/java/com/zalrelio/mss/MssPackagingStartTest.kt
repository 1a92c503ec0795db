/*
 * Walks a self-scanning trip through the pack choice and checks that the chosen pack, not the
 * scanned bottle, ends up in the basket. The test starts from the scan shortcut, passes the store
 * check and feeds the camera one code. It then answers the packaging dialog and waits first on the
 * stub server's basket lines, then on the basket screen's row and total.
 */
package com.zalrelio.mss

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.pastStoreCheck
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectPackagingDialog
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
 * A product sold in packs: past the store check Anna scans a bottle of water, which comes single or as a six-pack; the
 * scanner asks which pack she takes, she picks the six-pack, and the basket lists the six-pack with its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssPackagingStartTest {

    @Test
    fun theChosenPackGoesIntoTheBasket() = AppStart().use { start ->
        val host = start.fromScanShortcut()
        val basketScreen = start.pastStoreCheck(host)
        start.cameraSees("4000000000066", BarcodeFormat.CODE_128)

        val choice = start.shown<MSSelectPackagingDialog>(host).requireView()
        val packs = choice.findViewById<RecyclerView>(R.id.options_recycler_view)
        // The options fill in after the dialog shows, so reading the rows at once could find none.
        start.waitFor("the packs") { packs.childCount == 2 }
        // Each option row's first child is read as its label, in the dialog's listed order.
        assertEquals(listOf("1 piece", "6 pieces"), (0 until 2).map { ((packs.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })
        // Index 1 is the "6 pieces" option asserted above.
        packs.getChildAt(1).performClick()
        choice.findViewById<View>(R.id.ok_button).performClick()

        // single() throws unless the stub server holds exactly one basket.
        val basket = MssHandler.baskets.values.single()
        // The line carries a different barcode from the scanned one, so the chosen pack replaced
        // the single bottle.
        start.waitFor("the six-pack in the trip's basket") { basket.lines.singleOrNull()?.barcode == "4000000000073" }
        val rows = basketScreen.requireView().findViewById<RecyclerView>(R.id.mss_basket_list)
        // The row and the total are awaited together because the screen updates only after the
        // server's basket changes.
        start.waitFor("the basket's row") { rows.childCount == 1 && basketScreen.requireView().text(R.id.total_amount) == "2.19" }
        // Index 0 is the only row, since childCount is 1.
        assertEquals("Water 6 x 1.5 l", rows.getChildAt(0).text(R.id.text_product_name))
        start.save(host, "mss-packaging")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
