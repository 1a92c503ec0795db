/*
 * Both tests push a Firebase data message straight into the messaging service and read the outcome
 * from Robolectric's shadow NotificationManager. Before the service is built, Couchbase Lite is
 * initialized and both persistence configs get their connectors. The first test reads the
 * notification at once and follows its content PendingIntent to the intent a tap would start. The
 * second test sends an image address that cannot be reached, so its notification may arrive later;
 * it polls the main looper until the notification is there or ten seconds pass.
 */
package com.zalrelio.zalrelio.pushnotification

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import com.zalrelio.zalrelio.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * A push message as Firebase hands it to the manifest's messaging service: the common push handler shows it as a
 * notification whose tap opens the splash screen with the message's link (the notification consumer reads it there).
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun aPushMessageIsShownAndItsTapOpensTheSplashScreenWithItsLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf(
            "title" to "Weekend offers", "body" to "Half price on all fruit",
            "adb_deeplink" to "https://www.shop.example/offers")).build())

        // single() fails when no notification, or more than one, was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Weekend offers", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Half price on all fruit", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The shadow's saved intent is the one the notification's tap would send.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        // The message's adb_deeplink value comes back under the handler's DEEP_LINK extra key.
        assertEquals("https://www.shop.example/offers", opens.getStringExtra(CommonPushMessageHandler.DEEP_LINK))
    }

    @Test
    fun aPushWhoseImageCannotBeLoadedIsShownWithItsText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        // nothing answers at the image's address
        service.onMessageReceived(RemoteMessage.Builder("app@push").setData(mapOf(
            "title" to "Weekend offers", "body" to "Half price on all fruit",
            "imageUrl" to "http://127.0.0.1:9/offers.png")).build())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Ten-second limit. Each round runs the main looper's queued work and then sleeps 20 ms,
        // so work on other threads can post the notification.
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // When the limit passes with nothing posted, single() fails here.
        val shown = notifications.allNotifications.single()
        assertEquals("Half price on all fruit", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
