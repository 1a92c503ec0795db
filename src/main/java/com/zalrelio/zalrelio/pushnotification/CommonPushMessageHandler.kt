package com.zalrelio.zalrelio.pushnotification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.zalrelio.consentbanner.data.PrivacySettingsManager
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.splash.SplashActivity
import com.zalrelio.mpay.ui.payment.MPaySCAActivity_
import com.zalrelio.network.doAsync
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.StringUtils
import com.zalrelio.util.jacoco.Generated
import com.zalrelio.util.logging.RemoteLogger
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext
import org.androidannotations.annotations.SystemService

@Generated
@EBean(scope = EBean.Scope.Singleton)
open class CommonPushMessageHandler {

    @RootContext protected lateinit var context: Context
    @Bean protected lateinit var remoteLogger: RemoteLogger
    @Bean protected lateinit var privacySettingsManager: PrivacySettingsManager
    @SystemService protected lateinit var notificationManager: NotificationManager

    open fun handlePushMessage(remoteMessage: Any?) {
        try {
            val payload = when (remoteMessage) {
                is RemoteMessage -> {
                    remoteMessage.data
                }
                is com.huawei.hms.push.RemoteMessage -> {
                    remoteMessage.dataOfMap
                }
                else -> null
            }

            payload?.let {
                processPushData(payload)
            }
        } catch (exception: java.lang.Exception) {
            Log.e(TAG, "Failed to handle push message", exception)
        }
    }

    private fun processPushData(pushData: Map<String, String>) {
        // cancel all previous notifications to only display the last one
        if (pushData.isEmpty()) return

        notificationManager.cancelAll()

        val title: String? = pushData[NOTIFICATION_TITLE]
        val body: String? = pushData[NOTIFICATION_BODY]
        var link: String? = pushData[FIREBASE_DEEP_LINK]
        val pushOriginTrackingLink = pushData[MS_DEEP_LINK_WITHOUT_TRACKING]
        val pushTrackingId = pushData[MS_TRACKING_ID]
        val msTracking = privacySettingsManager.msDynamicsPushTracking
        val imageUrl: String? = pushData[MS_MEDIA_URL]

        if (pushOriginTrackingLink != null) link = pushOriginTrackingLink

        val intent = Intent(context, SplashActivity::class.java)
        if (msTracking) {
            if (pushOriginTrackingLink != null) intent.putExtra(MS_TRACKING_LINK, pushOriginTrackingLink)
            if (pushTrackingId != null) intent.putExtra(MS_TRACKING_ID, pushTrackingId)
            if (title != null) intent.putExtra(NOTIFICATION_TITLE, title)
        }

        createNotificationChannels()

        // add the link in the push notification into the intent to open the corresponding screen
        if (StringUtils.isNotBlank(link)) {
            intent.putExtra(DEEP_LINK, link)
        }

        val pushDataBundle = Bundle()
        for (key in pushData.keys) {
            pushDataBundle.putString(key, pushData[key])
        }
        intent.putExtras(pushDataBundle)
        intent.putExtra("Source", "Notification")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        if (imageUrl != null) {
            createNotificationWithMediaImage(body, imageUrl, intent, title)
        } else {
            if (pushDataBundle.containsKey(ZALRELIO_PAY)) {
                processMPayData(pushDataBundle, intent)
            } else {
                createNotification(body, null, intent, title)
            }
        }
    }

    private fun createNotificationWithMediaImage(message: String?, mediaUrl: String, intent: Intent, notificationTitle: String?) {
        doAsync(context, {
            val url = URL(mediaUrl)
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                val input: InputStream = connection.inputStream
                // Convert to bitmap
                input.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        }, { result ->
            if (result is Result.Success) {
                createNotification(message, result.data, intent, notificationTitle)
            }
            if (result is Result.Error) {
                result.error?.let { }
                createNotification(message, null, intent, notificationTitle)
            }

        })
    }

