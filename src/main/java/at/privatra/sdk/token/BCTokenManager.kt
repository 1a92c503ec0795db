/*
 * Declares the public contract an integrating app programs against: setup, PIN and biometric
 * unlock, cards and barcodes, payment and merchant-token approvals, legal data, and a range of URL
 * and config requests. Most operations deliver their outcome asynchronously through
 * BCTokenResultCallback or another nested callback interface, while a few also return a value
 * directly. Payment, loyalty and reset listeners are attached and detached through paired set and
 * unregister methods. The nested Environment enum maps each backend tier to string resources read
 * from a Context, and the companion's create() is the factory that supplies the implementation.
 */
package at.privatra.sdk.token

import android.content.Context
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto

/**
 * Public API of the Privatra SDK used by the integrating app.
 */
interface BCTokenManager {

    @Throws(BCTokenException::class)
    fun init(
        context: Context,
        environment: Environment,
        callback: BCTokenResetCallback,
        randomMode: BCRandomMode = BCRandomMode.URANDOM,
        domain: BCDomain = BCDomain.BCE,
        customEndpoint: String? = null,
        appSupportsDarkMode: Boolean = false,
        forceDarkMode: Boolean = false
    )

    @Throws(BCTokenException::class)
    fun reset()

    @Throws(BCTokenException::class)
    fun resetWithoutNotification()

    val environment: Environment

    val state: BCSdkState

    @Throws(BCTokenException::class)
    fun getPortalUrl(callback: BCTokenResultCallback<String>)

    /**
     * The outcome arrives through the callback rather than as a return value, so a thrown
     * BCTokenException and a call to onError are two separate failure paths a caller has to
     * handle.
     */
    @Throws(BCTokenException::class)
    fun unlockWithPin(pinCode: ByteArray, activateFingerprint: Boolean, callback: BCTokenResultCallback<Boolean>)

    fun isFingerprintAvailable(): Boolean

    @Throws(BCTokenException::class)
    fun isFingerprintActive(): Boolean

