/*
 * Checks whether app notifications are on and asks the user to turn them on. requestNotifications
 * records the prompt and then branches by API level. On Android 13 and above it goes through the
 * POST_NOTIFICATIONS runtime permission: it does nothing if the permission is granted, shows a
 * rationale dialog, or sends a system request whose answer reaches handlePermissionResult. Below
 * that it shows a fallback dialog. In each dialog, cancel dismisses it and calls
 * notificationCancel, while continue records the tap, opens this app's notification settings and
 * calls notificationContinue.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.requirements.SchwarzPayLiteralsProvider

internal class RequestNotificationsUseCaseImpl : RequestNotificationsUseCase {

    /**
     * Example: notifications enabled with one channel at IMPORTANCE_NONE gives false; with no
     * channels at all, none() is true, so the result is true.
     */
    override fun areNotificationsAllowed(notificationManager: NotificationManagerCompat) =
        when {
            !notificationManager.areNotificationsEnabled() -> false
            // Notifications count as not allowed as soon as any notification channel has been deactivated.
            else -> notificationManager.notificationChannels.none {
                it.importance == NotificationManagerCompat.IMPORTANCE_NONE
            }
        }

    override fun requestNotifications(
        activity: AppCompatActivity,
        schwarzPayLiteralsProvider: SchwarzPayLiteralsProvider,
        tracker: Tracker,
        notificationCancel: () -> Unit,
        notificationContinue: () -> Unit,
        notificationPermissionGranted: () -> Unit
    ) {
        tracker.trackNotificationsPromptShown()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request and go straight to a dialog that links to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission(
                activity,
                tracker,
                schwarzPayLiteralsProvider,
                notificationCancel,
                notificationContinue,
                notificationPermissionGranted
            )
        } else {
            activity.runOnUiThread {
                showFallbackDialog(
                    activity,
                    schwarzPayLiteralsProvider,
                    notificationCancel,
                    tracker,
                    this,
                    notificationContinue
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermission(
        activity: AppCompatActivity,
        tracker: Tracker,
        literalsProvider: SchwarzPayLiteralsProvider,
        notificationCancel: () -> Unit,
        notificationContinue: () -> Unit,
        notificationPermissionGranted: () -> Unit
    ) {

        // The result callback is registered before the when below picks a branch, but only the
        // else branch launches the request; its answer goes to handlePermissionResult.
        val requestPermission = activity.activityResultRegistry.registerOneShot(
            "NotificationsRequested",
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            handlePermissionResult(
                notificationPermissionGranted,
                activity,
                literalsProvider,
                notificationCancel,
                tracker,
                this,
                notificationContinue,
                isGranted
            )
        }

        when {
            // When the permission is already held, no dialog is shown and none of the three
            // callbacks is invoked.
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Notifications are already allowed
            }

            // True after an earlier denial that did not block further prompts; this branch sends
            // the user to settings instead of asking again.
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                activity.runOnUiThread {
                    showRationaleDialog(
                        activity,
                        literalsProvider,
                        notificationCancel,
                        tracker,
                        this,
                        notificationContinue
                    )
                }
            }

            else -> {
                requestPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Each button calls exactly one callback; notificationContinue runs right after startActivity,
     * not when the user comes back from settings.
     */
    private fun showRationaleDialog(
        activity: AppCompatActivity,
        literalsProvider: SchwarzPayLiteralsProvider,
        notificationCancel: () -> Unit,
        tracker: Tracker,
        requestNotificationsUseCase: RequestNotificationsUseCaseImpl,
        notificationContinue: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle(literalsProvider.get("schwarzpay_notificationdialog_title"))
            .setMessage(literalsProvider.get("schwarzpay_notificationdialog_text"))
            .setNegativeButton(literalsProvider.get("schwarzpay_notificationdialog_secondarybutton")) { dialog, _ ->
                dialog.dismiss()
                notificationCancel()
            }
            .setPositiveButton(literalsProvider.get("schwarzpay_notificationdialog_primarybutton")) { _, _ ->
                tracker.trackNotificationsSettingsTap()
                requestNotificationsUseCase.openAppNotificationSettings(activity)
                notificationContinue()
            }
            .show()
    }

    /**
     * Only a grant calls notificationPermissionGranted; a denial shows the denied dialog, so the
     * user can still enable notifications from settings.
     */
    private fun handlePermissionResult(
        notificationPermissionGranted: () -> Unit,
        activity: AppCompatActivity,
        literalsProvider: SchwarzPayLiteralsProvider,
        notificationCancel: () -> Unit,
        tracker: Tracker,
        requestNotificationsUseCase: RequestNotificationsUseCaseImpl,
        notificationContinue: () -> Unit,
        isGranted: Boolean
    ) {
        if (isGranted) {
            notificationPermissionGranted()
        } else {
            activity.runOnUiThread {
                showDeniedDialog(
                    activity,
                    literalsProvider,
                    notificationCancel,
                    tracker,
                    requestNotificationsUseCase,
                    notificationContinue
                )
            }
        }
    }

    private fun showDeniedDialog(
        activity: AppCompatActivity,
        literalsProvider: SchwarzPayLiteralsProvider,
        notificationCancel: () -> Unit,
        tracker: Tracker,
        requestNotificationsUseCase: RequestNotificationsUseCaseImpl,
        notificationContinue: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle(literalsProvider.get("schwarzpay_notificationdialog_title"))
            .setMessage(literalsProvider.get("schwarzpay_notificationdialog_text"))
            .setNegativeButton(literalsProvider.get("schwarzpay_notificationdialog_secondarybutton")) { d, _ ->
                d.dismiss(); notificationCancel()
            }
            .setPositiveButton(literalsProvider.get("schwarzpay_notificationdialog_primarybutton")) { _, _ ->
                tracker.trackNotificationsSettingsTap()
                requestNotificationsUseCase.openAppNotificationSettings(activity)
                notificationContinue()
            }
            .show()
    }

    /**
     * Used below API 33, where there is no runtime permission to ask for, so settings is the only
     * place to turn notifications on.
     */
    private fun showFallbackDialog(
        activity: AppCompatActivity,
        literalsProvider: SchwarzPayLiteralsProvider,
        notificationCancel: () -> Unit,
        tracker: Tracker,
        requestNotificationsUseCase: RequestNotificationsUseCaseImpl,
        notificationContinue: () -> Unit
    ) {
        AlertDialog.Builder(activity)
            .setTitle(literalsProvider.get("schwarzpay_notificationdialog_title"))
            .setMessage(literalsProvider.get("schwarzpay_notificationdialog_text"))
            .setNegativeButton(literalsProvider.get("schwarzpay_notificationdialog_secondarybutton")) { d, _ ->
                d.dismiss(); notificationCancel()
            }
            .setPositiveButton(literalsProvider.get("schwarzpay_notificationdialog_primarybutton")) { _, _ ->
                tracker.trackNotificationsSettingsTap()
                requestNotificationsUseCase.openAppNotificationSettings(activity)
                notificationContinue()
            }
            .show()
    }

    /**
     * EXTRA_APP_PACKAGE selects this app's page within the notification settings; startActivity
     * throws ActivityNotFoundException if no activity handles the intent.
     */
    private fun openAppNotificationSettings(activity: AppCompatActivity) {
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        }
        activity.startActivity(intent)
    }
}
