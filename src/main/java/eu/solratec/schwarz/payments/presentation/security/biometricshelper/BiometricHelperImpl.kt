/*
 * Protects a secret with biometric authentication. An AES/CBC key in the Android keystore can only
 * be used after the user authenticates, and a BiometricPrompt unlocks a cipher built on that key.
 * The Base64 ciphertext and IV are saved through the write-key use case. initialize must run
 * before isBiometricAvailable, encrypt or decrypt, because it sets up the keystore and the
 * biometric manager. encrypt and decrypt build a prompt for the given activity or fragment and
 * pass it a CryptoObject; the prompt callback then runs doFinal and reports a Result to
 * onResponse. decrypt first moves any stored plaintext legacy PIN into encrypted storage instead
 * of decrypting.
 */
package eu.solratec.schwarz.payments.presentation.security.biometricshelper

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import eu.solratec.schwarz.payments.internalrequirements.InternalReadKeyUseCase
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.InternalWriteKeyUseCase
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper.BiometricsExceptions
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper.Origin
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

internal class BiometricHelperImpl(
    private val readKeyUseCase: InternalReadKeyUseCase,
    private val writeKeyUseCase: InternalWriteKeyUseCase,
    private val literalsProvider: InternalSchwarzPayLiteralsProvider,
    private val tracker: BiometricHelperTracker,
) : BiometricHelper {
    /**
     * Stays null when loading the keystore in initialize throws; isBiometricAvailable then returns
     * false and loadSecretKey throws.
     */
    private var keyStore: KeyStore? = null
    /**
     * Set only by initialize. Calling isBiometricAvailable earlier throws
     * UninitializedPropertyAccessException, which encrypt and decrypt catch and report as a failed
     * Result.
     */
    private lateinit var biometricManager: BiometricManager
    /**
     * Lets the decrypt callback report at most one error per prompt. authenticateForDecryption
     * clears it before each prompt; the encrypt callback never reads it.
     */
    private var errorReported: Boolean = false
    /**
     * The prompt last shown, so cancelAuthentication can dismiss it.
     */
    private var currentPrompt: BiometricPrompt? = null
    /**
     * Must match the block mode and padding the key is generated with in generateSecretKey,
     * because a keystore key only accepts the modes and paddings it was authorised for.
     */
    private val cipherTransformation =
        KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_CBC + "/" +
                KeyProperties.ENCRYPTION_PADDING_PKCS7

    override fun initialize(context: Context) {
        // Failures are swallowed here, so initialize never throws for the keystore; the missing
        // keystore only shows up later through isBiometricAvailable.
        runCatching {
            keyStore = KeyStore.getInstance(KEYSTORE_NAME).apply {
                load(null)
            }
        }
        biometricManager = BiometricManager.from(context)
    }

    /**
     * Blank values count as absent because the clear methods write empty strings rather than
     * removing entries. The IV is not checked.
     */
    override fun hasStoredData(): Boolean =
        readLegacyPin().isNotBlank() || readStoredEncryptedData().isNotBlank()

    /**
     * Only the stored values are cleared. The keystore key stays, so the next encrypt reuses it.
     */
    override fun clearStoredData() {
        clearLegacyPin()
        clearEncryptedData()
    }

    /**
     * All three conditions must hold: strong biometrics ready to use, a loaded keystore, and a
     * generator that accepts a spec requiring user authentication.
     */
    override fun isBiometricAvailable(): Boolean {
        val canAuthenticate =
            biometricManager.canAuthenticate(ALLOWED_AUTHENTICATION_FLAGS) == BiometricManager.BIOMETRIC_SUCCESS
        val canCreateKey = canCreateUserAuthKey()
        val hasKeyStore = keyStore != null
        return canAuthenticate && hasKeyStore && canCreateKey
    }

    override fun encrypt(
        screen: String,
        activity: FragmentActivity?,
        fragment: Fragment?,
        dataToEncrypt: ByteArray,
        bioInfo: BiometricPromptInfo?,
        onResponse: (Result<ByteArray>) -> Unit,
    ) {
        runCatching {
            // A failed check throws, and the runCatching below turns the exception into a failed
            // Result before any prompt is shown.
            if (!isBiometricAvailable()) throw BiometricsExceptions.DeviceUnableToBiometrics
            if (!canCreateUserAuthKey()) throw BiometricsExceptions.UnsecureDevice
            // When both are given, createOrigin picks the activity.
            if (activity == null && fragment == null) {
                throw IllegalStateException("At least one of activity or fragment should not be null")
            }
            // An existing usable key is reused, so data encrypted earlier stays readable if this
            // prompt fails. A new key is generated only when none can be used.
            val cipher = runCatching { createEncryptCipher(loadSecretKey()) }
                .getOrElse { createEncryptCipher(generateSecretKey()) }
            val origin = createOrigin(activity, fragment)
            // A null bioInfo falls back to the activation texts from the literals provider.
            val biometricPromptInfo = (bioInfo ?: defaultEncryptPromptInfo()).buildPromptInfo()
            val callback = createEncryptingCallback(dataToEncrypt, onResponse)
            val prompt = createPromptForOrigin(origin, callback)
            tracker.trackScreenView(screen)
            // Stored before authenticate so that cancelAuthentication can reach this prompt while
            // it is showing.
            currentPrompt = prompt
            // The cipher is initialised but cannot finish until the user authenticates. doFinal
            // therefore runs only in the success callback, using the cipher the prompt returns.
            prompt.authenticate(biometricPromptInfo, CryptoObject(cipher))
        }.onFailure { onResponse.invoke(Result.failure(it)) }
    }

    /**
     * Reports the decrypted bytes, or during a migration the legacy PIN bytes. Exceptions thrown
     * while preparing the prompt reach onResponse as failures, and no prompt is shown.
     */
    override fun decrypt(
        screen: String,
        activity: FragmentActivity?,
        fragment: Fragment?,
        bioInfo: BiometricPromptInfo?,
        onResponse: (Result<ByteArray>) -> Unit,
    ) {
        runCatching {
            if (!isBiometricAvailable()) throw BiometricsExceptions.DeviceUnableToBiometrics
            if (!canCreateUserAuthKey()) throw BiometricsExceptions.UnsecureDevice
            if (activity == null && fragment == null) {
                throw IllegalStateException("At least one of activity or fragment should not be null")
            }
            val origin = createOrigin(activity, fragment)
            val legacyPin = readLegacyPin()
            val biometricPromptInfo = (bioInfo ?: defaultDecryptPromptInfo()).buildPromptInfo()
            // A blank legacy PIN means there is nothing to migrate. Otherwise the PIN is encrypted
            // instead of decrypting, and onResponse receives the PIN bytes once they are stored.
            if (legacyPin.isBlank()) {
                authenticateForDecryption(screen, biometricPromptInfo, origin, onResponse)
            } else {
                migrateLegacyPin(screen, activity, fragment, bioInfo, legacyPin, onResponse)
            }
        }.onFailure { onResponse.invoke(Result.failure(it)) }
    }

    /**
     * Reads the ciphertext, then the key, then the IV before showing the prompt. A missing item
     * throws IllegalStateException or IllegalArgumentException, which decrypt reports through
     * onResponse.
     */
    private fun authenticateForDecryption(
        screen: String,
        biometricPromptInfo: BiometricPrompt.PromptInfo,
        origin: Origin,
        onResponse: (Result<ByteArray>) -> Unit,
    ) {
        val encryptedData = readEncryptedBytes()
        val secretKey = loadSecretKey()
        val iv = readInitializationVector()
        val cipher = createDecryptCipher(secretKey, iv)
        val callback = createDecryptCallback(encryptedData, onResponse)
        val prompt = createPrompt(origin, callback)
        // Reset before each decrypt prompt, so an error from an earlier prompt does not silence
        // this one.
        errorReported = false
        tracker.trackScreenView(screen)
        currentPrompt = prompt
        prompt.authenticate(biometricPromptInfo, CryptoObject(cipher))
    }

    override fun cancelAuthentication() {
        // Does nothing when no prompt has been shown. Only the latest prompt is reached.
        currentPrompt?.cancelAuthentication()
    }

    /**
     * Encrypts the plaintext PIN with the normal encrypt flow.
     */
    private fun migrateLegacyPin(
        screen: String,
        activity: FragmentActivity?,
        fragment: Fragment?,
        bioInfo: BiometricPromptInfo?,
        legacyPin: String,
        onResponse: (Result<ByteArray>) -> Unit,
    ) {
        val legacyPinBytes = legacyPin.toByteArray(charset = Charsets.UTF_8)
        // This lambda runs for every Result encrypt reports, including failures, so clearLegacyPin
        // runs in both cases. map swaps a successful ciphertext for the plaintext PIN bytes and
        // passes failures through unchanged.
        encrypt(screen, activity, fragment, legacyPinBytes, bioInfo) {
            clearLegacyPin()
            onResponse.invoke(it.map { legacyPinBytes })
        }
    }

    /**
     * The texts are looked up again on each call, not cached.
     */
    private fun defaultEncryptPromptInfo() = BiometricPromptInfo(
        title = literalsProvider.get("schwarzpay_biometricmodal_activatetitle"),
        subtitle = literalsProvider.get("schwarzpay_biometricmodal_activatetext"),
        cancelText = literalsProvider.get("schwarzpay_biometricmodal_activatecancelbutton"),
    )

    private fun defaultDecryptPromptInfo() = BiometricPromptInfo(
        title = literalsProvider.get("schwarzpay_biometricmodal_accesstitle"),
        subtitle = literalsProvider.get("schwarzpay_biometricmodal_accesstext"),
        cancelText = literalsProvider.get("schwarzpay_biometricmodal_accesspasswordbutton"),
    )

    /**
     * On success, the authenticated cipher encrypts data. The ciphertext and the IV the cipher
     * chose at init are stored before onResponse receives the ciphertext. A null cryptoObject or
     * cipher, a doFinal error or a storage error becomes a failed Result.
     */
    private fun createEncryptingCallback(
        data: ByteArray,
        onResponse: (Result<ByteArray>) -> Unit,
    ) = object : AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            handleAuthenticationError(onResponse, errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            runCatching {
                result.cryptoObject!!.cipher!!.let { cipher ->
                    val encryptedData = cipher.doFinal(data)
                    // Read after init, where no IV was supplied; decryption needs this exact
                    // value, so it is stored with the ciphertext.
                    val initializationVector = cipher.iv
                    storeEncryptedData(encryptedData, initializationVector)
                    encryptedData
                }
            }.also(onResponse::invoke)
        }
    }

    /**
     * data is the ciphertext read before the prompt. On success, the plaintext goes to onResponse
     * and nothing is stored.
     */
    private fun createDecryptCallback(
        data: ByteArray,
        onResponse: (Result<ByteArray>) -> Unit,
    ) = object : AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Any later error from the same prompt is dropped after the first one has been
            // reported.
            if (errorReported) return
            errorReported = true
            handleAuthenticationError(onResponse, errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            runCatching {
                result.cryptoObject!!.cipher!!.let { cipher ->
                    cipher.doFinal(data)
                }
            }.also(onResponse::invoke)
        }
    }

    /**
     * Maps each prompt error code to one failed Result. For example, tapping the negative button
     * gives ERROR_NEGATIVE_BUTTON, which records a close click and fails with CancelledByUser.
     * ERROR_CANCELED fails with AppClosedByUser and records no click.
     */
    private fun handleAuthenticationError(
        onResponse: (Result<ByteArray>) -> Unit,
        errorCode: Int,
        errString: CharSequence,
    ) {
        when (errorCode) {
            BiometricPrompt.ERROR_CANCELED -> {
                onResponse.invoke(Result.failure(BiometricsExceptions.AppClosedByUser))
            }

            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            -> {
                tracker.trackCloseClick()
                onResponse.invoke(Result.failure(BiometricsExceptions.CancelledByUser))
            }

            BiometricPrompt.ERROR_LOCKOUT -> {
                // Temporary lockout; errString is passed on so the caller can show the system
                // message.
                onResponse.invoke(Result.failure(BiometricsExceptions.Lock(errString)))
            }

            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                onResponse.invoke(Result.failure(BiometricsExceptions.PermanentLock(errString)))
            }

            else -> {
                // Every code not listed above ends here, carrying the system message.
                onResponse.invoke(Result.failure(BiometricsExceptions.AuthenticationError(errString)))
            }
        }
    }

    /**
     * Creates the key inside the keystore under KEY_ALIAS, limited to CBC with PKCS7 padding and
     * usable only after user authentication. encrypt calls this only when loading the existing key
     * or initialising a cipher with it throws.
     */
    private fun generateSecretKey(): SecretKey {
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_NAME)
            .apply {
                init(
                    KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build(),
                )
            }
            .generateKey()
    }

    private fun createEncryptCipher(key: Key) =
        Cipher.getInstance(cipherTransformation).apply {
            // No IV is passed, so the cipher generates one. storeEncryptedData must save it for
            // decryption.
            init(Cipher.ENCRYPT_MODE, key)
        }

    private fun createDecryptCipher(key: Key, iv: ByteArray) =
        Cipher.getInstance(cipherTransformation).apply {
            // Needs the same IV that was saved with the ciphertext; a different IV gives wrong
            // output or a padding error from doFinal.
            init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        }

    private fun storeEncryptedData(dataEncrypted: ByteArray, initializationVector: ByteArray) {
        // Base64 turns the bytes into strings, since the write use case only takes strings. decode
        // reverses this with the same flag.
        val encryptedData = Base64.encodeToString(dataEncrypted, Base64.DEFAULT)
        writeInternalProperty(WRITE_KEY_NAME_ENCRYPTED_DATA, encryptedData)

        Base64.encodeToString(initializationVector, Base64.DEFAULT).also {
            writeInternalProperty(WRITE_KEY_NAME_IV, it)
        }
    }

    private fun readInitializationVector(): ByteArray {
        // The sentinel comes back only when nothing is stored under the IV key, which turns "never
        // stored" into an IllegalStateException.
        val stringEncodedIv = readInternalProperty(NO_IV_AVAILABLE, key = WRITE_KEY_NAME_IV)
        if (stringEncodedIv == NO_IV_AVAILABLE) {
            throw IllegalStateException(NO_IV_ERROR)
        }
        return Base64.decode(stringEncodedIv, Base64.DEFAULT)
    }

    private fun readEncryptedBytes(): ByteArray {
        // Same sentinel pattern as for the IV, so missing ciphertext fails before the prompt is
        // shown.
        val stringEncodedFromData =
            readInternalProperty(NO_ENCRYPTED_DATA_AVAILABLE, key = WRITE_KEY_NAME_ENCRYPTED_DATA)
        if (stringEncodedFromData == NO_ENCRYPTED_DATA_AVAILABLE) {
            throw IllegalStateException(NO_ENCRYPTED_DATA_ERROR)
        }
        return Base64.decode(stringEncodedFromData, Base64.DEFAULT)
    }

    /**
     * Looked up with no password. A missing key or a null keyStore throws
     * IllegalArgumentException, which encrypt catches to fall back to generating a key.
     */
    private fun loadSecretKey(): Key =
        keyStore?.getKey(KEY_ALIAS, null) ?: throw IllegalArgumentException(NO_KEY_ERROR)

    private fun createOrigin(
        activity: FragmentActivity?,
        fragment: Fragment?,
    ) = if (activity != null) {
        Origin.OriginActivity(activity)
    } else {
        // The non-null assertion relies on the callers' check that activity and fragment are not
        // both null.
        Origin.OriginFragment(fragment!!)
    }

    /**
     * Callbacks run on the main executor. The fragment branch calls requireContext, which throws
     * if the fragment is not attached.
     */
    private fun createPrompt(
        origin: Origin,
        authenticationCallback: AuthenticationCallback,
    ) = when (origin) {
        is Origin.OriginActivity -> BiometricPrompt(
            origin.activity,
            ContextCompat.getMainExecutor(origin.activity),
            authenticationCallback,
        )

        is Origin.OriginFragment -> BiometricPrompt(
            origin.fragment,
            ContextCompat.getMainExecutor(origin.fragment.requireContext()),
            authenticationCallback,
        )
    }

    private fun createPromptForOrigin(
        origin: Origin,
        callback: AuthenticationCallback,
    ) = when (origin) {
        is Origin.OriginActivity -> BiometricPrompt(
            origin.activity,
            ContextCompat.getMainExecutor(origin.activity),
            callback,
        )

        is Origin.OriginFragment -> BiometricPrompt(
            origin.fragment,
            ContextCompat.getMainExecutor(origin.fragment.requireContext()),
            callback,
        )
    }

    /**
     * A negative button text is always set, as BiometricPrompt requires when device credentials
     * are not allowed. The description is added only when it is not null.
     */
    private fun BiometricPromptInfo.buildPromptInfo() =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(cancelText)
            .setConfirmationRequired(true)
            .apply {
                description?.let { setDescription(it) }
            }
            .build()

    /**
     * Only initialises a generator with an auth-required spec and never calls generateKey. Any
     * exception counts as unable and gives false.
     */
    private fun canCreateUserAuthKey() = try {
        KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            KeyStore.getInstance(KEYSTORE_NAME).provider,
        ).run {
            init(
                KeyGenParameterSpec.Builder(
                    DUMMY_KEY_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT,
                )
                    .setUserAuthenticationRequired(true)
                    .build(),
            )
        }
        true
    } catch (e: Exception) {
        false
    }

    /**
     * The empty default makes a missing legacy PIN read as blank, which decrypt treats as nothing
     * to migrate.
     */
    private fun readLegacyPin(): String = readInternalProperty("")
    private fun readStoredEncryptedData(): String {
        return readInternalProperty("", key = WRITE_KEY_NAME_ENCRYPTED_DATA)
    }

    private fun clearLegacyPin() {
        // Writes an empty value, which hasStoredData and decrypt treat as no legacy PIN.
        writeInternalProperty(WRITE_KEY_NAME, "")
    }

    private fun clearEncryptedData() {
        // Ciphertext and IV are cleared together, since one is useless without the other.
        writeInternalProperty(WRITE_KEY_NAME_ENCRYPTED_DATA, "")
        writeInternalProperty(WRITE_KEY_NAME_IV, "")
    }

    /**
     * Without an explicit key, this reads the legacy PIN entry.
     */
    private fun readInternalProperty(defaultValue: String, key: String = WRITE_KEY_NAME): String {
        return readKeyUseCase.read(key, defaultValue)
    }

    private fun writeInternalProperty(key: String, value: String) {
        writeKeyUseCase.write(key, value)
    }

    private companion object {
        // Key under which the legacy PIN is stored
        const val WRITE_KEY_NAME = ""
        const val KEY_ALIAS = "LIDL_PAY_KEY"
        const val KEYSTORE_NAME = "AndroidKeyStore"
        const val DUMMY_KEY_ALIAS = "DUMMY_KEY_ALIAS"
        const val WRITE_KEY_NAME_IV = "INITIALIZATION_VECTOR"
        const val WRITE_KEY_NAME_ENCRYPTED_DATA = "DATA_ENCRYPTED"

        const val NO_IV_ERROR = "BIOMETRICS: iv not found"
        const val NO_KEY_ERROR = "BIOMETRICS: secret key not found"
        const val NO_ENCRYPTED_DATA_ERROR = "BIOMETRICS: encrypted data not found"

        /**
         * Defaults returned when no value exists, so the read methods can tell a missing entry
         * apart.
         */
        const val NO_IV_AVAILABLE = "invalidIv"
        const val NO_ENCRYPTED_DATA_AVAILABLE = "invalidEncryptedData"

        /**
         * Only strong biometrics pass the availability check, as a CryptoObject requires them.
         */
        const val ALLOWED_AUTHENTICATION_FLAGS =
            Authenticators.BIOMETRIC_STRONG
    }
}
