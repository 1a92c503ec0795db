/*
 * Defines a source-only annotation that groups string constants for the biometric feature's state:
 * active, off or not enrolled.
 */
package com.zalrelio.mpay.ui.biometrics

/**
 *   This annotation holds possible Biometric feature statuses
 **/
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
internal annotation class MPayBiometricStatus {
    /**
     * As const vals, these strings are inlined wherever they are referenced.
     */
    companion object {
        const val BIOMETRIC_STATUS_ACTIVE = "Active"
        const val BIOMETRIC_STATUS_OFF = "Off"
        const val BIOMETRIC_STATUS_NOT_ENROLLED = "Not Enrolled"
    }
}
