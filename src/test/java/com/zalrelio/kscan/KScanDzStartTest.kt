package com.zalrelio.kscan

import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.kscan.KScanDzStart.kScanDz
import com.zalrelio.kscan.ui.KScanFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * The K-Scan DZ trip from the start: Anna's home store has the store feature `KScanDZ` and the remote flag
 * `android_kscan_dz` is on (the preference a remote value or the debug menu sets); the app's mock-server setting points
 * the trip's back end at this machine (SelfscanHandler). The launcher's scan shortcut opens K-Scan DZ in MainActivity's
 * nav host (`k_scan_nav_graph`: KScanFragment), which shows its terms reminder once and loads the home store's products
 * from the trip's back end; "Continue" opens the cart with its camera button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KScanDzStartTest {

    @Test
    fun theScanShortcutOfAKScanDzStoreOpensTheTripWithThatStoresProducts() = AppStart().use { start ->
        val main = start.kScanDz()

        val title = main.getString(R.string.mss2_tnc_reminder_title)
        start.node(main, "K-Scan DZ's terms reminder") { it.text() == title }
        start.waitFor("K-Scan DZ in the main screen") { main.shown() is KScanFragment }
        start.save(main, "kscan-dz-terms")

        // the trip's products, downloaded for Anna's home store (DE0001) from the trip's back end
        start.waitFor("the home store's products") {
            StubServer.received.any { it.method == "GET" && it.path.equals("/v1/products/DE/0001", ignoreCase = true) }
        }

        start.tap(main, main.getString(R.string.mss2_tnc_reminder_confirm_button))
        val camera = listOf(R.string.mss2_cart_camera_pause_button, R.string.mss2_cart_camera_scan_button).map(main::getString)
        start.node(main, "the cart's camera button") { it.text() in camera }
        start.save(main, "kscan-dz-cart")

        assertEquals(emptyList<String>(), start.appThrown())
    }
}
