/*
 * Turns the web layer's local-notification events into NotificationService calls. A send event
 * schedules a notification from its payload fields, and a cancel event removes one by identifier.
 * handle returns true for these two events and false for any other, which marks them as not
 * handled.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.content.Context
import at.privatra.sdk.bluecodesdk.presentation.viewservices.notification.NotificationService
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

class LocalPushNotificationHandler(
    private val notificationService: NotificationService,
    private val context: Context
) : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        return when (event) {
            is BridgeEvent.SendLocalPushNotification -> {
                with(event.payload) {
                    notificationService.scheduleNotification(
                        context,
                        identifier,
                        title,
                        message,
                        delayMs,
                        deepLink
                    )
                }
                true
            }

            is BridgeEvent.CancelLocalPushNotification -> {
                // Cancellation matches by identifier alone, so it must equal the identifier given
                // when the notification was scheduled.
                notificationService.cancelNotification(context, event.payload.identifier)
                true
            }

            else -> {
                false
            }
        }
    }
}
