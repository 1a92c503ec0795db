/*
 * Holds two process-wide settings in a singleton with plain getters and setters: a notifications
 * flag, which starts disabled, and a subscription notification type, which starts as NONE.
 */
package di

import com.zalrelio.contentpartnership.domain.SubscriptionNotificationType

object DisneyPlusSuccessSetup {

    private var notificationsEnabled: Boolean = false
    private var notificationType: SubscriptionNotificationType = SubscriptionNotificationType.NONE

    fun isNotificationsEnabled(): Boolean = notificationsEnabled

    fun getNotificationType(): SubscriptionNotificationType = notificationType

    fun setNotificationsEnabled(enabled: Boolean) {
        notificationsEnabled = enabled
    }

    fun setNotificationType(type: SubscriptionNotificationType) {
        notificationType = type
    }

}
