package com.zalrelio.zalrelio.testsupport

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.pushnotification.google.FirebasePushService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A push with [title], [body] and the deep link [link] reaches the running app (its Firebase messaging service) and
 * becomes its one notification; the notification shade covers [main], and the notification's tap goes through the
 * splash, whose intent the running main screen gets (singleTask) as it comes to the front again; that intent is returned.
 */
fun AppStart.tapPush(main: MainActivity, link: String, title: String, body: String): Intent {
    Robolectric.buildService(FirebasePushService::class.java).create().get().onMessageReceived(
        RemoteMessage.Builder("app@push").setData(mapOf("title" to title, "body" to body, "adb_deeplink" to link)).build())
    settle()
    val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    cover(main)
    return throughSplash(shadowOf(notification.contentIntent).savedIntent).also { uncover(main, it) }
}
