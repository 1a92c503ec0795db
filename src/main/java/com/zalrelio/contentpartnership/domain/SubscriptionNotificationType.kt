/*
 * Kinds of subscription-change notification, with NONE as the no-notification case.
 */
package com.zalrelio.contentpartnership.domain

enum class SubscriptionNotificationType {
    UPGRADE_ABO_NOTIFICATION,
    DOWNGRADE_ABO_NOTIFICATION,
    CHANGE_PAYMENT_METHOD_NOTIFICATION,
    NONE
}
