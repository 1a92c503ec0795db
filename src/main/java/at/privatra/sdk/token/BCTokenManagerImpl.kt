/*
 * Everything hangs on init: until it has stored the preferences and the HTTPS client, prefs() and
 * client() throw BCTokenSDKNotInitializedException. Until a PIN, biometric or first setup puts a
 * secret into the session, unlockedSecret() throws BCTokenSDKLockedException. That secret is the
 * key to every encrypted field read here (JWT, cards, certificate uuid), so most back-end calls
 * derive their JWT from it inside authorised or callback.request. Cards are read from the
 * preferences, changed in memory and written back whole with setCards. Listeners sit in
 * copy-on-write sets, so a reset listener can unregister while a reset iterates over them.
 */
package at.privatra.sdk.token

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.MessageDigest
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import org.json.JSONObject

/**
 * The token engine behind [BCTokenManager]: keeps the SDK's state in the encrypted preferences
 * (keys in the Android keystore under [KEY_ALIAS]), holds the PIN secret while unlocked and talks to
 * the token back end through [BCTokenHttpsClient]. Calls that need the back end run on the
 * background pool and answer their callback on the main thread; checks of the SDK's state throw
 * before anything is sent.
 */
internal class BCTokenManagerImpl : BCTokenManager {

    /** How a pending authorisation is answered. */
    enum class BCConfirmState {
        /**
         * Passed to confirmAuthorisation by confirmDMSRequest (CONFIRMED) and declineDMSRequest
         * (DECLINED).
         */
        CONFIRMED,
        DECLINED
    }

    /**
     * The application context, set only by a successful init; null means init has not run or
     * failed.
     */
    private var context: Context? = null
    /**
     * Null until init succeeds; prefs() turns that into BCTokenSDKNotInitializedException for the
     * guarded calls.
     */
    private var preferences: BCTokenPreferences? = null
    private var keyProvider: BCTokenKeyProvider? = null
    /**
     * Holds the secret while unlocked, and the session id; lock, reset and a failed PIN unlock set
     * the secret back to null.
     */
    private var session: BCTokenSession? = null
    private var tokenState: BCTokenState? = null
    private var httpsClient: BCTokenHttpsClient? = null
    /**
     * Used by randomBytes; init replaces this default with the caller's mode.
     */
    private var randomMode: BCRandomMode = BCRandomMode.URANDOM
    private var sdkEnvironment: BCTokenManager.Environment? = null

    /**
     * A set, so adding the same listener twice registers it once; copy-on-write iteration works on
     * a snapshot, so removing a listener inside onReset does not disturb the loop.
     */
    private val resetCallbacks = CopyOnWriteArraySet<BCTokenManager.BCTokenResetCallback>()
    private val paymentCallbacks = CopyOnWriteArraySet<BCTokenPaymentCallback>()
    private val loyaltyCallbacks = CopyOnWriteArraySet<BCTokenManager.BCTokenLoyalityCallback>()

    private var customLegalProvider: BCCustomLegalProvider? = null
    private var nfcEnrollmentMap: Map<String, String> = emptyMap()
    private var firebaseToken: String? = null
    /**
     * The prompt now on screen, kept so stopUnlockWithBiometric can cancel it; each end of
     * authentication clears it.
     */
    private var biometricPrompt: BiometricPrompt? = null

    // region init and state

    @Throws(BCTokenException::class)
    override fun init(
        context: Context,
        environment: BCTokenManager.Environment,
        callback: BCTokenManager.BCTokenResetCallback,
        randomMode: BCRandomMode,
        domain: BCDomain,
        customEndpoint: String?,
        appSupportsDarkMode: Boolean,
        forceDarkMode: Boolean
    ) {
        // applicationContext can be null for a context not yet attached, so the given context is
        // used then; otherwise only the application context is kept, not an activity.
        val appContext = context.applicationContext ?: context
        val provider = try {
            BCTokenKeyProvider(appContext, KEY_ALIAS, false)
        } catch (e: CertificateSubjectException) {
            // The keystore holds no usable key: the stored data can't be read any more.
            callback.onResetInvalidKeystore()
            throw BCTokenException("Token SDK: key store not usable.", e)
        }
        val prefs = try {
            BCTokenPreferences.getInstance(appContext, provider, randomMode)
        } catch (e: BCTokenException2) {
            callback.onResetInvalidKeystore()
            throw BCTokenException("Token SDK: encrypted storage not usable.", e)
        }
        // Fields are assigned only after both the key provider and the preferences opened, so a
        // failed init leaves every field null and the guarded calls keep throwing
        // BCTokenSDKNotInitializedException.
        this.context = appContext
        this.keyProvider = provider
        this.preferences = prefs
        this.randomMode = randomMode
        this.sdkEnvironment = environment
        // The same session object is kept here and given to the HTTPS client, so secret and
        // session id changes made here are on the object the client holds.
        val tokenSession = BCTokenSession(prefs)
        this.session = tokenSession
        this.tokenState = BCTokenState(prefs)
        this.httpsClient = BCTokenHttpsClient(
            appContext, environment, customEndpoint, domain, tokenSession, appSupportsDarkMode, forceDarkMode
        ).apply { setCertificateSpec(KEY_ALIAS) }
        // init adds the callback to those already registered rather than replacing them.
        resetCallbacks.add(callback)
    }

    /**
     * Before init, PRODUCTION is reported.
     */
    override val environment: BCTokenManager.Environment
        get() = sdkEnvironment ?: BCTokenManager.Environment.PRODUCTION

    /**
     * Before init there are no preferences and SDK_NEW is reported; the state checks below run
     * after prefs(), which already throws in that case.
     */
    override val state: BCSdkState
        get() = preferences?.sdkState ?: BCSdkState.SDK_NEW

    /**
     * Unlocked means the session holds a secret; before init there is no session and the answer is
     * false.
     */
    override fun isUnlocked(): Boolean = session?.isUnlocked == true

    @get:Throws(BCTokenException::class)
    override val pinLength: Int
        get() = prefs().pinLength

    override val numOfMaxUnlockAttempts: Int
        get() = MAX_UNLOCK_ATTEMPTS

    @get:Throws(BCTokenException::class)
    override val numOfFailedUnlocks: Int
        get() = prefs().numOfFailedUnlocks

    @get:Throws(BCTokenException::class)
    override val privaTraID: String?
        get() = prefs().privatraId

    @get:Throws(BCTokenException::class)
    override val activeUserId: String?
        get() = prefs().activeUserId

    // endregion

    // region reset, PIN, lock

