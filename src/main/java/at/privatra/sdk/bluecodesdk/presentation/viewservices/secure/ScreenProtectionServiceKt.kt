@file:JvmName("ScreenProtectionServiceKt")

package at.privatra.sdk.bluecodesdk.presentation.viewservices.secure

import android.app.Dialog
import android.view.WindowManager
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider

/**
 * Enables screen protection on a dialog by setting the FLAG_SECURE window flag.
 * This approach is necessary because modal dialogs are not detected by
 * ScreenProtectionService's lifecycle-based screen protection.
 */
fun Dialog.setScreenProtection() {
    // In a test environment dialogs stay capturable.
    if (DependencyProvider.settingsRepository.isTestEnvironment) return
    // The dialog's window can be null, and then nothing is set.
    window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
