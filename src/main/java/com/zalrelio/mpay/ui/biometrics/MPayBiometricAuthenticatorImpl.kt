/*
 * Shows a strong-biometric prompt tied to a PIN cipher. When the user authenticates, it either
 * encrypts the supplied PIN with the unlocked cipher or decrypts the stored PIN, and reports the
 * outcome to the caller's callback. showBiometricPrompt stores the callback, mode and PIN in
 * fields that the shared authenticationCallback reads later. A second call made before the first
 * prompt finishes therefore replaces the values the first prompt will use. The cipher is fetched
 * before the prompt is shown, and a missing cipher fails the request at once.
 */
package com.zalrelio.mpay.ui.biometrics

import android.content.Context
import android.util.Log

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.mpay.MPayBiometricAuthCallback
import com.zalrelio.common.facade.mpay.MPayBiometricAuthenticator
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mpay.R
import com.zalrelio.mpay.data.cryptography.MPayPinCryptographyHelper

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class MPayBiometricAuthenticatorImpl : MPayBiometricAuthenticator {

    private val tag = MPayBiometricAuthenticatorImpl::class.java.simpleName

    /**
     * Written by showBiometricPrompt and read by authenticationCallback when the prompt completes;
     * they hold the state of the most recent request.
     */
    private var callBack: MPayBiometricAuthCallback? = null
    private var forEncryption = false
    private var pin: String? = null

    @Bean
    internal lateinit var mPayPinCryptographyHelper: MPayPinCryptographyHelper

    @Bean
    internal lateinit var featuresManager: FeaturesManager

    private val authenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            // BiometricPrompt reports cancellation, including a tap on the negative button, as an
            // error. The caller therefore sees every abort as a failure.
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(tag, "MPay authentication aborted")
                callBack?.onAuthenticationFailed()
            }

            // A single unrecognised attempt leaves the prompt open for another try, so the caller
            // is not told.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(tag, "MPay authentication failed")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Log.d(tag, "MPay authentication success")
                if (forEncryption) {
                    // With a null pin nothing is encrypted and the caller's callback is never
                    // invoked. A PIN that could not be stored is reported as a failure.
                    pin?.let {
                        if (mPayPinCryptographyHelper.encryptPin(it, result.cryptoObject)) {
                            callBack?.onAuthenticationSucceeded(null)
                        } else {
                            callBack?.onAuthenticationFailed()
                        }
                    }
                } else {
                    // A null result from decryptPin means the stored PIN could not be recovered
                    // and is reported as a failure. Otherwise the decrypted PIN is passed on to
                    // the caller.
                    mPayPinCryptographyHelper.decryptPin(result.cryptoObject)
                        .also {
                            if (it == null) {
                                callBack?.onAuthenticationFailed()
                            } else {
                                callBack?.onAuthenticationSucceeded(it)
                            }
                        }
                }
            }
        }

    /**
     * Returns null when the title, subtitle or cancel text is empty, while an empty description is
     * accepted. A negative button is required because only BIOMETRIC_STRONG is allowed, with no
     * device-credential fallback. Confirmation is required so that passive modalities such as face
     * still need an explicit tap.
     */
    private fun createPromptInfo(context: Context) =
        context.run {
            val title = getString(R.string.mpay_biometric_migration_prompt_title)
            val subtitle = getString(R.string.mpay_biometric_migration_prompt_subtitle)
            val description = getString(R.string.mpay_biometric_migration_prompt_description)
            val cancel = getString(R.string.mpay_biometric_prompt_cancel_button)
            if (title.isNotEmpty() && subtitle.isNotEmpty() && cancel.isNotEmpty()) {
                val tmpPromptInfo = BiometricPrompt.PromptInfo.Builder()
                tmpPromptInfo.setAllowedAuthenticators(BIOMETRIC_STRONG)
                tmpPromptInfo.setTitle(title)
                tmpPromptInfo.setDescription(description)

                tmpPromptInfo.setSubtitle(subtitle)
                tmpPromptInfo.setNegativeButtonText(cancel)
                tmpPromptInfo.setConfirmationRequired(true)

                tmpPromptInfo.build()
            } else {
                null
            }
        }

    override fun showBiometricPrompt(
        fragment: Fragment,
        context: Context,
        callBack: MPayBiometricAuthCallback,
        forEncryption: Boolean,
        pin: String?
    ) {
        this.callBack = callBack
        this.forEncryption = forEncryption
        this.pin = pin
        // A new prompt is built on each call, and the main executor delivers its callbacks on the
        // UI thread.
        val tmpBiometricPrompt =
            BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), authenticationCallback)
        mPayPinCryptographyHelper.run {
            // The mode picks the cipher. Encryption needs a cipher for storing a new PIN, and
            // decryption needs one for reading the stored PIN.
            val cipher = if (forEncryption) getPinCipherForEncryption() else getPinCipherForDecryption()
            if (cipher == null) {
                callBack.onAuthenticationFailed()
            } else {
                val promptInfo = createPromptInfo(context)

                // If createPromptInfo returns null, no prompt appears and the callback is never
                // invoked.
                promptInfo?.let { tmpBiometricPrompt.authenticate(it, BiometricPrompt.CryptoObject(cipher)) }
            }
        }
    }
}