    /**
     * There are three setupPin overloads, and each longer one adds one nullable argument before
     * the callback: first hostAppUserId, then migrationCode. The shorter forms are separate
     * abstract methods, not defaults, so an implementation must supply values for the omitted
     * arguments itself.
     */
    @Throws(BCTokenException::class)
    fun setupPin(pinCode: ByteArray, sdkHost: String, useFingerprint: Boolean, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun setupPin(pinCode: ByteArray, sdkHost: String, hostAppUserId: String?, useFingerprint: Boolean, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun setupPin(pinCode: ByteArray, sdkHost: String, hostAppUserId: String?, useFingerprint: Boolean, migrationCode: ByteArray?, callback: BCTokenResultCallback<Boolean>)

    fun setFirebaseToken(token: String?)

    @Throws(BCTokenException::class)
    fun getNewCardUrl(callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun unlockWithFingerprint(callback: BCTokenFingerprintCallback)

    @Throws(BCTokenException::class)
    fun unlockWithBiometric(activity: FragmentActivity, biometricPromptInfo: BCBiometricPromptInfo, callback: BCTokenFingerprintCallback)

    @Throws(BCTokenException::class)
    fun stopUnlockWithFingerprint()

    @Throws(BCTokenException::class)
    fun stopUnlockWithBiometric()

    @Throws(BCTokenException::class)
    fun lock(): Boolean

    @Throws(BCTokenException::class)
    fun deactivateFingerprint(): Boolean

    @Throws(BCTokenException::class)
    fun changePin(oldPinCode: ByteArray, newPinCode: ByteArray, useFingerprint: Boolean, callback: BCTokenResultCallback<Boolean>)

    /**
     * This is the only mutable property in the interface. It is typed as a read-only Map keyed by
     * String, so callers replace the whole mapping by assignment rather than editing entries
     * through this type.
     */
    var nfcEnrollments: Map<String, String>

    @Throws(BCTokenException::class)
    fun requestRemoveNfc(cardId: String, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun requestNfcOnboarding(cardId: String, callback: BCTokenResultCallback<BCNfcOnboardingResponse>)

    /**
     * Listeners come in register and unregister pairs. Unregistering takes the listener object
     * itself, so callers must keep the reference they passed in. Note that the loyalty pair uses
     * two spellings: setLoyalityCallback and unregisterLoyaltyCallback.
     */
    fun setPaymentCallback(callback: BCTokenPaymentCallback)

    fun unregisterPaymentCallback(callback: BCTokenPaymentCallback)

    fun setLoyalityCallback(callback: BCTokenLoyalityCallback)

    fun unregisterLoyaltyCallback(callback: BCTokenLoyalityCallback)

    val validatedLoyaltyNotification: org.json.JSONObject?

    fun clearLoyaltyNotification()

    /**
     * The notification method carries no payload, so the listener learns only that something
     * arrived.
     */
    interface BCTokenLoyalityCallback {

        fun onReceiveLoyaltyNotification()
    }

    /**
     * This callback is generic over the success type T. Its onError always receives a non-null
     * BCTokenException, whereas the onError parameters of BCTokenApproveResultCallback and
     * BCTokenResetCallback are nullable.
     */
    interface BCTokenResultCallback<T> {

        fun onResult(result: T)

        fun onError(error: BCTokenException)
    }

    /**
     * Success hands back two strings, a barcode and a token. This callback is used by the
     * String-based approvePayment overload.
     */
    interface BCTokenApproveResultCallback {

        fun onResult(barcode: String, token: String)

        fun onError(error: BCTokenException?)
    }

    /**
     * It reports three distinct outcomes: an error, a reset flagged with dueToSecurity, and an
     * invalid keystore through a separate method that carries no flag.
     */
    interface BCTokenResetCallback {

        fun onError(error: BCTokenException?)

        fun onReset(dueToSecurity: Boolean)

        fun onResetInvalidKeystore()
    }

    /**
     * Authentication events, whose errors are BCTokenFingerprintException, are kept apart from the
     * unlock outcome, which is reported by onUnlockResult or onUnlockError with a
     * BCTokenException. Every implementor must override all six methods, because none has a body.
     */
    interface BCTokenFingerprintCallback {

        fun onAuthenticationCancelled()

        fun onAuthenticationError(error: BCTokenFingerprintException)

        fun onAuthenticationFailed(error: BCTokenFingerprintException)

        fun onAuthenticationSucceeded()

        fun onUnlockResult(result: Boolean)

        fun onUnlockError(error: BCTokenException)
    }

    /**
     * Reset listeners can be registered here in addition to the one init receives.
     * unregisterResetCallback takes back the same instance.
     */
    fun setResetCallback(callback: BCTokenResetCallback)

    fun unregisterResetCallback(callback: BCTokenResetCallback)

    /**
     * Merchant token requests and payments each have a String-token form and a Long-identifier
     * form. Overload resolution picks between them by argument type, so a Long value selects the
     * identifier version.
     */
    @Throws(BCTokenException::class)
    fun approveMerchantTokenRequest(token: String, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun cancelMerchantTokenRequest(token: String, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun approvePayment(barcode: String, token: String, callback: BCTokenApproveResultCallback)

    @Throws(BCTokenException::class)
    fun approveMerchantTokenRequest(identifier: Long, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun cancelMerchantTokenRequest(identifier: Long, callback: BCTokenResultCallback<Boolean>)

    /**
     * The identifier form adds a nullable barcode and an Int tipAmount and reports only a Boolean.
     * The token form above instead returns a barcode and token through
     * BCTokenApproveResultCallback.
     */
    @Throws(BCTokenException::class)
    fun approvePayment(identifier: Long, barcode: String?, tipAmount: Int, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun cancelPayment(identifier: Long, barcode: String?, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun isShowDefaultCard(): Boolean

    @Throws(BCTokenException::class)
    fun isEnableExtendedCustomTextProvider(): Boolean

    @Throws(BCTokenException::class)
    fun isShowCardSettings(): Boolean

    val privacyUrl: String?

    @Throws(BCTokenException::class)
    fun getBottomSheetWebViewUrl(callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestTimelineViewUrl(callback: BCTokenResultCallback<String>)

    @get:Throws(BCTokenException::class)
    val uiSdkConfig: BCUiSdkConfig?

    fun syncLegal(callback: BCTokenResultCallback<BCLegal>)

    val legal: BCLegal?

    fun setLanguages(availableLanguages: List<BCLanguage>): LocaleListCompat

    fun acceptLegalTerms()

    fun isUnlocked(): Boolean

    val lastCardIndex: Int

    fun setCardIndex(position: Int)

    @Throws(BCTokenException::class)
    fun setupSDKWithBiometricsOnly(sdkHost: String, callback: BCTokenResultCallback<Boolean>)

    @get:Throws(BCTokenException::class)
    val privaTraID: String?

    fun setCustomLegalProvider(customLegalProvider: BCCustomLegalProvider?, sdkHost: String?)

    @Throws(BCTokenException::class)
    fun requestCardRequestToken(callback: BCTokenResultCallback<String>)

    @get:Throws(BCTokenException::class)
    val activeUserId: String?

    /**
     * Check if user onboarded at least one card.
     *
     * @param sdkHost SDK host
     * @param callback Boolean callback indicating if the user has at least one card
     */
    fun hasOnboardedCards(sdkHost: String, callback: BCTokenResultCallback<Boolean>)

    fun requestTermsOfConditionsUrl(callback: BCTokenResultCallback<String>)

    /**
     * Access user's current cards.
     */
    @Throws(BCTokenException::class)
    fun getCards(callback: BCTokenResultCallback<List<BCCard>>): List<BCCard>

    /**
     * Get user's offline cards.
     */
    @get:Throws(BCTokenException::class)
    val offlineCards: List<BCCard>

    /**
     * Access a specific card detail.
     */
    @Throws(BCTokenException::class)
    fun getCardDetail(cardId: String, callback: BCTokenResultCallback<BCCard>): BCCard?

    fun requestCardMenuItemsForCard(cardId: String, callback: BCTokenResultCallback<BCCardMenu>)

    @Throws(BCTokenException::class)
    fun requestQrCodeInfo(checkinCode: String, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun postQRCode(qrCode: String, callback: BCTokenResultCallback<BCTokenQRCodeResponse>)

    @Throws(BCTokenException::class)
    fun postQRCode(qrCode: String, barcode: String, callback: BCTokenResultCallback<BCTokenQRCodeResponse>)

    @Throws(BCTokenException::class)
    fun postQRCode(qrCode: String, barcode: String, miniAppId: String?, callback: BCTokenResultCallback<BCTokenQRCodeResponse>)

    @Throws(BCTokenException::class)
    fun removeCard(cardId: String, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun confirmDMSRequest(authorizationId: String, uniqueRequestId: String, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun declineDMSRequest(authorizationId: String, uniqueRequestId: String, callback: BCTokenResultCallback<Boolean>)

    @Throws(BCTokenException::class)
    fun requestCurrencyRate(countryCode: String, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestCountries(callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestCountryConfig(countryCode: String, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestPortalUrlForCard(cardId: String, callbackUrl: String, deepLink: BCPortalDeepLink?, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestOnboardingUrl(callbackUrl: String, callback: BCTokenResultCallback<String>)

    fun setSdkSessionId(sdkSessionId: String)

    @Throws(BCTokenException::class)
    fun acknowledgeNotification(identifier: Long, acknowledgeType: BCAcknowledgeType, callback: BCTokenResultCallback<Boolean>)

    fun requestCardMenus(callback: BCTokenResultCallback<BCCardMenu>)

    @Throws(BCTokenException::class)
    fun requestOnlineApBarcodeForCard(cardReference: String, prefetchedBarcode: String?, callback: BCTokenResultCallback<BCBarcode>)

    @Throws(BCTokenException::class)
    fun requestOnlineBarcodeForCard(cardReference: String, prefetchedBarcode: String?, callback: BCTokenResultCallback<BCBarcode>)

    /**
     * The method returns a nullable String immediately and also takes a callback that later
     * receives a BCBarcode, so a caller has two separate results to handle.
     */
    @Throws(BCTokenException::class)
    fun requestBarcodeForCard(cardReference: String, callback: BCTokenResultCallback<BCBarcode>): String?

    @Throws(BCTokenException::class)
    fun requestOfflineApBarcodeForCard(cardReference: String): String?

    @Throws(BCTokenException::class)
    fun clearOfflineApBarcodeForCard(cardReference: String)

    @Throws(BCTokenException::class)
    fun requestOfflineBarcodeForCard(cardReference: String): String?

    @Throws(BCTokenException::class)
    fun requestMerchantTransaction(url: String, body: LinkedHashMap<String, Any>, sdkHost: String, callback: BCTokenResultCallback<Triple<String, String, String>>)

    /**
     * The transaction request above takes its body as a LinkedHashMap, which keeps entries in
     * insertion order, and reports three strings as a Triple. This status call takes the same url
     * and sdkHost plus a transactionId.
     */
    @Throws(BCTokenException::class)
    fun requestMerchantTransactionStatus(url: String, transactionId: String, sdkHost: String, callback: BCTokenResultCallback<BCMerchantTransactionStatus>)

    fun updateDarkMode(appSupportsDarkMode: Boolean, forceDarkMode: Boolean)

    @Throws(BCTokenException::class)
    fun requestTutorial(callback: BCTokenResultCallback<BCTutorial>)

    @Throws(BCTokenException::class)
    fun requestVasAssertion(claimToken: String, nonce: String, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestVasPaymentSuccessUrl(callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun sendInAppNotificationAcknowledgement(params: LinkedHashMap<String, Any>, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestInAppNotifications(params: LinkedHashMap<String, Any>, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestSdkHostConfig(sdkHost: String, callback: BCTokenResultCallback<String>)

    @get:Throws(BCTokenException::class)
    val pinLength: Int

    val numOfMaxUnlockAttempts: Int

    @get:Throws(BCTokenException::class)
    val numOfFailedUnlocks: Int

    @Throws(BCTokenException::class)
    fun getRetailerDetail(retailerId: String, callback: BCTokenResultCallback<BCRetailer>)

    @Throws(BCTokenException::class)
    fun confirmReuseableMerchantTokenRequest(recurringTokenId: String, uniqueRequestId: String, payloadToSign: String, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun declineReuseableMerchantTokenRequest(recurringTokenId: String, uniqueRequestId: String, callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestDiscoverViewUrl(callback: BCTokenResultCallback<String>)

    @Throws(BCTokenException::class)
    fun requestAiMerchantSuggestions(aiMerchantSuggestionsRequest: BCAiMerchantSuggestionsRequest, callback: BCTokenResultCallback<BCAiMerchantSuggestionResponse>)

    @Throws(BCTokenException::class)
    fun requestMerchantSuggestionBanners(callback: BCTokenResultCallback<BCMerchantSuggestionBanners>)

    @Throws(BCTokenException::class)
    fun requestMerchantSuggestions(callback: BCTokenResultCallback<List<BCMerchantSuggestion>>)

    /**
     * Active environments of the underlying infrastructure.
     *
     * @see getHost
     * @see getBaseEndpoint
     * @see getSocketEndpoint
     * @see getLogLevel
     */
    enum class Environment {
        // Declaration order fixes the ordinals: PRODUCTION is 0, SANDBOX is 1 and STAGING is 2.
        // Reordering the constants changes ordinal and compareTo results for any code that relies
        // on them.
        PRODUCTION,
        SANDBOX,
        STAGING;

        // SANDBOX and STAGING share the value 3, and PRODUCTION gets 9. The when has no else
        // branch, so adding a constant is a compile error until it is mapped here and in all four
        // getters below.
        val logLevel: Int
            get() = when (this) {
                SANDBOX,
                STAGING -> 3
                PRODUCTION -> 9
            }

        // Each getter resolves a string resource through the Context passed in, so no value is
        // available without a Context. The same three-way mapping repeats for host, base endpoint,
        // socket endpoint and host CA.
        fun getHost(context: Context): String = when (this) {
            SANDBOX -> context.getString(R.string.privatra_sdk_token_host_sandbox)
            STAGING -> context.getString(R.string.privatra_sdk_token_host_staging)
            PRODUCTION -> context.getString(R.string.privatra_sdk_token_host_production)
        }

        fun getBaseEndpoint(context: Context): String = when (this) {
            SANDBOX -> context.getString(R.string.privatra_sdk_token_base_endpoint_sandbox)
            STAGING -> context.getString(R.string.privatra_sdk_token_base_endpoint_staging)
            PRODUCTION -> context.getString(R.string.privatra_sdk_token_base_endpoint_production)
        }

        fun getSocketEndpoint(context: Context): String = when (this) {
            SANDBOX -> context.getString(R.string.privatra_sdk_token_socket_endpoint_sandbox)
            STAGING -> context.getString(R.string.privatra_sdk_token_socket_endpoint_staging)
            PRODUCTION -> context.getString(R.string.privatra_sdk_token_socket_endpoint_production)
        }

        fun getHostCA(context: Context): String = when (this) {
            SANDBOX -> context.getString(R.string.privatra_sdk_token_host_ca_sandbox)
            STAGING -> context.getString(R.string.privatra_sdk_token_host_ca_staging)
            PRODUCTION -> context.getString(R.string.privatra_sdk_token_host_ca_production)
        }
    }

    @Throws(BCTokenException::class)
    fun requestLoyaltyClaimToken(callback: BCTokenResultCallback<String>)

    fun sendTelemetryRequest(
        sdkHost: String,
        telemetryRequestDto: TelemetryRequestDto,
        callback: BCTokenResultCallback<Boolean>,
    )

    companion object {

        /**
         * Creates a bc token manager.
         *
         * @return the new BCTokenManager instance
         */
        fun create(): BCTokenManager {
            return BCTokenManagerImpl()
        }
    }
}
