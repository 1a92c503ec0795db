/*
 * Lifecycle observer that, when auto-brightness is enabled, calls setBrightnessToMax on the
 * activity window at resume and resetBrightness at pause.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.brightness

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository

internal class ScreenBrightnessService(
    val fragment: Fragment,
    val settingsRepository: SettingsRepository
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The setting is read on each event, so a change takes effect at the next pause or resume.
        if (!settingsRepository.config.enableAutoBrightness) return

        resetBrightness(fragment.requireActivity().window)
    }

    override fun onResume(owner: LifecycleOwner) {
        // A hidden fragment skips both the super call and the brightness change.
        if (fragment.isHidden) return
        super.onResume(owner)

        if (!settingsRepository.config.enableAutoBrightness) return

        setBrightnessToMax(fragment.requireActivity().window)
    }
}
