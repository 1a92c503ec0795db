/*
 * Declares persisted user settings and flags that callers read and write as properties;
 * pinVerificationEnabled is read-only and derived, and reset clears only part of the state.
 */
package at.privatra.sdk.bluecodesdk.business.user

import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode

interface UserRepository {
    var pinHandlingMode: BCUiPinHandlingMode
    val pinVerificationEnabled: Boolean
    var useBiometrics: Boolean
    var activateBiometricsOngoing: Boolean
    var canPlaySound: Boolean
    var canVibrate: Boolean
    var requestedNotificationPermission: Boolean
    var requestedLocationPermission: Boolean
    var requestedCameraPermission: Boolean

    fun reset()
}
