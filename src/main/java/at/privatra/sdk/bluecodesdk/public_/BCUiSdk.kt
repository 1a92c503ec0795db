/*
 * A static facade for the SDK. The companion holds one `BCUiSdk` built by
 * `BCUiSdkImpl.createInstance` and passes every call straight to that object's internal abstract
 * method of the same name. `initialize` must run before any other companion method, because every
 * other method reads the `lateinit` `instance`. The first access to the companion also plants a
 * Timber debug tree. Because the abstract members are `internal`, code outside this module can
 * only reach them through the companion.
 */
package at.privatra.sdk.bluecodesdk.public_

import android.app.Application
import android.content.Intent
import at.privatra.sdk.bluecodesdk.business.BCUiSdkImpl
import at.privatra.sdk.bluecodesdk.public_.models.BCUiAction
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiCustomTheme
import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomNfcProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider
import at.privatra.sdk.bluecodesdk.utils.timber.TimberDebugTree
import at.privatra.sdk.token.BCCustomLegalProvider
import at.privatra.sdk.token.BCMerchantTransactionStatus
import at.privatra.sdk.token.BCTokenException
import kotlinx.coroutines.Deferred
import timber.log.Timber

/**
 * Interface for controlling the Privatra SDK.
 * Call BCUiSdk.initialize() before using any other method of the companion.
 */
abstract class BCUiSdk {
    /**
     * Each function here only forwards its arguments and returns the instance's result unchanged,
     * with no checks or state of its own.
     */
    companion object {

        /**
         * Reading this before `initialize` has assigned it throws Kotlin's
         * `UninitializedPropertyAccessException`, so a call such as `isSdkRegistered()` made
         * before `initialize` fails instead of returning false. A later `initialize` call replaces
         * it, and the companion keeps no copy of earlier setter arguments to pass on to the new
         * object.
         */
        private lateinit var instance: BCUiSdk

        /**
         * This runs once, when the companion is first used, even if that first use is
         * `initialize`. A debug tree is therefore planted before any SDK code runs, and it is not
         * planted again later.
         */
        init {
            Timber.plant(TimberDebugTree())
        }

        /**
         * Passes on the instance's nullable result unchanged.
         */
        fun privatraId(): String? {
            return instance.privatraId()
        }

        /**
         * The `return` here only returns `Unit`, because `executeUiAction` declares no result.
         */
        fun executeUiAction(action: BCUiAction) {
            return instance.executeUiAction(action)
        }

        /**
         * The three arguments go to the factory unchanged; `customLegalProvider` defaults to null
         * when omitted.
         */
        fun initialize(context: Application, config: BCUiConfig, customLegalProvider: BCCustomLegalProvider? = null) {
            instance = BCUiSdkImpl.createInstance(context, config, customLegalProvider)
        }

        fun isSdkRegistered(): Boolean {
            return instance.isSdkRegistered()
        }

        fun isSdkUnlocked(): Boolean {
            return instance.isSdkUnlocked()
        }

        /**
         * The return type is inferred from the abstract `lock(): Boolean`, so callers get that
         * flag from inside a coroutine.
         */
        suspend fun lock() = instance.lock()

        fun openSettings() {
            instance.openSettings()
        }

        @Throws(BCTokenException::class)
        fun reset() {
            instance.reset()
        }

        fun setCustomLayoutProvider(customLayoutProvider: BCUiCustomLayoutProvider?) {
            instance.setCustomLayoutProvider(customLayoutProvider)
        }

        fun setCustomNfcProvider(customNfcProvider: BCUiCustomNfcProvider?) {
            instance.setCustomNfcProvider(customNfcProvider)
        }

        fun setCustomOnboardingProvider(customOnboardingProvider: BCUiCustomOnboardingProvider) {
            instance.setCustomOnboardingProvider(customOnboardingProvider)
        }

        fun setCustomTheme(data: BCUiCustomTheme?) {
            instance.setCustomTheme(data)
        }

        fun setDarkModeEnabled(isEnabled: Boolean) {
            instance.setDarkModeEnabled(isEnabled)
        }

        fun setDevDebugUrl(url: String?) {
            instance.setDevDebugUrl(url)
        }

        fun setFirebaseToken(token: String?) {
            instance.setFirebaseToken(token)
        }

        fun setLoadingViewProvider(loadingViewProvider: BCUiLoadingViewProvider) {
            instance.setLoadingViewProvider(loadingViewProvider)
        }

        fun setLocationProvider(locationProvider: BCUiLocationProvider) {
            instance.setLocationProvider(locationProvider)
        }

        fun setPinHandlingMode(pinHandlingMode: BCUiPinHandlingMode) {
            instance.setPinHandlingMode(pinHandlingMode)
        }

        fun setPlaySound(canPlaySound: Boolean) {
            instance.setPlaySound(canPlaySound)
        }

        fun setRemotePushNotification(remotePushNotification: BCUiRemotePushNotification?) {
            instance.setRemotePushNotification(remotePushNotification)
        }

        /**
         * `layoutType` defaults to null here, while the abstract method requires the argument
         * explicitly. This default is therefore the only way callers can leave it out.
         */
        fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType? = null) {
            instance.setRenderType(type, layoutType)
        }

