package com.zalrelio.mss

import android.view.View
import com.zalrelio.mss.MssStart.fromScanShortcut
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.mss.ui.scanning.MSScanningFragment
import com.zalrelio.mss.ui.splitscreen.MSSplitScreenFragment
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
 * Self-scanning from the start: Anna, a loyalty customer whose home store offers self-scanning, gets the launcher's
 * scan shortcut (ShortcutHandler, once the customer is stored); the shortcut opens MainActivity, which starts the
 * self-scanning host (HomeLegacyNavigationActivity, K-Scan) with the entry flow of MSSEntryNavigationHelper: the
 * store check (the customer is not known to be at the home store), whose "yes" starts the trip: the scanning screen
 * with the basket, started at the home store for the customer's card (MssHandler). MssScanStartTest goes on from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssStartTest {

    @Test
    fun theScanShortcutOfALoyaltyCustomerLeadsThroughTheStoreCheckToScanning() = AppStart().use { start ->
        val host = start.fromScanShortcut()

        // the entry flow: the store's terms are the ones accepted (none published, none accepted), and without a
        // location the customer is not known to be at the home store: the store check
        val check = start.shown<MSSConfirmStoreFragment>(host)
        start.save(host, "mss-store-check")
        assertEquals("Rathausstrasse 1\n74172 Neckarsulm", check.requireView().text(R.id.text_store_address))
        check.requireView().findViewById<View>(R.id.button_yes).performClick()
        start.settle()

        start.shown<MSSplitScreenFragment>(host)
        start.shown<MSScanningFragment>(host)
        start.save(host, "mss-scanning")

        // the trip's basket, started at the home store for the customer's card (MssHandler keeps it)
        start.waitFor("the trip's basket") { MssHandler.baskets.size == 1 }
        val basket = MssHandler.baskets.values.single()
        assertEquals("4001", basket.customerId)
        assertEquals("DE0001", basket.storeId)
        assertEquals("Started", basket.state)

        assertEquals(emptyList<String>(), start.appThrown())
    }
}
