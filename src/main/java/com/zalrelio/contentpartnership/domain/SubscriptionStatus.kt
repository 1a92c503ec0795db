/*
 * Subscription states, each paired with a lowercase string value written without underscores.
 */
package com.zalrelio.contentpartnership.domain

enum class SubscriptionStatus(val value: String) {
    ACTIVE("active"),
    CANCELED("canceled"),
    SCHEDULED_CANCELED("scheduledcanceled"),
    PENDING("pending"),
    DIRECT_CANCELED("directcanceled"),
    NONE("")
}
