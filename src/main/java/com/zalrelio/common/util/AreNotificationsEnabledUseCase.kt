package com.zalrelio.common.util

/**
 * Whether the user lets the app show notifications.
 */
interface AreNotificationsEnabledUseCase {
    operator fun invoke(): Boolean
}
