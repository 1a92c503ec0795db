package com.zalrelio.mpay.data.cryptography

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

import org.androidannotations.annotations.EBean

/*
Encrypt and decrypt data with AES/GCM keys held in the Android keystore.
 */
@EBean
open class CryptographyManager {
    /**
     * Lines numbered 25–141 are in CryptographyManager.kt; the key-usage lines carry the least
     * obvious rules.
     */
    private val tag = CryptographyManager::class.java.simpleName

    private fun deleteSecretKey(keyName: String) {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The AndroidKeyStore must be loaded before use. It takes no stream or password, hence
        // null.
        keyStore.load(null)
        keyStore.deleteEntry(keyName)
    }

    @Synchronized
    private fun getCipher(): Cipher {
        return Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/" +
                "${KeyProperties.BLOCK_MODE_GCM}/" +
                KeyProperties.ENCRYPTION_PADDING_NONE)
    }

    /*
     * Returns the symmetric AES key stored under keyName, generating it if absent.
     */
    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // If Secretkey was previously created for that keyName, then grab and return it.
        (keyStore.getKey(keyName, null) as SecretKey?)?.let {
            return it
        }

        // if you reach here, then a new SecretKey must be generated for that keyName.
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )

        paramsBuilder.apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
            // The key can be used only after the user authenticates, so callers pass the cipher
            // through a biometric prompt before doFinal. On Android, enrolling new biometrics
            // permanently invalidates such a key.
            setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    /*
     * The returned value should never be logged.
     */
    @Synchronized
    open fun decryptData(ciphertext: ByteArray, cipher: Cipher): String? {
        return try {
            cipher.doFinal(ciphertext).getToPreservedString()
        } catch (e: Exception) {
            e.message
            // Any failure yields null, which callers treat as an unusable result.
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /*
     * Encrypts the plaintext with a Cipher that is in ENCRYPT_MODE and returns the encrypted
     * bytes together with the Initialization Vector of that Cipher.
     *
     * The returned value should never be logged.
     */
    @Synchronized
    open fun encryptData(plaintext: String, cipher: Cipher): EncryptedData? {
        return try {
            val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
                .getToPreservedString()
            EncryptedData(ciphertext, cipher.iv.getToPreservedString())
        } catch (e: Exception) {
            e.message
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * This method first gets or generates a SecretKey and then initializes the Cipher with the key
     * in [DECRYPT_MODE][Cipher.DECRYPT_MODE]. If the initialization fails, the key is deleted.
     */
    @Synchronized
    open fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher? {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        try {
            // The IV must be the one read from the cipher at encryption time. The tag length of
            // 128 bits is the GCM authentication tag size.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initializationVector))
            return cipher
        } catch (e: Exception) {
            e.message
            // After deletion, the next encryption creates a fresh key, so anything encrypted under
            // the old key can no longer be decrypted.
            deleteSecretKey(keyName)
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    /**
     * This method first gets or generates a SecretKey and then initializes the Cipher
     * in [ENCRYPT_MODE][Cipher.ENCRYPT_MODE].
     */
    @Synchronized
    open fun getInitializedCipherForEncryption(keyName: String): Cipher {
        val cipher = getCipher()
        val secretKey = getOrCreateSecretKey(keyName)
        try {
            // No IV is supplied here, so the keystore chooses one. encryptData reads it back
            // through cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        } catch (e: KeyPermanentlyInvalidatedException) {
            e.message
            deleteSecretKey(keyName)
            // Only KeyPermanentlyInvalidatedException leads to a new key under the same name. Any
            // other init failure propagates to the caller.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        }
        return cipher
    }
}