    private fun createNotification(message: String?, image: Bitmap?, intent: Intent, notificationTitle: String?) {
        if (message == null || message.isBlank()) return
        val notificationBuilder = NotificationCompat.Builder(
                context,
                context.getString(R.string.default_notifcation_channel_id)
        )
                .setDefaults(
                        Notification.DEFAULT_ALL
                )
                .setAutoCancel(true)
                .setLargeIcon(image)
                .setSmallIcon(R.drawable.ic_app_notification)
                .setContentTitle(notificationTitle ?: context.getString(R.string.kapp_application_name))
        with(notificationBuilder) {
            val style =
                    image?.let {
                        NotificationCompat.BigPictureStyle()
                                .bigPicture(it)
                                .bigLargeIcon(null as Bitmap?)
                    }
                            ?: NotificationCompat.BigTextStyle()
                                    .bigText(message)
            setStyle(style)
            color = ContextCompat.getColor(context, R.color.kis_red)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentText(message)
        }

        val notification = notificationBuilder
                .setContentIntent(
                        PendingIntent.getActivity(context,
                                System.currentTimeMillis().toInt(),
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                ).build()

        try {
            notificationManager.notify(++notificationId, notification)
        } catch (e: RuntimeException) {
            Log.e(TAG, "Failed to show notification", e)
        } finally {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && image != null && !image.isRecycled) {
                image.recycle()
            }
        }
    }

    private fun processMPayData(pushData: Bundle, intent: Intent) {
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) {
            val requestUrl: String = pushData.getString(ZALRELIO_PAY_URL, "")
            openMPayScreen(requestUrl)
        } else
            createMPayNotification(intent)
    }

    private fun openMPayScreen(requestUrl: String) {
        CoroutineScope(Dispatchers.Default).launch {
            context.startActivity(MPaySCAActivity_.intent(context)
                    .requestUrl(requestUrl)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .get())
        }
    }

    private fun createMPayNotification(intent: Intent) {
        val notificationBuilder = NotificationCompat.Builder(
                context,
                MPAY_CHANNEL_ID
        )
                .setDefaults(
                        Notification.DEFAULT_ALL
                )
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_app_notification)
                .setContentTitle(context.getString(R.string.mpay_push_title))
        with(notificationBuilder) {
            val style = NotificationCompat.BigTextStyle().bigText(context.getString(R.string.mpay_push_message))
            setStyle(style)
            color = ContextCompat.getColor(context, R.color.kis_red)
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setContentText(context.getString(R.string.mpay_push_message))
        }

        val notification = notificationBuilder
                .setContentIntent(
                        PendingIntent.getActivity(context,
                                System.currentTimeMillis().toInt(),
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                ).build()

        try {
            notificationManager.notify(++notificationId, notification)
        } catch (e: java.lang.RuntimeException) {
            Log.e(TAG, "Failed to show notification", e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        // General channel -> IMPORTANCE_DEFAULT
        var channel = NotificationChannel(
                context.getString(
                        R.string.default_notifcation_channel_id
                ),
                GENERAL_CHANNEL,
                NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.enableLights(true)
        channel.lightColor = ContextCompat.getColor(context, R.color.kis_red)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)

        channel = NotificationChannel(
                MPAY_CHANNEL_ID,
                MPAY_CHANNEL,
                NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.lightColor = ContextCompat.getColor(context, R.color.kis_red)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        const val NOTIFICATION_TITLE = "title"
        const val NOTIFICATION_BODY = "body"
        const val DEEP_LINK = "deep_link"
        const val CAMPAIGN_URI: String = "uri"
        const val GENERAL_CHANNEL = "General Channel"
        const val MPAY_CHANNEL = "Mpay Channel"
        const val MPAY_CHANNEL_ID = "mpay_channel"
        const val ZALRELIO_PAY = "Action_ZalrelioPay"
        const val ZALRELIO_PAY_URL = "url"
        @JvmField val GENERAL_CHANNEL_ID = R.string.default_notifcation_channel_id

        const val FIREBASE_DEEP_LINK = "adb_deeplink"

        const val MS_DEEP_LINK_WITHOUT_TRACKING = "originalLink"
        const val MS_TRACKING_LINK = "trackingLink"
        const val MS_TRACKING_ID = "trackingId"
        const val MS_MEDIA_URL = "imageUrl"

        const val MP_URL_PREFIX = "www.shop.example/product/"

        const val MARKETPLACE_HOME = "marketplace_home"

        private var notificationId = 0
        private val TAG = CommonPushMessageHandler::class.java.simpleName
    }
}
