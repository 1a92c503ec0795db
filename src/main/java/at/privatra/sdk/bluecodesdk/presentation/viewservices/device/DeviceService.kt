package at.privatra.sdk.bluecodesdk.presentation.viewservices.device

import at.privatra.sdk.bluecodesdk.rust.dtos.HapticFeedbackType

/**
 * Device feedback for the SDK's screens: a sound by its name and a vibration of a feedback type,
 * each only when the user allows it.
 */
interface DeviceService {
    fun playSound(soundFileName: String)
    fun vibrate(hapticFeedbackType: HapticFeedbackType)
}