    @Throws(BCTokenException::class)
    override fun reset() {
        // Storage is cleared before the listeners hear of it; false tells them the reset was asked
        // for rather than forced by failed unlocks. resetWithoutNotification differs only by
        // skipping the listeners.
        resetStorage()
        resetCallbacks.forEach { it.onReset(false) }
    }

    @Throws(BCTokenException::class)
    override fun resetWithoutNotification() {
        resetStorage()
    }

    private fun resetStorage() {
        val prefs = prefs()
        // The session secret is dropped first, so the SDK is locked while the stored data is
        // wiped. Any BCTokenException2 from the store is rewrapped, so callers see only
        // BCTokenException.
        session?.secret = null
        try {
            prefs.clearSecrets()
            prefs.reset()
        } catch (e: BCTokenException2) {
            throw BCTokenException("Token SDK: failed to reset storage.", e)
        }
    }

    /**
     * Both shorter overloads pass null for the migration code, and this one also for the host app
     * user id.
     */
    @Throws(BCTokenException::class)
    override fun setupPin(pinCode: ByteArray, sdkHost: String, useFingerprint: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        setupPin(pinCode, sdkHost, null, useFingerprint, null, callback)

    @Throws(BCTokenException::class)
    override fun setupPin(pinCode: ByteArray, sdkHost: String, hostAppUserId: String?, useFingerprint: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        setupPin(pinCode, sdkHost, hostAppUserId, useFingerprint, null, callback)

    /**
     * Registers the SDK: a client certificate for the key pair, a wallet for the PIN's secret; then
     * the secret locks the encrypted storage and the SDK is registered and unlocked.
     */
    @Throws(BCTokenException::class)
    override fun setupPin(
        pinCode: ByteArray,
        sdkHost: String,
        hostAppUserId: String?,
        useFingerprint: Boolean,
        migrationCode: ByteArray?,
        callback: BCTokenManager.BCTokenResultCallback<Boolean>
    ) {
        // prefs() runs before the state check, so an uninitialised SDK reports that first. Only
        // SDK_NEW may register, so a second setup after success throws BCTokenNotAllowedException.
        val prefs = prefs()
        if (state != BCSdkState.SDK_NEW) throw BCTokenNotAllowedException()
        // Checked on the caller's thread: a 3-byte or 9-byte PIN throws
        // BCTokenInvalidPinLengthException before any request starts.
        checkPinLength(pinCode)
        val client = client()
        // init sets keyProvider together with preferences, so once prefs() has passed it is
        // non-null.
        val provider = keyProvider!!
        callback.request {
            // The secret is derived inside the request, so reading the device id and hashing also
            // happen off the caller's thread.
            val secret = deriveSecret(pinCode)
            client.setSdkHost(sdkHost)
            // The CSR comes from the keystore key pair. The returned certificate, when present, is
            // installed before any wallet call, and its JWT (empty when missing) authorises
            // creating or migrating the wallet.
            val certificate = client.createClient(CertificateRequestUtil.createCsr(provider), hostAppUserId)
            certificate.cert?.let { BCTokenKeyProvider.installClientCertificate(it) }
            val jwt = certificate.jwt ?: ""
            // With a migration code the wallet comes from migrateWallet, otherwise from
            // createWallet; both get the same JWT and secret.
            val wallet = if (migrationCode != null) {
                client.migrateWallet(jwt, secret, migrationCode)
            } else {
                client.createWallet(jwt, secret)
            }
            // Nothing is stored until the back end has answered, so a failed request leaves the
            // state SDK_NEW and setup can run again. The wallet's JWT is stored in place of the
            // certificate's when it has one.
            prefs.setPinLength(secret)
            prefs.setSdkHost(secret, sdkHost)
            certificate.certUuid?.let { prefs.setCertUuid(secret, it) }
            prefs.setJwtToken(secret, wallet.jwt ?: jwt)
            prefs.setPrivatraId(wallet.id)
            prefs.setActiveUserId(hostAppUserId)
            prefs.setNumOfFailedUnlocks(0)
            // Written last, so the state turns SDK_REGISTERED only after every field above was
            // stored.
            prefs.setSdkState(BCSdkState.SDK_REGISTERED)
            // The new secret goes straight into the session, so the SDK is unlocked without asking
            // for the PIN again.
            session!!.secret = secret
            // Fingerprint is set up only when asked for and a strong biometric is enrolled;
            // without one the setup still succeeds.
            if (useFingerprint && isFingerprintAvailable()) activateFingerprint(prefs, secret)
            true
        }
    }

    @Throws(BCTokenException::class)
    override fun setupSDKWithBiometricsOnly(sdkHost: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // Biometrics alone need a random secret kept by the keystore's biometric key, which the
        // device's fingerprint hardware provides; without it there is nothing to register with.
        if (!isFingerprintAvailable()) throw BCTokenFingerprintException("Biometrics not available.")
        // Six random bytes take the PIN's place and pass the 4 to 8 check. This method neither
        // returns nor keeps them, so later unlocks rest on the fingerprint copy of the derived
        // secret that setupPin stores with useFingerprint true.
        setupPin(randomBytes(DEFAULT_PIN_LENGTH), sdkHost, true, callback)
    }

    /**
     * Unlocks with the PIN: the secret must open the encrypted storage. Each wrong PIN counts; at
     * [MAX_UNLOCK_ATTEMPTS] the SDK resets for security.
     */
    @Throws(BCTokenException::class)
    override fun unlockWithPin(pinCode: ByteArray, activateFingerprint: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        val prefs = prefs()
        // Only a registered SDK can be unlocked; a new one throws BCTokenNotAllowedException
        // before anything is counted.
        if (state != BCSdkState.SDK_REGISTERED) throw BCTokenNotAllowedException()
        checkPinLength(pinCode)
        // Unlike setupPin, the whole unlock runs on the caller's thread and answers the callback
        // directly.
        val secret = deriveSecret(pinCode)
        // Locked first: an unlocked storage would take any secret.
        prefs.clearSecrets()
        // The session is cleared too, so a wrong PIN leaves the SDK locked even if it was unlocked
        // before.
        session!!.secret = null
        if (!prefs.validateSecret(secret)) {
            prefs.clearSecrets()
            // With MAX_UNLOCK_ATTEMPTS at 3, stored counts of 0 and 1 become 1 and 2 and just
            // fail. The third wrong PIN in a row makes 3: storage is reset and listeners get
            // onReset(true), marking a reset forced by failed unlocks.
            val failed = prefs.numOfFailedUnlocks + 1
            prefs.setNumOfFailedUnlocks(failed)
            if (failed >= MAX_UNLOCK_ATTEMPTS) {
                resetStorage()
                resetCallbacks.forEach { it.onReset(true) }
            }
            // A wrong PIN is an error to the callers (the unlock use case counts only errors as failed).
            callback.onError(BCTokenSDKLockedException())
            return
        }
        // A correct PIN zeroes the counter, so only consecutive failures count toward the reset.
        prefs.setNumOfFailedUnlocks(0)
        session!!.secret = secret
        if (activateFingerprint && isFingerprintAvailable()) activateFingerprint(prefs, secret)
        callback.onResult(true)
    }

    @Throws(BCTokenException::class)
    override fun changePin(oldPinCode: ByteArray, newPinCode: ByteArray, useFingerprint: Boolean, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // There is no state check here, but the SDK must be unlocked: unlockedSecret throws
        // BCTokenSDKLockedException when no secret is held, even if the old PIN is right.
        val prefs = prefs()
        checkPinLength(newPinCode)
        val oldSecret = deriveSecret(oldPinCode)
        val current = unlockedSecret()
        // Locked first: an unlocked storage would take any secret as the old one.
        prefs.clearSecrets()
        // A wrong old PIN reopens the storage with the secret held before, so the SDK stays
        // unlocked. The answer is false rather than an error, and unlike unlockWithPin no failure
        // is counted.
        if (!prefs.validateSecret(oldSecret)) {
            prefs.clearSecrets()
            prefs.validateSecret(current)
            callback.onResult(false)
            return
        }
        // The new PIN's length was already checked at the top, before the old PIN was tested.
        val newSecret = deriveSecret(newPinCode)
        val client = client()
        callback.request {
            // The back end rotates first and the local storage is re-keyed only afterwards, so a
            // request that throws leaves the local data under the old secret. The JWT is read with
            // the old secret, which still opens storage at that point.
            client.rotateSecret(jwt(oldSecret), oldSecret, newSecret)
            val changed = prefs.changeSecret(oldSecret, newSecret)
            // The session takes the new secret only when changeSecret reports the change.
            if (changed) session!!.secret = newSecret
            // Without useFingerprint the stored fingerprint copy is dropped. With it, an active
            // fingerprint is re-encrypted with the new secret so biometric unlock keeps working;
            // if changeSecret failed, the old copy stays.
            if (!useFingerprint) prefs.clearFingerprint()
            else if (changed && prefs.isFingerprintActive) activateFingerprint(prefs, newSecret)
            changed
        }
    }

    @Throws(BCTokenException::class)
    override fun lock(): Boolean {
        // Returns true in every case once initialised; before init prefs() throws.
        val prefs = prefs()
        session?.secret = null
        prefs.clearSecrets()
        return true
    }

    /** A sensor with a strong biometric enrolled, which the prompt asks for. */
    override fun isFingerprintAvailable(): Boolean {
        // Without init there is no context, and biometrics count as unavailable.
        val appContext = context ?: return false
        return BiometricManager.from(appContext).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    @Throws(BCTokenException::class)
    override fun isFingerprintActive(): Boolean = prefs().isFingerprintActive

    /** The prompt over the SDK's screen in front. */
    @Throws(BCTokenException::class)
    override fun unlockWithFingerprint(callback: BCTokenManager.BCTokenFingerprintCallback) {
        // Called only for its check, so an uninitialised SDK throws before any activity is looked
        // up.
        prefs()
        // The activity comes from the DependencyProvider's reference; if it is gone or is not a
        // FragmentActivity, the callback gets an authentication error instead of a prompt.
        val activity = DependencyProvider.activity?.get() as? FragmentActivity
            ?: return callback.onAuthenticationError(BCTokenFingerprintException("Fingerprint not available."))
        // Empty texts make unlockWithBiometric fall back to the app label and the platform's
        // cancel text.
        unlockWithBiometric(activity, BCBiometricPromptInfo("", "", "", ""), callback)
    }

    /**
     * Shows the biometric prompt (the app's name and the platform's cancel where the texts are
     * empty); once it is passed, the PIN's secret kept at activation under the
     * keystore's fingerprint key opens the storage as the PIN does. A secret that no longer opens it
     * (the PIN changed elsewhere) turns the fingerprint off.
     */
    @Throws(BCTokenException::class)
    override fun unlockWithBiometric(activity: FragmentActivity, biometricPromptInfo: BCBiometricPromptInfo, callback: BCTokenManager.BCTokenFingerprintCallback) {
        val prefs = prefs()
        if (state != BCSdkState.SDK_REGISTERED) throw BCTokenNotAllowedException()
        // activateFingerprint stored both the encrypted secret and its IV; if either is missing,
        // no prompt is shown.
        val stored = prefs.getFingerprint()
        val iv = prefs.getFingerprintIv()
        if (!isFingerprintAvailable() || !prefs.isFingerprintActive || stored == null || iv == null) {
            return callback.onAuthenticationError(BCTokenFingerprintException("Fingerprint not available."))
        }
        // ifEmpty { null } leaves out the subtitle and description. The title and the negative
        // button must have text, so they fall back to the app label and android.R.string.cancel.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(biometricPromptInfo.title.ifEmpty { activity.applicationInfo.loadLabel(activity.packageManager).toString() })
            .setSubtitle(biometricPromptInfo.subTitle.ifEmpty { null })
            .setDescription(biometricPromptInfo.description.ifEmpty { null })
            .setNegativeButtonText(biometricPromptInfo.negativeButtonText.ifEmpty { activity.getString(android.R.string.cancel) })
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
        val authentication = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // The prompt is finished, so its reference goes. Success is reported before
                // decryption, so the UI learns of the passed biometric even if the unlock then
                // fails.
                biometricPrompt = null
                callback.onAuthenticationSucceeded()
                val secret = try {
                    // Decrypts with the stored IV; a changed key or altered data makes doFinal
                    // throw, which reaches onUnlockError and leaves the storage untouched.
                    fingerprintCipher(Cipher.DECRYPT_MODE, iv).doFinal(stored)
                } catch (e: GeneralSecurityException) {
                    return callback.onUnlockError(BCTokenException("Token SDK: fingerprint key not usable.", e))
                }
                // Locked first: an unlocked storage would take any secret.
                prefs.clearSecrets()
                if (prefs.validateSecret(secret)) {
                    prefs.setNumOfFailedUnlocks(0)
                    session!!.secret = secret
                    callback.onUnlockResult(true)
                } else {
                    // The decrypted secret no longer opens storage, so the fingerprint copy is
                    // deleted; later biometric attempts report not available until fingerprint is
                    // activated again.
                    prefs.clearSecrets()
                    prefs.clearFingerprint()
                    callback.onUnlockResult(false)
                }
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                biometricPrompt = null
                when (errorCode) {
                    // User, negative-button and system cancels all map to
                    // onAuthenticationCancelled; any other code, such as a lockout, passes on the
                    // platform's message.
                    BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_CANCELED ->
                        callback.onAuthenticationCancelled()
                    else -> callback.onAuthenticationError(BCTokenFingerprintException(errString.toString()))
                }
            }

            // A finger that doesn't match: the prompt stays for another try.
            override fun onAuthenticationFailed() {
                callback.onAuthenticationFailed(BCTokenFingerprintException("Fingerprint not recognised."))
            }
        }
        // BiometricPrompt is built and shown on the main thread, with its callbacks run on the
        // main executor.
        activity.runOnUiThread {
            biometricPrompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), authentication).apply {
                authenticate(promptInfo)
            }
        }
    }

    @Throws(BCTokenException::class)
    override fun stopUnlockWithFingerprint() = stopUnlockWithBiometric()

    @Throws(BCTokenException::class)
    override fun stopUnlockWithBiometric() {
        // With no prompt showing, this only sets the field to null.
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    /** Keeps the PIN's secret under the keystore's fingerprint key, for the biometric unlock. */
    private fun activateFingerprint(prefs: BCTokenPreferences, secret: ByteArray) {
        // Encrypting without an IV lets the cipher choose a fresh one, which is read back and
        // stored beside the ciphertext, because decryption needs that same IV.
        val cipher = fingerprintCipher(Cipher.ENCRYPT_MODE, null)
        prefs.setFingerprint(cipher.doFinal(secret))
        prefs.setFingerprintIv(cipher.iv)
        prefs.activateFingerprint()
    }

    private fun fingerprintCipher(mode: Int, iv: ByteArray?): Cipher {
        // The AES key under FINGERPRINT_KEY_ALIAS is created on first use and reused afterwards;
        // it is separate from the RSA pair under KEY_ALIAS.
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        val key = keyStore.getKey(FINGERPRINT_KEY_ALIAS, null) as SecretKey?
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE).apply {
                init(
                    KeyGenParameterSpec.Builder(FINGERPRINT_KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
            }.generateKey()
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            // Decryption is given the stored IV with a 128-bit GCM tag length.
            if (iv == null) init(mode, key) else init(mode, key, GCMParameterSpec(128, iv))
        }
    }

    @Throws(BCTokenException::class)
    override fun deactivateFingerprint(): Boolean {
        // After this the fingerprint copy is gone, and a fingerprint unlock reports not available.
        prefs().clearFingerprint()
        return true
    }

    // endregion

    // region callbacks and local settings

    override fun setFirebaseToken(token: String?) {
        firebaseToken = token
    }

    override var nfcEnrollments: Map<String, String>
        get() = nfcEnrollmentMap
        set(value) {
            nfcEnrollmentMap = value
        }

    override fun setPaymentCallback(callback: BCTokenPaymentCallback) {
        paymentCallbacks.add(callback)
    }

    override fun unregisterPaymentCallback(callback: BCTokenPaymentCallback) {
        paymentCallbacks.remove(callback)
    }

    override fun setLoyalityCallback(callback: BCTokenManager.BCTokenLoyalityCallback) {
        loyaltyCallbacks.add(callback)
    }

    override fun unregisterLoyaltyCallback(callback: BCTokenManager.BCTokenLoyalityCallback) {
        loyaltyCallbacks.remove(callback)
    }

    /**
     * Null before init, as are the other values below that read preferences with a safe call
     * instead of prefs().
     */
    override val validatedLoyaltyNotification: JSONObject?
        get() = preferences?.loyaltyNotification

    override fun clearLoyaltyNotification() {
        preferences?.clearLoyaltyNotification()
    }

    override fun setResetCallback(callback: BCTokenManager.BCTokenResetCallback) {
        resetCallbacks.add(callback)
    }

    override fun unregisterResetCallback(callback: BCTokenManager.BCTokenResetCallback) {
        resetCallbacks.remove(callback)
    }

    @Throws(BCTokenException::class)
    override fun isShowDefaultCard(): Boolean = prefs().isShowDefaultCard

    @Throws(BCTokenException::class)
    override fun isEnableExtendedCustomTextProvider(): Boolean = prefs().isExtendedCustomTextProviderEnabled

    @Throws(BCTokenException::class)
    override fun isShowCardSettings(): Boolean = prefs().isShowCardSettings

    override val privacyUrl: String?
        get() = tokenState?.legal?.dataPrivacyUrl

    @get:Throws(BCTokenException::class)
    override val uiSdkConfig: BCUiSdkConfig?
        get() = prefs().uiSdkConfig

    /**
     * Answers only from the legal data already held; nothing is fetched here, and when none is
     * held an internal error is reported.
     */
    override fun syncLegal(callback: BCTokenManager.BCTokenResultCallback<BCLegal>) {
        val legal = tokenState?.legal
        if (legal != null) callback.onResult(legal) else BCTokenErrorReporter.reportInternalError(callback)
    }

    override val legal: BCLegal?
        get() = try {
            BCLegalRepository.getInstance().getPendingLegal(state)
        } catch (e: Exception) {
            // No legal provider set yet: nothing to accept.
            null
        }

    /**
     * The language chosen by getCurrentLanguage is handed to the client only when it exists; the
     * locale list is returned either way.
     */
    override fun setLanguages(availableLanguages: List<BCLanguage>): LocaleListCompat {
        httpsClient?.setLanguage(getCurrentLanguage(availableLanguages))
        return getCurrentLocaleList(availableLanguages)
    }

    override fun acceptLegalTerms() {
        try {
            BCLegalRepository.getInstance().acceptCurrentLegal()
        } catch (e: Exception) {
            BCLog.e("BCTokenManager", "No legal information to accept.")
        }
    }

    /**
     * 0 before init; setCardIndex then has no effect.
     */
    override val lastCardIndex: Int
        get() = preferences?.cardPosition ?: 0

    override fun setCardIndex(position: Int) {
        preferences?.cardPosition = position
    }

    /**
     * The legal repository is rebuilt with the provider only when init has created the token
     * state; before that only the provider field is kept.
     */
    override fun setCustomLegalProvider(customLegalProvider: BCCustomLegalProvider?, sdkHost: String?) {
        this.customLegalProvider = customLegalProvider
        sdkHost?.let { httpsClient?.setSdkHost(it) }
        tokenState?.let { BCLegalRepository.create(customLegalProvider, it, environment) }
    }

    override fun setSdkSessionId(sdkSessionId: String) {
        session?.sessionId = sdkSessionId
    }

    override fun updateDarkMode(appSupportsDarkMode: Boolean, forceDarkMode: Boolean) {
        httpsClient?.setDarkModeSettings(appSupportsDarkMode, forceDarkMode)
    }

    // endregion

    // region cards and barcodes

    @Throws(BCTokenException::class)
    override fun getCards(callback: BCTokenManager.BCTokenResultCallback<List<BCCard>>): List<BCCard> {
        // The stored list is what the caller gets back now; the refreshed list reaches only the
        // callback and the storage.
        val secret = unlockedSecret()
        val prefs = prefs()
        val client = client()
        callback.request {
            val cards = client.getWallet(jwt(secret), null).cards
            prefs.setCards(secret, cards)
            // An empty wallet marks the user as not onboarded, the flag hasOnboardedCards returns
            // when there is no wallet id.
            prefs.setHasOnboardedCards(cards.isNotEmpty())
            cards.map { it.toBCCard() }
        }
        return storedCards(secret).map { it.toBCCard() }
    }

    @get:Throws(BCTokenException::class)
    override val offlineCards: List<BCCard>
        get() = storedCards(unlockedSecret()).map { it.toBCCard() }

    @Throws(BCTokenException::class)
    override fun getCardDetail(cardId: String, callback: BCTokenManager.BCTokenResultCallback<BCCard>): BCCard? {
        val secret = unlockedSecret()
        val client = client()
        callback.request { client.getCard(jwt(secret), cardId).toBCCard() }
        // The stored copy is returned (null for an unknown id) while the callback gets the fresh
        // card; the fresh card is not written back to storage.
        return storedCards(secret).firstOrNull { it.id == cardId }?.toBCCard()
    }

    @Throws(BCTokenException::class)
    override fun removeCard(cardId: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        val secret = unlockedSecret()
        val prefs = prefs()
        val client = client()
        callback.request {
            client.deleteCard(jwt(secret), cardId)
            // The stored list is read and filtered only after the delete succeeded, so a failed
            // delete leaves the stored card in place.
            prefs.setCards(secret, LinkedList(storedCards(secret).filter { it.id != cardId }))
            true
        }
    }

    override fun hasOnboardedCards(sdkHost: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // This call reports missing init through the callback instead of throwing, and it needs no
        // unlock.
        val prefs = preferences ?: return callback.onError(BCTokenSDKNotInitializedException())
        val client = httpsClient ?: return callback.onError(BCTokenSDKNotInitializedException())
        // With no wallet id yet, the stored flag answers at once. Otherwise the back end's count
        // decides and is stored: 0 and a missing answer both give false, 2 gives true.
        val walletId = prefs.privatraId ?: return callback.onResult(prefs.hasOnboardedCards())
        callback.request {
            client.setSdkHost(sdkHost)
            val count = client.getOnboardedCardsCount(sdkHost, walletId)?.count ?: 0
            prefs.setHasOnboardedCards(count > 0)
            count > 0
        }
    }

    override fun requestCardMenuItemsForCard(cardId: String, callback: BCTokenManager.BCTokenResultCallback<BCCardMenu>) {
        // These two report a locked or uninitialised SDK through the callback. The lock is tested
        // first, and before init there is no session, so they report locked then.
        val secret = session?.secret ?: return callback.onError(BCTokenSDKLockedException())
        val client = httpsClient ?: return callback.onError(BCTokenSDKNotInitializedException())
        callback.request { client.getCardMenu(jwt(secret), cardId).toBCCardMenu() }
    }

    override fun requestCardMenus(callback: BCTokenManager.BCTokenResultCallback<BCCardMenu>) {
        val secret = session?.secret ?: return callback.onError(BCTokenSDKLockedException())
        val client = httpsClient ?: return callback.onError(BCTokenSDKNotInitializedException())
        callback.request { client.getWalletMenus(jwt(secret)).toBCCardMenu() }
    }

    @Throws(BCTokenException::class)
    override fun requestBarcodeForCard(cardReference: String, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>): String? {
        // The offline barcode is taken and marked used first, returned to the caller straight
        // away, and sent to the online request as the prefetched barcode.
        val offline = requestOfflineBarcodeForCard(cardReference)
        requestOnlineBarcodeForCard(cardReference, offline, callback)
        return offline
    }

    @Throws(BCTokenException::class)
    override fun requestOnlineBarcodeForCard(cardReference: String, prefetchedBarcode: String?, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>) =
        requestSession(cardReference, prefetchedBarcode, false, callback)

    @Throws(BCTokenException::class)
    override fun requestOnlineApBarcodeForCard(cardReference: String, prefetchedBarcode: String?, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>) =
        requestSession(cardReference, prefetchedBarcode, true, callback)

    /**
     * Opens a barcode session for the card: the offline barcodes already used are reported and
     * dropped, the new offline barcodes kept.
     */
    private fun requestSession(cardReference: String, prefetchedBarcode: String?, ap: Boolean, callback: BCTokenManager.BCTokenResultCallback<BCBarcode>) {
        val secret = unlockedSecret()
        val prefs = prefs()
        val client = client()
        // The card must be among the stored ones, or BCTokenNoCardException is thrown before any
        // request.
        val card = storedCards(secret).firstOrNull { it.reference == cardReference } ?: throw BCTokenNoCardException()
        callback.request {
            // Read from the card as it was stored before the request: its used tokens, and its
            // offline barcodes joined by commas, so "A" and "B" give "A,B" and a barcode with a
            // null value adds an empty entry.
            val used = (if (ap) card.usedApTokens else card.usedTokens) ?: LinkedList()
            val stored = (if (ap) card.offlineApBarcodes else card.offlineBarcodes)?.joinToString(",") { it.barcode.orEmpty() } ?: ""
            val response = if (ap) {
                client.createApSession(jwt(secret), secret, card.id, prefetchedBarcode, stored, used)
            } else {
                client.createSession(jwt(secret), secret, card.id, prefetchedBarcode, stored, used)
            }
            // The cards are read again after the response rather than reusing the earlier copy.
            // The card's offline barcodes are replaced by the response's and its used list is
            // emptied, since those tokens were just sent.
            val cards = storedCards(secret)
            cards.firstOrNull { it.reference == cardReference }?.let {
                if (ap) {
                    it.offlineApBarcodes = response.barcodes
                    it.usedApTokens = LinkedList()
                } else {
                    it.offlineBarcodes = response.barcodes
                    it.usedTokens = LinkedList()
                }
                // The stored portal URL changes only when the response carries one.
                response.webviewUrl?.let { url -> it.portalUrl = url }
            }
            prefs.setCards(secret, cards)
            // A missing barcode or nonce becomes an empty string; the URL falls back to the card's
            // stored portal URL, then to empty.
            BCBarcode(response.barcode ?: "", response.nonce ?: "", response.webviewUrl ?: card.portalUrl ?: "", 0, null, null)
        }
    }

    /** The next offline barcode of the card; it counts as used from now on. */
    @Throws(BCTokenException::class)
    override fun requestOfflineBarcodeForCard(cardReference: String): String? = popOffline(cardReference, false)

    @Throws(BCTokenException::class)
    override fun requestOfflineApBarcodeForCard(cardReference: String): String? = popOffline(cardReference, true)

    private fun popOffline(cardReference: String, ap: Boolean): String? {
        val secret = unlockedSecret()
        val cards = storedCards(secret)
        val card = cards.firstOrNull { it.reference == cardReference } ?: throw BCTokenNoCardException()
        // No offline list, or an empty one, gives null and stores nothing.
        val barcodes = (if (ap) card.offlineApBarcodes else card.offlineBarcodes) ?: return null
        val barcode = barcodes.pollFirst() ?: return null
        val used = (if (ap) card.usedApTokens else card.usedTokens) ?: LinkedList()
        // The barcode moves to the used list with the current time, and the cards are saved at
        // once, so the next call returns the following barcode; requestSession later sends this
        // list and empties it.
        used.add(BCTokenDtoUsedToken(barcode.barcode, java.util.Date()))
        if (ap) card.usedApTokens = used else card.usedTokens = used
        prefs().setCards(secret, cards)
        return barcode.barcode
    }

    @Throws(BCTokenException::class)
    override fun clearOfflineApBarcodeForCard(cardReference: String) {
        val secret = unlockedSecret()
        val cards = storedCards(secret)
        // Unlike popOffline, an unknown reference is not an error here; the stored cards are
        // simply written back unchanged.
        cards.firstOrNull { it.reference == cardReference }?.offlineApBarcodes = LinkedList()
        prefs().setCards(secret, cards)
    }

    // endregion

    // region payments, tokens, confirmations

    @Throws(BCTokenException::class)
    override fun approveMerchantTokenRequest(token: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.confirmMerchantToken(jwt, token, randomNonce()); true }

    /**
     * Declining sends a tip of 0 with the declined state.
     */
    @Throws(BCTokenException::class)
    override fun cancelMerchantTokenRequest(token: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.submitOrderApproval(jwt, token, 0, STATE_DECLINED); true }

    @Throws(BCTokenException::class)
    override fun approvePayment(barcode: String, token: String, callback: BCTokenManager.BCTokenApproveResultCallback) {
        // approvePayment maps the payment response through its own result callback: barcode and
        // code each fall back to the values passed in.
        val secret = unlockedSecret()
        val client = client()
        object : BCTokenManager.BCTokenResultCallback<BCPaymentResponse> {
            override fun onResult(result: BCPaymentResponse) = callback.onResult(result.barcode ?: barcode, result.code ?: token)
            override fun onError(error: BCTokenException) = callback.onError(error)
        }.request { client.approveOrder(jwt(secret), token, randomNonce(), 0, STATE_CONFIRMED) }
    }

    /**
     * The Long overloads send the identifier as its decimal string.
     */
    @Throws(BCTokenException::class)
    override fun approveMerchantTokenRequest(identifier: Long, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        approveMerchantTokenRequest(identifier.toString(), callback)

    @Throws(BCTokenException::class)
    override fun cancelMerchantTokenRequest(identifier: Long, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        cancelMerchantTokenRequest(identifier.toString(), callback)

    /**
     * Only the confirming call passes the caller's tip amount; cancelPayment always sends 0.
     */
    @Throws(BCTokenException::class)
    override fun approvePayment(identifier: Long, barcode: String?, tipAmount: Int, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.submitOrderApproval(jwt, identifier.toString(), tipAmount, STATE_CONFIRMED); true }

    @Throws(BCTokenException::class)
    override fun cancelPayment(identifier: Long, barcode: String?, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.submitOrderApproval(jwt, identifier.toString(), 0, STATE_DECLINED); true }

    @Throws(BCTokenException::class)
    override fun confirmDMSRequest(authorizationId: String, uniqueRequestId: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.confirmAuthorisation(jwt, authorizationId, uniqueRequestId, BCConfirmState.CONFIRMED); true }

    @Throws(BCTokenException::class)
    override fun declineDMSRequest(authorizationId: String, uniqueRequestId: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.confirmAuthorisation(jwt, authorizationId, uniqueRequestId, BCConfirmState.DECLINED); true }

    @Throws(BCTokenException::class)
    override fun confirmReuseableMerchantTokenRequest(recurringTokenId: String, uniqueRequestId: String, payloadToSign: String, callback: BCTokenManager.BCTokenResultCallback<String>) {
        val secret = unlockedSecret()
        val client = client()
        // This confirmation also hands the key pair's provider and the stored certificate uuid
        // (empty when none) to the client, along with the JWT.
        val provider = keyProvider!!
        callback.request {
            client.confirmRecurringToken(provider, prefs().getCertUuid(secret) ?: "", jwt(secret), recurringTokenId, uniqueRequestId, payloadToSign)
        }
    }

    @Throws(BCTokenException::class)
    override fun declineReuseableMerchantTokenRequest(recurringTokenId: String, uniqueRequestId: String, callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.declineRecurringToken(jwt, recurringTokenId, uniqueRequestId) }

    @Throws(BCTokenException::class)
    override fun acknowledgeNotification(identifier: Long, acknowledgeType: BCAcknowledgeType, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.acknowledge(jwt, "notifications/$identifier", acknowledgeType); true }

    @Throws(BCTokenException::class)
    override fun requestNfcOnboarding(cardId: String, callback: BCTokenManager.BCTokenResultCallback<BCNfcOnboardingResponse>) =
        authorised(callback) { client, jwt -> client.getActivationToken(jwt, cardId) }

    @Throws(BCTokenException::class)
    override fun requestRemoveNfc(cardId: String, callback: BCTokenManager.BCTokenResultCallback<Boolean>) =
        authorised(callback) { client, jwt -> client.deactivateECard(jwt, cardId); true }

    @Throws(BCTokenException::class)
    override fun requestMerchantTransaction(url: String, body: LinkedHashMap<String, Any>, sdkHost: String, callback: BCTokenManager.BCTokenResultCallback<Triple<String, String, String>>) {
        // Merchant transactions need a registered SDK but not an unlocked one, and no JWT is sent.
        if (state != BCSdkState.SDK_REGISTERED) throw BCTokenNotAllowedException()
        val client = client()
        callback.request {
            client.setSdkHost(sdkHost)
            val registered = client.registerMerchantTransaction(url, body, MERCHANT_TRANSACTION_ENDPOINT)
            // transaction id, check-in code, order tag (the acquirer's authorization id)
            Triple(registered.transactionId, registered.checkinCode, registered.acquirerAuthorizationId ?: "")
        }
    }

    @Throws(BCTokenException::class)
    override fun requestMerchantTransactionStatus(url: String, transactionId: String, sdkHost: String, callback: BCTokenManager.BCTokenResultCallback<BCMerchantTransactionStatus>) {
        if (state != BCSdkState.SDK_REGISTERED) throw BCTokenNotAllowedException()
        val client = client()
        callback.request {
            client.setSdkHost(sdkHost)
            // The transaction id is the only field of the request body.
            client.checkMerchantTransactionStatus(url, linkedMapOf<String, Any>("transaction_id" to transactionId), MERCHANT_TRANSACTION_ENDPOINT)
                .toBcMerchantTransactionStatus()
        }
    }

    // endregion

    // region URLs and content of the back end

    @Throws(BCTokenException::class)
    override fun getPortalUrl(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.openPortal(jwt, null, null, randomNonce()).url ?: "" }

    /**
     * A missing URL gives an empty string here, while requestOnboardingUrl and
     * requestPortalUrlForCard fall back to the callbackUrl passed in.
     */
    @Throws(BCTokenException::class)
    override fun getNewCardUrl(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.startOnboarding(jwt, randomNonce()).url ?: "" }

    @Throws(BCTokenException::class)
    override fun requestOnboardingUrl(callbackUrl: String, callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.startOnboarding(jwt, randomNonce()).url ?: callbackUrl }

    @Throws(BCTokenException::class)
    override fun requestPortalUrlForCard(cardId: String, callbackUrl: String, deepLink: BCPortalDeepLink?, callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.openPortal(jwt, deepLink, cardId, randomNonce()).url ?: callbackUrl }

    @Throws(BCTokenException::class)
    override fun getBottomSheetWebViewUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        // Read from storage only; nothing is requested.
        val url = prefs().bottomSheetWebViewUrl
        if (url != null) callback.onResult(url) else callback.onError(BCTokenInternalException("No bottom sheet URL."))
    }

    @Throws(BCTokenException::class)
    override fun requestTimelineViewUrl(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.getTimelineWebView(jwt).url ?: "" }

    @Throws(BCTokenException::class)
    override fun requestDiscoverViewUrl(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.getDiscoverWebView(jwt).url ?: "" }

    @Throws(BCTokenException::class)
    override fun requestVasPaymentSuccessUrl(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.getPaymentSuccessWebView(jwt).url ?: "" }

    @Throws(BCTokenException::class)
    override fun requestCardRequestToken(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.createCardRequest(jwt).cardRequestToken ?: "" }

    @Throws(BCTokenException::class)
    override fun requestLoyaltyClaimToken(callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.claimLoyalty(jwt).claimToken ?: "" }

    /**
     * Like syncLegal, this answers only from legal data already held.
     */
    override fun requestTermsOfConditionsUrl(callback: BCTokenManager.BCTokenResultCallback<String>) {
        val url = tokenState?.legal?.termsAndConditionsUrl
        if (url != null) callback.onResult(url) else BCTokenErrorReporter.reportInternalError(callback)
    }

    @Throws(BCTokenException::class)
    override fun requestQrCodeInfo(checkinCode: String, callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, jwt -> client.createQrCode(jwt, checkinCode, null, null).toString() }

    @Throws(BCTokenException::class)
    override fun postQRCode(qrCode: String, callback: BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse>) =
        postQRCode(qrCode, "", null, callback)

    @Throws(BCTokenException::class)
    override fun postQRCode(qrCode: String, barcode: String, callback: BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse>) =
        postQRCode(qrCode, barcode, null, callback)

    @Throws(BCTokenException::class)
    override fun postQRCode(qrCode: String, barcode: String, miniAppId: String?, callback: BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse>) =
        authorised(callback) { client, jwt -> client.createQrCode(jwt, qrCode, barcode, miniAppId) }

    /**
     * These three take the context and token state directly, throw
     * BCTokenSDKNotInitializedException when either is missing, and need no unlock.
     */
    @Throws(BCTokenException::class)
    override fun requestCurrencyRate(countryCode: String, callback: BCTokenManager.BCTokenResultCallback<String>) =
        requestCurrencyRate((context ?: throw BCTokenSDKNotInitializedException()), client(), (tokenState ?: throw BCTokenSDKNotInitializedException()), countryCode, callback)

    @Throws(BCTokenException::class)
    override fun requestCountries(callback: BCTokenManager.BCTokenResultCallback<String>) =
        requestCountries((context ?: throw BCTokenSDKNotInitializedException()), client(), (tokenState ?: throw BCTokenSDKNotInitializedException()), callback)

    @Throws(BCTokenException::class)
    override fun requestCountryConfig(countryCode: String, callback: BCTokenManager.BCTokenResultCallback<String>) =
        requestCountryConfig((context ?: throw BCTokenSDKNotInitializedException()), client(), (tokenState ?: throw BCTokenSDKNotInitializedException()), countryCode, callback)

    @Throws(BCTokenException::class)
    override fun requestTutorial(callback: BCTokenManager.BCTokenResultCallback<BCTutorial>) =
        authorised(callback) { client, jwt -> client.getTutorial(jwt).toBCTutorial() }

    /**
     * The SDK must be unlocked although the JWT goes unused; only the claim token and nonce are
     * sent.
     */
    @Throws(BCTokenException::class)
    override fun requestVasAssertion(claimToken: String, nonce: String, callback: BCTokenManager.BCTokenResultCallback<String>) =
        authorised(callback) { client, _ -> client.getVasAssertion(claimToken, nonce) }

    @Throws(BCTokenException::class)
    override fun sendInAppNotificationAcknowledgement(params: LinkedHashMap<String, Any>, callback: BCTokenManager.BCTokenResultCallback<String>) {
        val client = client()
        // Called only to throw BCTokenSDKLockedException when locked; the post goes through the
        // client config with no JWT argument.
        unlockedSecret()
        callback.request { config(client).executePostRequest("in_app_notifications/acknowledge", null, params) ?: "" }
    }

    @Throws(BCTokenException::class)
    override fun requestInAppNotifications(params: LinkedHashMap<String, Any>, callback: BCTokenManager.BCTokenResultCallback<String>) {
        val client = client()
        unlockedSecret()
        callback.request { config(client).executePostRequest("in_app_notifications", null, params) ?: "" }
    }

    @Throws(BCTokenException::class)
    override fun requestSdkHostConfig(sdkHost: String, callback: BCTokenManager.BCTokenResultCallback<String>) {
        val client = client()
        callback.request {
            client.setSdkHost(sdkHost)
            // No unlock is needed: the host is set, then the config is fetched by GET, giving an
            // empty string when there is no body.
            config(client).executeGetRequest("sdk_host_config", null, true) ?: ""
        }
    }

    @Throws(BCTokenException::class)
    override fun getRetailerDetail(retailerId: String, callback: BCTokenManager.BCTokenResultCallback<BCRetailer>) =
        authorised(callback) { client, jwt -> client.getAppSwitchHost(jwt, retailerId).createRetailer() }

    @Throws(BCTokenException::class)
    override fun requestAiMerchantSuggestions(aiMerchantSuggestionsRequest: BCAiMerchantSuggestionsRequest, callback: BCTokenManager.BCTokenResultCallback<BCAiMerchantSuggestionResponse>) =
        authorised(callback) { client, jwt -> client.getAiMerchantSuggestion(jwt, aiMerchantSuggestionsRequest) }

    @Throws(BCTokenException::class)
    override fun requestMerchantSuggestionBanners(callback: BCTokenManager.BCTokenResultCallback<BCMerchantSuggestionBanners>) =
        authorised(callback) { client, jwt -> client.getMerchantSuggestionBanners(jwt) }

    @Suppress("UNCHECKED_CAST")
    @Throws(BCTokenException::class)
    override fun requestMerchantSuggestions(callback: BCTokenManager.BCTokenResultCallback<List<BCMerchantSuggestion>>) =
        authorised(callback) { client, jwt -> client.getMerchantSuggestions(jwt) as List<BCMerchantSuggestion> }

    override fun sendTelemetryRequest(sdkHost: String, telemetryRequestDto: TelemetryRequestDto, callback: BCTokenManager.BCTokenResultCallback<Boolean>) {
        // Telemetry reports missing init through the callback and needs no unlock.
        val client = httpsClient ?: return callback.onError(BCTokenSDKNotInitializedException())
        callback.request {
            client.setSdkHost(sdkHost)
            client.sendTelemetry(sdkHost, TELEMETRY_ENDPOINT, telemetryRequestDto)
            true
        }
    }

    // endregion

    // region helpers

    private fun prefs(): BCTokenPreferences = preferences ?: throw BCTokenSDKNotInitializedException()

    private fun client(): BCTokenHttpsClient = httpsClient ?: throw BCTokenSDKNotInitializedException()

    private fun config(client: BCTokenHttpsClient): BCTokenHttpsClientConfig = client.clientConfig

    /**
     * prefs() runs first, so before init the error is not-initialised rather than locked.
     */
    private fun unlockedSecret(): ByteArray {
        prefs()
        return session?.secret ?: throw BCTokenSDKLockedException()
    }

    /**
     * An absent JWT becomes an empty string and is sent as it is.
     */
    private fun jwt(secret: ByteArray): String = prefs().getJwtToken(secret) ?: ""

    @Suppress("UNCHECKED_CAST")
    private fun storedCards(secret: ByteArray): LinkedList<BCTokenDtoCardResponse> =
        prefs().getCards(secret) as LinkedList<BCTokenDtoCardResponse>

    /** Runs [block] with the client and the wallet's JWT on the background pool, once unlocked. */
    private fun <T> authorised(
        callback: BCTokenManager.BCTokenResultCallback<T>,
        block: (BCTokenHttpsClient, String) -> T
    ) {
        // Both checks run on the caller's thread, so a locked or uninitialised SDK throws to the
        // caller; the JWT is read inside the request.
        val secret = unlockedSecret()
        val client = client()
        callback.request { block(client, jwt(secret)) }
    }

    @Throws(BCTokenInvalidPinLengthException::class)
    private fun checkPinLength(pinCode: ByteArray) {
        // Both bounds are inclusive: 4 to 8 bytes pass, while 3 or 9 throw.
        if (pinCode.size < MIN_PIN_LENGTH || pinCode.size > MAX_PIN_LENGTH) throw BCTokenInvalidPinLengthException()
    }

    /**
     * The secret of a PIN: its SHA-256 over the device id, as long as the PIN (so the stored PIN
     * length is the PIN's length), never the PIN itself.
     */
    private fun deriveSecret(pinCode: ByteArray): ByteArray {
        // MessageDigest is not thread-safe, so each call gets its own. The device id's UTF-8 bytes
        // are fed first, then the PIN, and the 32-byte digest is cut to the PIN's size, so a
        // 6-byte PIN gives 6 bytes.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(prefs().getOrCreateDeviceId().toByteArray())
        return digest.digest(pinCode).copyOf(pinCode.size)
    }

    private fun randomBytes(size: Int): ByteArray = ByteArray(size).also {
        // The generator is initialised before each use and reads in the mode set by init.
        BCTokenSecurePRNG.init()
        BCTokenSecurePRNG.LinuxPRNGSecureRandom(randomMode).engineNextBytes(it)
    }

    /**
     * 16 random bytes in Base64 without line breaks give a 24-character nonce ending in "==".
     */
    private fun randomNonce(): String = Base64.encodeToString(randomBytes(16), Base64.NO_WRAP)

    // endregion

    companion object {
        /** Keystore alias of the RSA key pair that wraps the storage key and signs the client certificate request. */
        const val KEY_ALIAS = "at.privatra.sdk.token.BC_TOKEN_HTTPS"
        // The AES key under this alias wraps the PIN's secret for biometric unlock.
        private const val FINGERPRINT_KEY_ALIAS = "at.privatra.sdk.token.BC_TOKEN_FINGERPRINT"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        const val MIN_PIN_LENGTH = 4
        const val MAX_PIN_LENGTH = 8
        const val DEFAULT_PIN_LENGTH = 6
        // Consecutive wrong PINs allowed before unlockWithPin resets the storage.
        const val MAX_UNLOCK_ATTEMPTS = 3
        // Order states sent to submitOrderApproval and approveOrder.
        private const val STATE_CONFIRMED = "confirmed"
        private const val STATE_DECLINED = "declined"
        // Endpoint given to the merchant transaction register and status calls.
        private const val MERCHANT_TRANSACTION_ENDPOINT = "merchant_transactions"
        private const val TELEMETRY_ENDPOINT = "sdk"
    }
}
