/*
 * Declares a biometric prompt call that returns nothing, so its outcome reaches the caller only
 * through the supplied MPayBiometricAuthCallback.
 */
package com.zalrelio.common.facade.mpay

import android.content.Context
import androidx.fragment.app.Fragment

interface MPayBiometricAuthenticator {
    fun showBiometricPrompt(
        fragment: Fragment,
        context: Context,
        callBack: MPayBiometricAuthCallback,
        forEncryption: Boolean,
        pin: String? = null,
    )
}