        fun setRendererTabConfig(isClassicTabEnabled: Boolean, isSuggestionTabEnabled: Boolean) {
            instance.setRendererTabConfig(isClassicTabEnabled, isSuggestionTabEnabled)
        }

        fun setSdkHost(sdkHost: String) {
            instance.setSdkHost(sdkHost)
        }

        fun setSettingsProvider(settingsProvider: BCUiSettingsProvider) {
            instance.setSettingsProvider(settingsProvider)
        }

        fun setUrlScheme(urlScheme: String?) {
            instance.setUrlScheme(urlScheme)
        }

        fun setUseBiometrics(useBiometrics: Boolean) {
            instance.setUseBiometrics(useBiometrics)
        }

        fun setVibrate(canVibrate: Boolean) {
            instance.setVibrate(canVibrate)
        }

        /**
         * The result is the `Boolean` returned by the abstract `unlock`, and it must be awaited in
         * a coroutine.
         */
        suspend fun unlock(pinCode: String) = instance.unlock(pinCode)

        /**
         * The result is the abstract method's `Boolean`, passed through without change.
         */
        fun handleDeepLinkIfNeeded(deepLink: String) = instance.handleDeepLinkIfNeeded(deepLink)

        /**
         * The whole `Intent` is passed on; this layer does not check for extras first.
         */
        fun handleNotificationDeepLinkIfAny(intent: Intent) = instance.handleNotificationDeepLinkIfAny(intent)

        /**
         * Both arguments pass through unchanged; this layer does not validate `content`.
         */
        fun setRendererCustomContent(customContentType: BCUiRendererCustomContentType, content: String) = instance.setRendererCustomContent(customContentType, content)

        /**
         * A null `json` is allowed by the signature and forwarded as null.
         */
        fun setCustomMerchantSuggestionsJSON(json: String?) = instance.setCustomMerchantSuggestionsJSON(json)
        fun setCustomQueryParams(value: String) = instance.setCustomQueryParams(value)

        /**
         * Both merchant suggestion JSON setters accept null and forward the value as given.
         */
        fun setMerchantSuggestionThemeJSON(json: String?) = instance.setMerchantSuggestionThemeJSON(json)
        fun setMerchantSuggestionSchemeJSON(json: String?) = instance.setMerchantSuggestionSchemeJSON(json)
        fun navigateToMerchantSuggestions() = instance.navigateToMerchantSuggestions()
        fun setOpenSettingsOnUnlock(value: Boolean) = instance.setOpenSettingsOnUnlock(value)

        /**
         * Both token requests suspend and return a nullable `String`, so callers must handle null.
         */
        suspend fun requestCardRequestToken() = instance.requestCardRequestToken()
        suspend fun requestLoyaltyClaimToken() = instance.requestLoyaltyClaimToken()
        /**
         * The result is `Boolean?`, giving callers three outcomes: true, false and null.
         */
        suspend fun setupPin(pinCode: String) = instance.setupPin(pinCode)

