package com.zalrelio.mss

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.mss.MssStart.mssBackEnd
import com.zalrelio.mss.MssStart.selfScanningMain
import com.zalrelio.mss.MssStart.shown
import com.zalrelio.mss.MssStart.text
import com.zalrelio.mss.ui.entry.MSSConfirmStoreFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeLegacyNavigationActivity
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Self-scanning from its push: Anna, a loyalty customer whose home store offers self-scanning, gets the push whose
 * link names the trip (`kscan`); its notification's tap goes through the splash to the running main screen, whose
 * notification consumer's K-Scan case (the classic trip: no K-Scan DZ) starts the self-scanning host
 * (HomeLegacyNavigationActivity) with the entry flow, whose first screen is the store check of her home store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MssPushStartTest {

    @Test
    fun theSelfScanningPushOpensTheTripsStoreCheck() = AppStart().use { start ->
        mssBackEnd()
        val main = start.selfScanningMain()
        // what the main screen started on its way there is done with
        while (shadowOf(main).nextStartedActivity != null) Unit

        Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@push").setData(mapOf("title" to "Scan and go", "body" to "Scan as you shop",
                "adb_deeplink" to "https://www.zalrelio.de/kscan")).build())
        start.settle()
        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        start.cover(main)
        start.uncover(main, start.throughSplash(shadowOf(notification.contentIntent).savedIntent))

        val host = start.open<HomeLegacyNavigationActivity>(start.next(main))
        val check = start.shown<MSSConfirmStoreFragment>(host)
        start.save(host, "mss-push")
        assertEquals("Rathausstrasse 1\n74172 Neckarsulm", check.requireView().text(R.id.text_store_address))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
