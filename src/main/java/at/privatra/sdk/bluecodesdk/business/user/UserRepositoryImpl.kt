/*
 * Persists each setting as one SharedPreferences entry. Every setter writes its key with apply(),
 * which commits asynchronously, and every getter reads the preferences directly with a fixed
 * default, so there is no in-memory copy to keep in sync. The PIN mode is stored as an enum
 * ordinal, and pinVerificationEnabled is recomputed from it on each read.
 */
package at.privatra.sdk.bluecodesdk.business.user

import android.content.SharedPreferences
import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode

class UserRepositoryImpl(private val sharedPreferences: SharedPreferences): UserRepository {
    override var pinHandlingMode: BCUiPinHandlingMode
        set(value) {
            // Stores the ordinal, so reordering or inserting BCUiPinHandlingMode constants changes
            // the meaning of values already saved.
            sharedPreferences.edit().putInt(KEY_PIN_HANDLING_MODE, value.ordinal).apply()
        }
        get() {
            // -1 marks a missing entry; getOrNull maps it, or any ordinal past the enum's end, to
            // DEFAULT. For example, a saved 7 reads back as DEFAULT whenever the enum has seven or
            // fewer constants.
            val ordinal = sharedPreferences.getInt(KEY_PIN_HANDLING_MODE, -1)
            return BCUiPinHandlingMode.values().getOrNull(ordinal) ?: BCUiPinHandlingMode.DEFAULT
        }

    override val pinVerificationEnabled: Boolean
        get() = when (pinHandlingMode) {
            BCUiPinHandlingMode.DEFAULT -> true
            else -> false
        }

    override var useBiometrics: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_USE_BIOMETRICS, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_USE_BIOMETRICS, false)

    override var activateBiometricsOngoing: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_BIOMETRICS_PROCESS_ONGOING, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_BIOMETRICS_PROCESS_ONGOING, false)

    /**
     * Unlike the other flags, sound and vibration default to true when never written.
     */
    override var canPlaySound: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_CAN_PLAY_SOUND, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_CAN_PLAY_SOUND, true)

    override var canVibrate: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_CAN_VIBRATE, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_CAN_VIBRATE, true)

    override var requestedNotificationPermission: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_PERMISSION_NOTIFICATION_REQUESTED, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_PERMISSION_NOTIFICATION_REQUESTED, false)

    override var requestedLocationPermission: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_PERMISSION_LOCATION_REQUESTED, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_PERMISSION_LOCATION_REQUESTED, false)

    override var requestedCameraPermission: Boolean
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_PERMISSION_CAMERA_REQUESTED, value).apply()
        }
        get() = sharedPreferences.getBoolean(KEY_PERMISSION_CAMERA_REQUESTED, false)

    override fun reset() {
        // Clears only the two biometrics flags, through their setters so both writes persist; PIN
        // mode, sound, vibration and permission-request flags keep their stored values.
        useBiometrics = false
        activateBiometricsOngoing = false
    }

    companion object {
        /**
         * These strings are the stored key names; renaming one leaves previously saved values
         * unread, and getters fall back to defaults.
         */
        private const val KEY_USE_BIOMETRICS = "useBiometrics"
        private const val KEY_BIOMETRICS_PROCESS_ONGOING = "activateBiometricsOngoing"
        private const val KEY_PIN_HANDLING_MODE = "pinHandlingMode"
        private const val KEY_CAN_PLAY_SOUND = "canPlaySound"
        private const val KEY_CAN_VIBRATE = "canVibrate"
        private const val KEY_PERMISSION_NOTIFICATION_REQUESTED = "permissionNotificationRequested"
        private const val KEY_PERMISSION_LOCATION_REQUESTED = "permissionLocationRequested"
        private const val KEY_PERMISSION_CAMERA_REQUESTED = "permissionCameraRequested"
    }
}
