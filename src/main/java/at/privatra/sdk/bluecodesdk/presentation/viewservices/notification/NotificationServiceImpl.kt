/*
 * Schedules local notifications through WorkManager. scheduleNotification packs the tag, title,
 * message and deep link into work input data and enqueues a one-time request for the nested
 * worker, which later builds and posts the notification. A notification is identified by its tag
 * together with the fixed NOTIFICATION_ID. cancelNotification uses that pair to drop pending work
 * and remove an already posted notification.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.extensions.setDeepLink
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent

import java.util.concurrent.TimeUnit

import org.koin.core.component.inject

class NotificationServiceImpl : NotificationService, KoinComponent {

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "BCUiNotificationServiceChannel"
        private const val NOTIFICATION_ID = 9880
        private const val NOTIFICATION_TAG_INPUT_DATA = "notification_tag"
        private const val NOTIFICATION_TITLE_INPUT_DATA = "notification_title"
        private const val NOTIFICATION_MESSAGE_INPUT_DATA = "notification_message"
        private const val NOTIFICATION_DEEP_LINK_INPUT_DATA = "notification_deep_link"
    }

    override fun scheduleNotification(
        context: Context,
        identifier: String?,
        title: String,
        message: String,
        delay: Int?,
        deepLink: String?
    ) {
        // A null identifier falls back to the string form of NOTIFICATION_ID. The same value
        // serves as the posted notification's tag and as the WorkManager tag, which lets
        // cancelNotification find both.
        val workData = Data.Builder()
            .putString(NOTIFICATION_TAG_INPUT_DATA, identifier ?: NOTIFICATION_ID.toString())
            .putString(NOTIFICATION_TITLE_INPUT_DATA, title)
            .putString(NOTIFICATION_MESSAGE_INPUT_DATA, message)
            .putString(NOTIFICATION_DEEP_LINK_INPUT_DATA, deepLink)
            .build()

        val notificationWorkRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(delay?.toLong() ?: 5000, TimeUnit.MILLISECONDS)
            .setInputData(workData)
            .addTag(identifier ?: NOTIFICATION_ID.toString())
            .build()

        WorkManager.getInstance(context).enqueue(notificationWorkRequest)
    }

    override fun cancelNotification(context: Context, identifier: String) {
        // identifier is a non-null String, so the fallback never applies and callers must pass the
        // same tag that scheduling used.
        WorkManager.getInstance(context).cancelAllWorkByTag(identifier ?: NOTIFICATION_ID.toString())
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
        val notificationManagerCompat = notificationManager as NotificationManager?
        notificationManagerCompat?.cancel(identifier ?: NOTIFICATION_ID.toString(), NOTIFICATION_ID)
    }

    /**
     * Runs when WorkManager executes the request, so it takes all notification content from
     * inputData and gets ProviderRepository through Koin.
     */
    internal class NotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {
        private val providerRepository: ProviderRepository by inject<ProviderRepository>()

        override fun doWork(): Result {
            val tag = inputData.getString(NOTIFICATION_TAG_INPUT_DATA)
            val title = inputData.getString(NOTIFICATION_TITLE_INPUT_DATA)
            val message = inputData.getString(NOTIFICATION_MESSAGE_INPUT_DATA)
            val deepLink = inputData.getString(NOTIFICATION_DEEP_LINK_INPUT_DATA)
            // A missing title or message skips posting, yet the work still returns success, so it
            // is not retried.
            if (title != null && message != null) {
                createChannel()
                val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val builder = NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.bcui_ic_privatra_notification)
                    .setColor(Color.TRANSPARENT)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                // Prefers the intent of the activity held by DependencyProvider and falls back to
                // the app's launch intent. If neither exists, the notification gets no tap action.
                val activity = DependencyProvider.activity?.get() as FragmentActivity?
                val intent = activity?.intent ?: applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName)

                if (intent != null) {
                    // Assigning the flags replaces any flags the intent already had with only
                    // SINGLE_TOP.
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.setDeepLink(deepLink)
                    // Request code 0 with FLAG_UPDATE_CURRENT updates a matching existing
                    // PendingIntent in place instead of creating a separate one.
                    val pending = PendingIntent.getActivity(
                        applicationContext,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    builder.setContentIntent(pending)
                        .setAutoCancel(true)
                }
                // Posting again with the same tag and fixed id replaces the earlier notification
                // for that tag.
                notificationManager.notify(tag, NOTIFICATION_ID, builder.build())
            }
            return Result.success()
        }

        /**
         * Creating a channel whose id already exists only updates its name and description, so
         * running this on every worker run keeps those texts current.
         */
        private fun createChannel() {
            val channel = NotificationChannelCompat.Builder(NOTIFICATION_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName(providerRepository.getString { it.notificationPaymentChannelName })
                .setDescription(providerRepository.getString { it.notificationPaymentChannelDescription })
                .build()
            NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
        }
    }
}
