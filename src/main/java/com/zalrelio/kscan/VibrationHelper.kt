/*
 * Plays one-shot vibrations at three preset strengths. It picks the device vibrator through
 * `VibratorManager` on Android 12 (API 31) and newer, and through the deprecated vibrator service
 * on older versions.
 */
package com.zalrelio.kscan

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class VibrationHelper @Inject constructor(
    @ApplicationContext context: Context,
) {

    /**
     * `amplitude` is on the 1–255 scale that `VibrationEffect` takes, and `duration` is in
     * milliseconds. For example, `Attention` runs at about half strength for 600 ms.
     */
    sealed class VibrationType(
        val amplitude: Int,
        val duration: Long,
    ) {
        class Error : VibrationType(255, 800L)

        class Attention : VibrationType(128, 600L)

        class Success : VibrationType(255, 200L)
    }

    private val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("deprecation")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrate(type: VibrationType) {
        // On devices without vibration hardware, the call does nothing and raises no error.
        if (vibrator.hasVibrator()) {
            val vibrationEffect = VibrationEffect.createOneShot(type.duration, type.amplitude)
            vibrator.vibrate(vibrationEffect)
        }
    }
}
