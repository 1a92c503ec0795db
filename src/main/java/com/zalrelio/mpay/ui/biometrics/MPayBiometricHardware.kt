/*
 * Defines a source-only annotation that groups string constants naming which biometric hardware is
 * present: both, fingerprint, face or none.
 */
package com.zalrelio.mpay.ui.biometrics

/**
 *   This annotation holds possible Biometric hardware statuses
 **/
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
internal annotation class MPayBiometricHardware {
    /**
     * With SOURCE retention the annotation leaves nothing in compiled code, so these const strings
     * carry the values.
     */
    companion object {
        const val HARDWARE_BOTH = "Hardware Both"
        const val HARDWARE_FINGERPRINT = "Hardware Fingerprint"
        const val HARDWARE_FACE = "Hardware Face"
        const val HARDWARE_NONE = "Hardware None"
    }
}
