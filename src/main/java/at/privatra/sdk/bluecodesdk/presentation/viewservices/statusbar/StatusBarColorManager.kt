package at.privatra.sdk.bluecodesdk.presentation.viewservices.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository

/**
 * A view service responsible for setting the status bar color on the current activity host.
 */
class StatusBarColorManager(
    private val hostActivity: FragmentActivity,
    private val settingsRepository: SettingsRepository,
) : DefaultLifecycleObserver {
    /**
     * Saves the light status bar appearance so it can be restored later.
     */
    private var savedLightStatusBars: Boolean? = null

    /**
     * statusBarColor and navigationBarColor are deprecated on newer APIs, hence the suppression.
     */
    @Suppress("DEPRECATION", "DEPRECATION_ERROR")
    fun isEdgeToEdgeEnabled(activity: Activity): Boolean {
        val window = activity.window
        val decorView = window.decorView

        // On some versions, this still can determine if fitsSystemWindows is not enabled
        // TODO: Figure out on which and figure out if we even care about these
        if (ViewCompat.getFitsSystemWindows(decorView)) return false

        // On pre-targetSDK 35 devices, we cannot rely on non-normative behavior, such as
        // `fitsSystemWindows=true` causing the window to be stripped of the background drawable
        // As such, we simply assume that if the device doesn't draw the background color behind the
        // status and navigation bars, edge-to-edge is enabled
        val isStatusBarTransparent = window.statusBarColor == Color.TRANSPARENT
        val isNavigationBarTransparent = window.navigationBarColor == Color.TRANSPARENT
        // Either bar being transparent counts as edge-to-edge.
        return isStatusBarTransparent || isNavigationBarTransparent
    }

    private fun applyStatusBarColor(color: Int) {
        if (settingsRepository.config.disableStatusBarColorOverride) return
        if (!isEdgeToEdgeEnabled(hostActivity)) {
            hostActivity.window.statusBarColor = color
            return
        }

        // A view keeps only one insets listener, so this replaces any earlier one. The color shows
        // on the next insets dispatch, and the insets are passed on unconsumed.
        if (Build.VERSION.SDK_INT >= 35) {
            // The status bar color can no longer be set directly, so paint the decor view instead
            hostActivity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
                view.setBackgroundColor(color)
                insets
            }
        } else {
            hostActivity.window.statusBarColor = color
        }
    }

    private fun applyStatusBarStyle() {
        if (settingsRepository.config.disableStatusBarColorOverride) return
        val window = hostActivity.window
        // Captured only once, so repeated onStart/onResume calls don't overwrite the original
        // appearance with this manager's own value. It is reset to null after a rollback.
        if (savedLightStatusBars == null) {
            savedLightStatusBars =
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars
        }
        val statusBarColorRes =
            if (settingsRepository.isDarkMode) {
                R.color.privatra_white
            } else {
                R.color.privatra_white_ignore_mode
            }
        applyStatusBarColor(ContextCompat.getColor(hostActivity, statusBarColorRes))
        // Light appearance (dark icons) outside dark mode, and dark appearance in dark mode.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = !settingsRepository.isDarkMode
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (settingsRepository.config.disableStatusBarColorOverride) return
        // Without a rollbackColor nothing is restored, and the saved appearance is kept for a
        // later rollback.
        rollbackColor?.let {
            applyStatusBarColor(it)
            savedLightStatusBars?.let { isLightStatusBars ->
                val window = hostActivity.window
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars = isLightStatusBars
            }
            // Cleared so the next apply captures the appearance current at that time.
            savedLightStatusBars = null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        applyStatusBarStyle()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Applied on both start and resume. Repeating it is harmless because the original
        // appearance is saved only once.
        applyStatusBarStyle()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (settingsRepository.config.disableStatusBarColorOverride) return
        rollbackColor?.let {
            applyStatusBarColor(it)
            savedLightStatusBars?.let { isLightStatusBars ->
                val window = hostActivity.window
                WindowCompat.getInsetsController(window, window.decorView)
                    .isAppearanceLightStatusBars = isLightStatusBars
            }
            savedLightStatusBars = null
        }
    }

    /**
     * Shared by every instance, and null means pause and stop restore nothing.
     */
    companion object {
        /** The status bar color restored when the host is paused or stopped. */
        var rollbackColor: Int? = null
    }
}
