/*
 * Callback contract for biometric outcomes, where success may carry a nullable pin string.
 */
package com.zalrelio.common.facade.mpay

interface MPayBiometricAuthCallback {
    fun onAuthenticationSucceeded(pin: String?)
    fun onAuthenticationFailed()
}
