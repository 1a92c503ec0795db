/*
 * Declares scheduling and cancelling of notifications, each call taking an Android Context.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.notification

import android.content.Context

interface NotificationService {
    /**
     * Identifier, delay and deep link are optional here.
     */
    fun scheduleNotification(context: Context, identifier: String?, title: String, message: String, delay: Int?, deepLink: String?)
    /**
     * Cancelling requires a non-null identifier.
     */
    fun cancelNotification(context: Context, identifier: String)
}
