/*
 * Reports whether the user allows notifications for the app by asking NotificationManagerCompat,
 * built from the injected context, on each invocation.
 */
package com.zalrelio.zalrelio.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.zalrelio.common.util.AreNotificationsEnabledUseCase

class AreNotificationsEnabledUseCaseImpl (
    private val context: Context
    ) : AreNotificationsEnabledUseCase{
    override operator fun invoke(): Boolean{
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
