/*
 * Reports biometric readiness and the biometric hardware present as fixed display strings. Each
 * method queries the system afresh with the given Context, and no state is kept between calls.
 */
package com.zalrelio.mpay.ui.biometrics

import android.content.Context
import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import org.androidannotations.annotations.EBean

@EBean
open class MPayBiometricsManager {

    open fun getBiometricStatus(context: Context): String {
        // Only strong-class biometrics are checked here, so a device with only weaker sensors gets
        // a non-success code.
        val canAuthenticateValue = BiometricManager.from(context).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )

        // Any code other than success or none-enrolled, such as no hardware or hardware
        // unavailable, maps to "Off".
        return when (canAuthenticateValue) {
            BiometricManager.BIOMETRIC_SUCCESS -> "Active"
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> "Not Enrolled"
            else -> "Off"
        }
    }

    open fun getBiometricHardware(context: Context): String {
        // The fingerprint and face features are checked independently, which gives four outcomes:
        // a device with only the face feature yields "Hardware Face".
        return if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
                "Hardware Both"
            } else {
                "Hardware Fingerprint"
            }
        } else {
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)) {
                "Hardware Face"
            } else {
                "Hardware None"
            }
        }
    }
}
