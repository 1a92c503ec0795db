package com.zalrelio.mss

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.zalrelio.mss.MssStart.cameraSees
import com.zalrelio.mss.MssStart.fromCzechScanShortcut
import com.zalrelio.mss.MssStart.pastStoreCheck
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.ui.basket.MSSBasketAdapter
import com.zalrelio.mss.ui.crateoverlay.CrateDialog
import com.zalrelio.uicore.commonview.ItemQuantityDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MssHandler

/**
 * The crate reminder of a Czech store: past the store check Anna scans a beer (from 18, with a deposit) and keeps one;
 * the basket reminds her of empty crates, its tap opens the crate overlay with the store's crates, she adds one and
 * the basket lists it.
 */
@RunWith(RobolectricTestRunner::class)
// a tall phone: the overlay (at most 70% of the screen's height) shows all crates without scrolling
@Config(application = Application::class, qualifiers = "h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssCrateStartTest {

    @Test
    fun theCrateReminderOpensTheCratesAndAddsOne() = AppStart().use { start ->
        val host = start.fromCzechScanShortcut()
        val basketScreen = start.pastStoreCheck(host)
        start.cameraSees("4000000000080", BarcodeFormat.CODE_128)
        start.shown<ItemQuantityDialog>(host).requireView().findViewById<View>(R.id.ok_button).performClick()

        val reminder = basketScreen.requireView().findViewById<View>(R.id.mss_basket_crate_reminder)
        start.waitFor("the crate reminder") { reminder.visibility == View.VISIBLE }
        start.save(host, "mss-crate-reminder")
        start.tap(host, "Bringing back empty crates? Add them to your basket.")

        start.shown<CrateDialog>(host)
        val crates = listOf("No crate", "Empty crate", "Crate 20 x 0.5 l", "Crate 10 x 0.5 l")
        start.waitFor("the crates") { nodes(host).mapNotNull { it.text() }.filter { it in crates } == crates }
        start.tap(host, "Crate 20 x 0.5 l")
        start.save(host, "mss-crate-overlay")
        start.tap(host, "Add to basket")

        val basket = MssHandler.baskets.values.single()
        start.waitFor("the crate in the trip's basket") { basket.lines.map { it.barcode } == listOf("4000000000080", "9901") }
        val rows = basketScreen.requireView().findViewById<RecyclerView>(R.id.mss_basket_list)
        start.waitFor("the crate's row") {
            (rows.adapter as MSSBasketAdapter).basketItems.map { it.shortDescription } == listOf("Beer 0.5 l", "Crate 20 x 0.5 l")
        }
        start.save(host, "mss-crate-basket")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
