/*
 * Keeps one process-wide record of whether a subscription notification was shown and of its type,
 * read and written through plain getters and setters.
 */
package notifications

import com.zalrelio.contentpartnership.domain.SubscriptionNotificationType

object SubscriptionNotificationHolder {
    private var notificationShown = false
    /**
     * Reads as NONE until setNotificationType is first called.
     */
    private var notificationType = SubscriptionNotificationType.NONE
    fun isNotificationShown() = notificationShown
    fun getNotificationType() =notificationType
    fun setNotificationShown(shown: Boolean) {
        notificationShown = shown
    }

    fun setNotificationType(type: SubscriptionNotificationType) {
        notificationType = type
    }

}
