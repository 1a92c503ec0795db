package com.zalrelio.kscan

import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.kscan.KScanDzStart.kScanDzOn
import com.zalrelio.kscan.ui.KScanFragment
import com.zalrelio.mss.MssStart.selfScanningMain
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.SelfscanHandler

/**
 * K-Scan DZ from the self-scanning push: Anna's home store has the store feature `KScanDZ` and the flag
 * `android_kscan_dz` is on; the push whose link names the trip (`kscan`) becomes a notification, whose tap goes through
 * the splash to the running main screen, whose notification consumer's K-Scan case opens K-Scan DZ in the main nav
 * host (`k_scan_nav_graph`): its terms reminder, the home store's products loaded from the trip's back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KScanDzPushStartTest {

    @Test
    fun theSelfScanningPushOpensKScanDzInTheMainScreen() = AppStart().use { start ->
        SelfscanHandler.install()
        val main = start.selfScanningMain(features = listOf("KScanDZ"))
        start.kScanDzOn()

        start.tapPush(main, "https://www.zalrelio.de/kscan", "Scan and go", "Scan as you shop")

        val title = main.getString(R.string.mss2_tnc_reminder_title)
        start.node(main, "K-Scan DZ's terms reminder") { it.text() == title }
        start.waitFor("K-Scan DZ in the main screen") { main.shown() is KScanFragment }
        start.waitFor("the home store's products") {
            StubServer.received.any { it.method == "GET" && it.path.equals("/v1/products/DE/0001", ignoreCase = true) }
        }
        start.save(main, "kscan-dz-push")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
