/*
 * Declares nullable properties for a biometric flag, an encrypted PIN with its vector and a
 * migrated-payment authentication flag; each companion constant spells one property's name as a
 * string.
 */
package com.zalrelio.mpay.data

import com.schwarz.crystalapi.MapSupport

interface IMPayBiometricData : MapSupport {

    companion object {
        const val ENABLED_BIOMETRIC = "enabledBiometric"
        const val ENCRYPTED_PIN = "encryptedPin"
        const val ITIALIZATION_VECTOR = "itializationVector"
        const val HAS_AUTHENTICATED_WITH_MIGRATED_PAYMENT = "hasAuthenticatedWithMigratedPayment"
    }

    /**
     * Every property is nullable, so callers must handle an unset value.
     */
    var encryptedPin: String?

    var itializationVector: String?

    var enabledBiometric: Boolean?

    var hasAuthenticatedWithMigratedPayment: Boolean?
}
