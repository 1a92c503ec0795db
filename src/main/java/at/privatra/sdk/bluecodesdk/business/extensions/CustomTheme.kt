/*
 * Stores an optional custom theme in the shared config and sends it to the main JS bridge on the
 * main coroutine scope. execute reads the value only when the coroutine runs, so setValue should
 * come first for the new theme to be sent.
 */
package at.privatra.sdk.bluecodesdk.business.extensions

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiCustomTheme
import at.privatra.sdk.bluecodesdk.public_.models.toDto
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

import kotlinx.coroutines.launch

internal object CustomTheme: ConfigExtension<BCUiCustomTheme?> {
    override fun execute() {
        DependencyProvider.mainCoroutineScope.launch {
            val bridge = DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.bridge
            // Without a main bridge nothing is sent, and the theme stays only in the config.
            if (bridge == null) return@launch

            val customTheme = getValue()

            if (customTheme == null)
                NativeJsBridge.setCustomTheme(bridge, "{}")
            else {
                // A theme whose conversion gives null is sent as an empty JSON object, the same as
                // no theme.
                NativeJsBridge.setCustomTheme(bridge, customTheme.toDto(DependencyProvider.context)?.toJson() ?: "{}")
            }
        }
    }

    override fun getValue(): BCUiCustomTheme? {
        return DependencyProvider.settingsRepository.config.customTheme
    }

    override fun setValue(value: BCUiCustomTheme?) {
        DependencyProvider.settingsRepository.config.customTheme = value
    }

}
