package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider

/**
 * Asks the user to allow notifications, through the runtime permission on newer Android or a
 * dialog leading to settings.
 */
internal interface RequestNotificationsUseCase {

    /**
     * @param notificationCancel executed on "Cancel" button.
     * @param notificationContinue executed when the notification preference screen has been opened after user tapped "Continue"
     * @param notificationPermissionGranted executed right after the permission was granted by the user AND only if permission wasn't previously granted.
     */
    fun requestNotifications(
        activity: AppCompatActivity,
        schwarzPayLiteralsProvider: SchwarzPayLiteralsProvider,
        tracker: Tracker,
        notificationCancel: () -> Unit,
        notificationContinue: () -> Unit,
        notificationPermissionGranted: () -> Unit
    )

    /**
     * True only when notifications are enabled and no channel is switched off.
     */
    fun areNotificationsAllowed(
        notificationManager: NotificationManagerCompat
    ): Boolean
}
