package com.zalrelio.mpay.data

import com.schwarz.crystalapi.MapSupport

/**
 * A choice made by the user regarding MPay: whether the user has skipped using biometric data.
 */
interface IMPayUserBiometricChoiceData : MapSupport {

    companion object {
        const val HAS_USER_SKIPPED_BIOMETRICS = "hasUserSkippedBiometrics"
    }

    /**
     * Null means no choice has been stored yet, which differs from an explicit false.
     */
    var hasUserSkippedBiometrics: Boolean?
}
