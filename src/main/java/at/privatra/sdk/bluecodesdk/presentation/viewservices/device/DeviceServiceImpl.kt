/*
 * Plays bundled sound assets and vibrates the device, each only when the matching user-repository
 * flag allows it. playSound maps a name to an asset through SoundType and prepares a MediaPlayer
 * asynchronously. It takes transient audio focus once the player is prepared, then gives focus
 * back and releases the player on completion. vibrate picks the vibrator service by API level and
 * sends an effect built from the feedback type. All instances share the single focus request held
 * in the companion object.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.device

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationAttributes
import android.os.Vibrator
import android.os.VibratorManager
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.rust.dtos.HapticFeedbackType
import at.privatra.sdk.bluecodesdk.rust.dtos.toVibrationEffect
import java.io.IOException
import java.util.Locale
import timber.log.Timber

class DeviceServiceImpl(
    private val context: Context,
    private val userRepository: UserRepository,
) : DeviceService {
    /**
     * Holds the names that playSound accepts; the caller's name must equal a constant after
     * upper-casing.
     */
    enum class SoundType(val soundFileName: String) {
        YES("sounds/Blue_Code_Beep_YES.wav"),
        NO("sounds/Blue_Code_Beep_NO.wav"),
        NOTIFICATION("sounds/Blue_Code_Beep_NOTIFICATION.mp3"),
    }

    override fun playSound(soundFileName: String) {
        if (userRepository.canPlaySound) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            val mediaPlayer = MediaPlayer()
            // Focus is requested only when the player is ready, so a failed prepare never takes
            // focus.
            mediaPlayer.setOnPreparedListener { player ->
                focusRequest?.let { audioManager?.requestAudioFocus(it) }
                player.start()
            }
            // Returning false makes MediaPlayer also call the completion listener, which abandons
            // focus and releases the reset player.
            mediaPlayer.setOnErrorListener { player, _, _ ->
                player.reset()
                false
            }
            mediaPlayer.setOnCompletionListener { player ->
                focusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
                player.release()
            }
            try {
                val afd = context.assets.openFd(
                    SoundType.valueOf(soundFileName.uppercase(Locale.ROOT)).soundFileName,
                )
                mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
                // prepareAsync returns at once, and playback starts from the prepared listener.
                mediaPlayer.prepareAsync()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * The same object must be passed to both requestAudioFocus and abandonAudioFocusRequest,
         * so it is built once and shared.
         */
        private var focusRequest: AudioFocusRequest? =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build(),
                )
                .build()
    }

    @SuppressLint("MissingPermission")
    override fun vibrate(hapticFeedbackType: HapticFeedbackType) {
        if (userRepository.canVibrate) {
            // VibratorManager exists only from API 31 (S), so older versions read the Vibrator
            // service directly; a missing service gives null.
            val manager: Vibrator? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                    vibratorManager?.defaultVibrator
                } else {
                    context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                }

            // A null manager compares unequal to true, so vibration is skipped.
            if (manager?.hasVibrator() == true) {
                // The overload that takes VibrationAttributes exists only from API 33.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    manager.vibrate(
                        hapticFeedbackType.toVibrationEffect(400L),
                        VibrationAttributes.createForUsage(VibrationAttributes.USAGE_HARDWARE_FEEDBACK),
                    )
                } else {
                    @Suppress("DEPRECATION")
                    manager.vibrate(hapticFeedbackType.toVibrationEffect(400L))
                }
            }
        }
    }
}
