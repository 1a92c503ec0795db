package com.zalrelio.mpay.data.cryptography

import androidx.biometric.BiometricPrompt

import com.zalrelio.mpay.data.MPayPersistenceManager

import javax.crypto.Cipher

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

/**
 * The encryption and decryption ciphers share this alias. Renaming it orphans any existing key and
 * stored PIN.
 */
private const val MPAY_PIN_SECRET_KEY_NAME = "mpay_pin_secret_key"

fun String.getToPreservedByteArray(): ByteArray {
    return this.toByteArray(Charsets.ISO_8859_1)
}

fun ByteArray.getToPreservedString(): String {
    return String(this, Charsets.ISO_8859_1)
}

/**
 * Helper class to make use of the [CryptographyManager] within the App,
 * hide any crypto implementation specifics from the rest of the App
 */
@EBean
open class MPayPinCryptographyHelper {

    @Bean
    protected lateinit var cryptographyManager: CryptographyManager

    @Bean
    protected lateinit var mPayPersistenceManager: MPayPersistenceManager

    /**
     * Exchange Pin ciphertext for a [String] and return the decrypted String
     */
    @Synchronized
    open fun decryptPin(cryptoObject: BiometricPrompt.CryptoObject?): String? {
        val encryptedPin = mPayPersistenceManager.getMPayBiometricData().encryptedPin?.getToPreservedByteArray()
        val cipher = cryptoObject?.cipher
        return if (encryptedPin != null && cipher != null) {
            // A failed decryption wipes the stored biometric data, so the PIN has to be enrolled
            // again.
            cryptographyManager.decryptData(encryptedPin, cipher) ?: run {
                mPayPersistenceManager.clearBiometricData()
                null
            }
        } else {
            // A missing stored PIN or a missing cipher also wipes the stored data rather than
            // leaving it for a retry.
            mPayPersistenceManager.clearBiometricData()
            null
        }
    }

    /**
     * Encrypt the given String and store it via the [MPayPersistenceManager]
     */
    open fun encryptPin(pin: String, cryptoObject: BiometricPrompt.CryptoObject?): Boolean {
        val cipher = cryptoObject?.cipher
        // A null CryptoObject, a null cipher, a failed encryption or a failed save returns false
        // and saves nothing.
        val encryptedData = cipher?.let { cryptographyManager.encryptData(pin, it) }
        return if (encryptedData == null) {
            false
        } else {
            mPayPersistenceManager.saveBiometricData(encryptedData.ciphertext, encryptedData.initializationVector)
        }
    }

    /**
     * Get Cipher for decrypting the stored PIN; clears the biometric data if none can be created.
     */
    open fun getPinCipherForDecryption(): Cipher? {
        val initializationVector = mPayPersistenceManager.getMPayBiometricData().itializationVector?.getToPreservedByteArray()
        return initializationVector?.let {
            cryptographyManager.getInitializedCipherForDecryption(
                MPAY_PIN_SECRET_KEY_NAME,
                it
            )
        } ?: run {
            mPayPersistenceManager.clearBiometricData()
            null
        }
    }

    /**
     * To store encrypted PIN an cipher is required.
     */
    open fun getPinCipherForEncryption(): Cipher {
        return cryptographyManager.getInitializedCipherForEncryption(MPAY_PIN_SECRET_KEY_NAME)
    }
}
