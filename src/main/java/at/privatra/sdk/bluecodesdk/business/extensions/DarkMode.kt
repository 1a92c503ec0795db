/*
 * Applies the dark-mode settings by setting the app-wide night mode and refreshing the wrapper. It
 * then sends the host config to the main bridge if one exists. getValue and setValue cover
 * forceDarkMode only.
 */
package at.privatra.sdk.bluecodesdk.business.extensions

import androidx.appcompat.app.AppCompatDelegate

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal object DarkMode: ConfigExtension<Boolean> {
    override fun execute() {
        val config = DependencyProvider.settingsRepository.config
        AppCompatDelegate.setDefaultNightMode(
            when {
                config.forceDarkMode -> AppCompatDelegate.MODE_NIGHT_YES
                !config.appSupportsDarkMode -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
        DependencyProvider.wrapper.updateDarkMode()

        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.bridge?.let {
            // The host config is read after updateDarkMode. Without a main bridge this step is
            // skipped.
            NativeJsBridge.setSdkHostConfig(
                it,
                DependencyProvider.wrapper.sdkHostConfig.toJson()
            )
        }
    }

    override fun getValue(): Boolean? {
        return DependencyProvider.settingsRepository.config.forceDarkMode
    }

    override fun setValue(value: Boolean?) {
        // A null value is stored as false, which turns forced dark mode off.
        DependencyProvider.settingsRepository.config.forceDarkMode = value ?: false
    }
}
