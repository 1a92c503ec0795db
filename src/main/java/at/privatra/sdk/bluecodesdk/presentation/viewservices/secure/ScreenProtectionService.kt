package at.privatra.sdk.bluecodesdk.presentation.viewservices.secure

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository

/**
 * A view service that is responsible for enabling screen protection on a Fragment via the
 * following sequence:
 *
 * onResume -> onHiddenChanged + onPause -> onResume -> onHiddenChanged
 *
 * hidden = true -> in onHiddenChanged
 * hidden = false -> after onHiddenChanged
 *
 * There are three scenarios possible:
 *  * Scenario #1: A fragment is opened (forward navigation): onResume, onHiddenChanged (hidden =
 * false)
 *  * Scenario #2: A new fragment is opened on top of an existing fragment: onHiddenChanged (hidden
 * = true) onPause
 *  * Scenario #3: The fragment on top is closed - as #2 is executed after #1 so the order is
 * reverse and we use the sequence to our advantage here: onHiddenChanged (hidden = false), onResume
 *
 * @param hostActivity The host activity
 * @param settingsRepository The settings provider
 */
class ScreenProtectionService(
    private val hostActivity: FragmentActivity,
    private val settingsRepository: SettingsRepository,
) : DefaultLifecycleObserver {
    /**
     * True when FLAG_SECURE was already on the window at the last add; hiding or pausing then
     * leaves the flag in place instead of clearing it.
     */
    private var secureFlagApplied = false

    /** True while FLAG_SECURE is on the window because of this service's own add. */
    private var flagAddedByService = false

    /**
     * To be called from within a Fragments onHiddenChanged callback.
     *
     * @param hidden True if the fragment is hidden, false if it is unhidden.
     */
    fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // In a test environment the window flags are never touched.
            flagAddedByService = false
            if (settingsRepository.isTestEnvironment || secureFlagApplied) return

            // Clear the secure flag to be able to potentially take a screenshot.
            hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            if (settingsRepository.isTestEnvironment) return
            // Read before addFlags, so it reflects the window's state before this call.
            if (!flagAddedByService) secureFlagApplied = (hostActivity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE

            // Set the secure flag. Use of FLAG_SECURE also prevents from screenshots and from
            // displaying the app preview in the overview screen.
            hostActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            flagAddedByService = true
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Same rule as hiding: skip in a test environment, and keep a flag that was present before
        // the last add.
        flagAddedByService = false
        if (settingsRepository.isTestEnvironment || secureFlagApplied) return

        // Clear the secure flag to be able to potentially take a screenshot.
        hostActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (settingsRepository.isTestEnvironment) return
        // Same capture as in onHiddenChanged, and it must also come before addFlags.
        if (!flagAddedByService) secureFlagApplied = (hostActivity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE

        // Set the secure flag. This prevents the app from displaying content in the overview
        // screen and from taking screenshots.
        hostActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        flagAddedByService = true
    }
}
