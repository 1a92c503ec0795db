/*
 * Defines two notification kinds: cancellation and payment option update.
 */
package com.zalrelio.contentpartnership.ui.abo.views

enum class NotificationType {
    CANCELLATION,
    PAYMENT_OPTION_UPDATE
}
