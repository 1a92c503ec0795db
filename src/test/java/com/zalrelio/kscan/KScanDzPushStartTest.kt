package com.zalrelio.kscan

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.kscan.KScanDzStart.kScanDzOn
import com.zalrelio.kscan.ui.KScanFragment
import com.zalrelio.mss.MssStart.selfScanningMain
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@push").setData(mapOf("title" to "Scan and go", "body" to "Scan as you shop",
                "adb_deeplink" to "https://www.zalrelio.de/kscan")).build())
        start.settle()
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        start.cover(main)
        start.uncover(main, start.throughSplash(shadowOf(notification.contentIntent).savedIntent))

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