        /**
         * The result is `Boolean?`, like `setupPin`, so a null answer has to be handled apart from
         * false.
         */
        suspend fun hasOnboardedCards() = instance.hasOnboardedCards()
        /**
         * This is not a suspend function. It returns the implementation's `Deferred<Unit>` at
         * once, and later results come back through the three callbacks. `body` must be a
         * `LinkedHashMap`, so the caller fixes the key order.
         */
        fun initialiseMerchantTransaction(
            appScheme: String,
            url: String,
            body: LinkedHashMap<String, Any>,
            onRegistered: () -> Unit,
            onUpdate: (status: BCMerchantTransactionStatus, message: String) -> Unit,
            onError: (e: Exception) -> Unit,
        ) = instance.initialiseMerchantTransaction(
            appScheme,
            url,
            body,
            onRegistered,
            onUpdate,
            onError,
        )


    }

    /**
     * These `internal abstract` members are the contract `BCUiSdkImpl` fulfils. Their signatures
     * must match the companion's forwarding calls, so changing one here means changing both
     * places.
     */
    internal abstract fun privatraId(): String?
    internal abstract fun executeUiAction(action: BCUiAction)
    internal abstract fun isSdkRegistered(): Boolean
    internal abstract fun isSdkUnlocked(): Boolean
    internal abstract suspend fun lock(): Boolean
    internal abstract fun openSettings()
    @Throws(BCTokenException::class)
    internal abstract fun reset()
    internal abstract fun setCustomLayoutProvider(customLayoutProvider: BCUiCustomLayoutProvider?)
    internal abstract fun setCustomNfcProvider(customNfcProvider: BCUiCustomNfcProvider?)
    internal abstract fun setCustomOnboardingProvider(customOnboardingProvider: BCUiCustomOnboardingProvider)
    internal abstract fun setCustomTheme(data: BCUiCustomTheme?)
    internal abstract fun setDarkModeEnabled(isEnabled: Boolean)
    internal abstract fun setDevDebugUrl(url: String?)
    internal abstract fun setFirebaseToken(token: String?)
    internal abstract fun setLoadingViewProvider(loadingViewProvider: BCUiLoadingViewProvider)
    internal abstract fun setLocationProvider(locationProvider: BCUiLocationProvider)
    internal abstract fun setPinHandlingMode(pinHandlingMode: BCUiPinHandlingMode)
    internal abstract fun setPlaySound(canPlaySound: Boolean)
    internal abstract fun setRemotePushNotification(remotePushNotification: BCUiRemotePushNotification?)
    internal abstract fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType?)
    internal abstract fun setRendererTabConfig(isClassicTabEnabled: Boolean, isSuggestionTabEnabled: Boolean)
    internal abstract fun setSdkHost(sdkHost: String)
    internal abstract fun setSettingsProvider(settingsProvider: BCUiSettingsProvider)
    internal abstract fun setUrlScheme(urlScheme: String?)
    internal abstract fun setUseBiometrics(useBiometrics: Boolean)
    internal abstract fun setVibrate(canVibrate: Boolean)
    /**
     * Returns the flag that the companion's `unlock` hands back to callers.
     */
    internal abstract suspend fun unlock(pinCode: String): Boolean
    internal abstract fun setRendererCustomContent(customContentType: BCUiRendererCustomContentType, content: String)

    /**
     * Both deep-link handlers return a `Boolean` that the companion passes back to the caller
     * unchanged.
     */
    internal abstract fun handleDeepLinkIfNeeded(deepLink: String): Boolean
    internal abstract fun handleNotificationDeepLinkIfAny(intent: Intent): Boolean

    internal abstract fun setCustomMerchantSuggestionsJSON(json: String?)
    internal abstract fun setMerchantSuggestionThemeJSON(json: String?)
    internal abstract fun setMerchantSuggestionSchemeJSON(json: String?)
    internal abstract fun setCustomQueryParams(value: String)
    internal abstract fun navigateToMerchantSuggestions()
    internal abstract fun setOpenSettingsOnUnlock(value: Boolean)
    /**
     * The nullable results of these four suspend members reach callers unchanged through the
     * companion.
     */
    internal abstract suspend fun requestCardRequestToken(): String?
    internal abstract suspend fun requestLoyaltyClaimToken(): String?
    internal abstract suspend fun setupPin(pinCode: String): Boolean?
    internal abstract suspend fun hasOnboardedCards(): Boolean?

    internal abstract fun initialiseMerchantTransaction(
        appScheme: String,
        url: String,
        body: LinkedHashMap<String, Any>,
        onRegistered: () -> Unit,
        onUpdate: (status: BCMerchantTransactionStatus, message: String) -> Unit,
        onError: (e: Exception) -> Unit,
    ): Deferred<Unit>
}
