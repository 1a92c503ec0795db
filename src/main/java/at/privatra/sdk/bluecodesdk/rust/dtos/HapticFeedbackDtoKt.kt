/*
 * Turns a haptic feedback type into an Android vibration effect.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import android.os.Build
import android.os.VibrationEffect

import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
fun HapticFeedbackType.toVibrationEffect(defaultVibrationDuration: Long): VibrationEffect {
    // Predefined effects need API 29. Below that, or for DEFAULT (for example STRONG on API 28),
    // it vibrates for defaultVibrationDuration milliseconds at default amplitude.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this != HapticFeedbackType.DEFAULT) {
        val predefinedEffectId = when (this) {
            HapticFeedbackType.SOFT -> VibrationEffect.EFFECT_TICK
            HapticFeedbackType.MODERATE -> VibrationEffect.EFFECT_CLICK
            HapticFeedbackType.STRONG -> VibrationEffect.EFFECT_HEAVY_CLICK
            // This branch only makes the when exhaustive; the guard above keeps DEFAULT out.
            HapticFeedbackType.DEFAULT -> VibrationEffect.EFFECT_CLICK
        }
        VibrationEffect.createPredefined(predefinedEffectId)
    } else {
        val amplitude = VibrationEffect.DEFAULT_AMPLITUDE
        VibrationEffect.createOneShot(defaultVibrationDuration, amplitude)
    }
}
