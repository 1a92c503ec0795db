/*
 * Drives the notification-permission flow for a given activity and reports the outcome through the
 * three callbacks passed in. It first reports the prompt to the tracker. On Android 13 and later
 * it checks POST_NOTIFICATIONS and then either shows a rationale dialog or launches the system
 * permission request, which falls back to a settings dialog if the user denies it. Older versions
 * get a dialog straight away. All three dialogs use the same localized texts; only their button
 * handlers differ, and each handler pair follows the same cancel or continue pattern.
 * areNotificationsEnabled is a separate check that also treats a single blocked channel as
 * disabled.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.Manifest
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider

class NotificationPermissionHandler : NotificationPermissionHelper {
    override fun showPermissionFlow(
        activity: AppCompatActivity,
        schwarzPayLiteralsProvider: LocalizedStringProvider,
        tracker: NotificationTracker,
        notificationCancel: () -> Unit,
        notificationContinue: () -> Unit,
        notificationPermissionGranted: () -> Unit
    ) {
        // This runs before any version or permission check, so the prompt is tracked even when the
        // permission is already granted and nothing is shown.
        tracker.trackPromptShown()

        // These local functions match the DialogInterface.OnClickListener shape, so they can be
        // passed as function references to the dialog buttons. Cancel dismisses the dialog and
        // calls notificationCancel. Continue records acceptance, opens the app's notification
        // settings and then calls notificationContinue.
        fun handleRationaleCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            notificationCancel.invoke()
        }

        fun handleRationaleContinue(dialog: DialogInterface, which: Int) {
            tracker.trackAccepted()
            openNotificationSettings(activity)
            notificationContinue.invoke()
        }

        fun handleSettingsCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            notificationCancel.invoke()
        }

        fun handleSettingsContinue(dialog: DialogInterface, which: Int) {
            tracker.trackAccepted()
            openNotificationSettings(activity)
            notificationContinue.invoke()
        }

        fun handlePreTiramisuCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            notificationCancel.invoke()
        }

        fun handlePreTiramisuContinue(dialog: DialogInterface, which: Int) {
            tracker.trackAccepted()
            openNotificationSettings(activity)
            notificationContinue.invoke()
        }

        // This dialog is shown only after the system permission request came back as not granted.
        fun showSettingsDialog() {
            AlertDialog.Builder(activity)
                .setTitle(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_title"))
                .setMessage(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_text"))
                .setNegativeButton(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_secondarybutton"), ::handleSettingsCancel)
                .setPositiveButton(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_primarybutton"), ::handleSettingsContinue)
                .show()
        }

        fun showRationaleDialog() {
            AlertDialog.Builder(activity)
                .setTitle(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_title"))
                .setMessage(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_text"))
                .setNegativeButton(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_secondarybutton"), ::handleRationaleCancel)
                .setPositiveButton(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_primarybutton"), ::handleRationaleContinue)
                .show()
        }

        fun showPreTiramisuDialog() {
            AlertDialog.Builder(activity)
                .setTitle(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_title"))
                .setMessage(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_text"))
                .setNegativeButton(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_secondarybutton"), ::handlePreTiramisuCancel)
                .setPositiveButton(schwarzPayLiteralsProvider.get("schwarzpay_notificationdialog_primarybutton"), ::handlePreTiramisuContinue)
                .show()
        }

        // Android has a runtime POST_NOTIFICATIONS permission only from API 33 (Tiramisu). Below
        // that there is nothing to request, so the dialog leads directly to settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher is registered on the registry with a fixed key rather than through
            // registerForActivityResult. That lets it be created at this point, after the activity
            // has already started.
            val requestNotificationPermissionLauncher = activity.activityResultRegistry.register(
                "NotificationsRequested", ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (!isGranted) {
                    // The callback does not show the dialog directly; it posts it to the UI thread
                    // with runOnUiThread.
                    activity.runOnUiThread { showSettingsDialog() }
                } else {
                    notificationPermissionGranted()
                }
            }

            // If the permission is already granted, this branch is skipped, and no dialog is shown
            // and no callback is invoked.
            if (ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The rationale flag is true after an earlier denial. On a first request, or after
                // the user chose not to be asked again, the system request is launched instead. If
                // the system suppresses that request, the callback receives false and the settings
                // dialog follows.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity, Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    activity.runOnUiThread { showRationaleDialog() }
                } else {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            activity.runOnUiThread { showPreTiramisuDialog() }
        }
    }

    /**
     * The intent uses the raw action and extra strings for the app notification settings screen,
     * keyed by this app's package name.
     */
    private fun openNotificationSettings(activity: AppCompatActivity) {
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        }
        activity.startActivity(intent)
    }

    override fun areNotificationsEnabled(notificationManager: NotificationManagerCompat): Boolean {
        // A single blocked channel counts as notifications being disabled
        return if (notificationManager.areNotificationsEnabled()) {
            // Example: if notifications are on and the channels have importances [DEFAULT, NONE],
            // the result is false. If notifications are on and there are no channels, none()
            // returns true.
            notificationManager.notificationChannels.none { it.importance == NotificationManager.IMPORTANCE_NONE }
        } else false
    }
}
