/*
 * Checks whether notifications are enabled, and otherwise runs a permission flow on an activity
 * using localized strings and a tracker.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import eu.solratec.schwarz.payments.requirements.LocalizedStringProvider;

import kotlin.jvm.functions.Function0;

public interface NotificationPermissionHelper {
    boolean areNotificationsEnabled(NotificationManagerCompat notificationManagerCompat);

    /**
     * Grant, denial and dismissal each get a separate no-argument callback.
     */
    void showPermissionFlow(AppCompatActivity appCompatActivity, LocalizedStringProvider localizedStringProvider, NotificationTracker notificationTracker, Function0 onGranted, Function0 onDenied, Function0 onDismissed);
}
