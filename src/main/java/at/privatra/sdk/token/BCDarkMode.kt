package at.privatra.sdk.token

import android.content.Context

/**
 * Helper class for determining if the user preference is set to dark/night mode
 */
object BCDarkMode {

    /**
     * Returns whether or not the user preference is set to dark/night mode.
     *
     * @param context the context
     * @param appSupportsDarkMode whether the app supports dark mode
     * @param forceDarkMode if true always use dark mode, ignores settings and configuration
     * @return true if night mode is enabled in settings
     */
    fun isDarkMode(context: Context, appSupportsDarkMode: Boolean, forceDarkMode: Boolean): Boolean =
        if (forceDarkMode) {
            // forceDarkMode wins over appSupportsDarkMode. Without app support the result is
            // always light, whatever the system says.
            true
        } else if (appSupportsDarkMode) {
            context.isSystemInDarkMode()
        } else {
            false
        }
}
