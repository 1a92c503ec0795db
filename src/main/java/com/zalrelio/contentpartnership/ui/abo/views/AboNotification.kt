/*
 * Carries a notification message, its type and an optional title that defaults to null.
 */
package com.zalrelio.contentpartnership.ui.abo.views

data class AboNotification(
    val message: String,
    val title: String? = null,
    val notificationType: NotificationType
)
