/*
 * Implements the public SDK facade by forwarding each call to Koin-provided repositories, the
 * token manager or the main JS bridge. Callback-style token-manager requests are turned into
 * suspend functions through awaitCallback, using thin inline wrappers, and most of them read
 * sdkHost from the stored config. initialize must run before other calls (createInstance does
 * this), because it stores the config, starts the native bridge and token manager, and sends init
 * telemetry. UI-facing calls go through DependencyProvider.bridgeEventHandler.mainBridgeOrNull and
 * either log or fall back to the config when no bridge exists. The merchant flow registers a
 * transaction, applies its check-in code on the main scope, then polls the status until it is
 * final.
 */
package at.privatra.sdk.bluecodesdk.business

import android.app.Application
import android.content.Context
import android.content.Intent
import at.privatra.sdk.bluecodesdk.business.extensions.CustomTheme
import at.privatra.sdk.bluecodesdk.business.extensions.DarkMode
import at.privatra.sdk.bluecodesdk.business.extensions.DeepLink
import at.privatra.sdk.bluecodesdk.business.extensions.handleDeepLink
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.models.BCUiAction
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiCustomTheme
import at.privatra.sdk.bluecodesdk.public_.models.BCUiPinHandlingMode
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderLayoutType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRenderType
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRendererCustomContentType
import at.privatra.sdk.bluecodesdk.public_.models.toTokenEnvironment
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomLayoutProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomNfcProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiCustomOnboardingProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLoadingViewProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiLocationProvider
import at.privatra.sdk.bluecodesdk.public_.provider.BCUiSettingsProvider
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.EnterPinUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.LockUseCase
import at.privatra.sdk.bluecodesdk.rust.eventhandler.usecases.SetupPinUseCase
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.token.BCCustomLegalProvider
import at.privatra.sdk.token.BCMerchantTransactionStatus
import at.privatra.sdk.token.BCSdkState
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenManager.BCTokenResetCallback
import at.privatra.sdk.token.BCTokenManager.BCTokenResultCallback
import at.privatra.sdk.token.injection.BCTokenDependencyProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * Every dependency is a lazy Koin lookup, so building the instance touches nothing; each one is
 * resolved on its first use, which must come after the Koin graph exists.
 */
internal class BCUiSdkImpl : BCUiSdk(), KoinComponent {

    /**
     * The internal visibility (also on wrapper) lets other code in this module that receives this
     * instance, such as PaymentRequestDeepLink, read the repository.
     */
    internal val settingsRepository by lazy { get<SettingsRepository>() }
    private val userRepository by lazy { get<UserRepository>() }
    private val providerRepository by lazy { get<ProviderRepository>() }
    private val rendererRepository by lazy { get<RendererRepository>() }
    /**
     * The local val in initialize shadows this property, so init is called on
     * BCTokenDependencyProvider.tokenManager rather than through this lazy lookup.
     */
    private val tokenManager: BCTokenManager by lazy { get<BCTokenManager>() }
    /**
     * The IO scope carries telemetry and the merchant polling loop; the Main scope below is used
     * only to apply check-in codes.
     */
    private val ioScope by lazy { get<CoroutineScope>(named("IO")) }
    private val mainScope by lazy { get<CoroutineScope>(named("Main")) }
    internal val wrapper by lazy { get<BCWrapper>() }
    private val context by lazy { get<Context>() }

    /**
     * A missing sdkHost is sent as an empty string here, whereas hasOnboardedCards returns false
     * instead of calling the token manager.
     */
    private suspend fun awaitMerchantTransactionStatus(
        authToken: String,
        paymentBCTransactionId: String,
    ): BCMerchantTransactionStatus {
        val sdkHost = settingsRepository.config.sdkHost.orEmpty()
        return awaitCallback<BCMerchantTransactionStatus> { cb  ->
            requestMerchantTransactionStatusCallback(authToken, paymentBCTransactionId, sdkHost, cb)
        }
    }

    /**
     * The Triple comes back as (transaction id, check-in code, order tag), the order in which
     * initialiseMerchantTransaction destructures it.
     */
    private suspend fun awaitMerchantTransaction(
        merchantTransactionID: String,
        bodyBuyInfo: LinkedHashMap<String, Any>,
    ): Triple<String, String, String> {
        val sdkHost = settingsRepository.config.sdkHost.orEmpty()
        return awaitCallback<Triple<String, String, String>> { cb  ->
            requestMerchantTransactionCallback(merchantTransactionID, bodyBuyInfo, sdkHost, cb)
        }
    }

    /**
     * These inline wrappers each pass their arguments and callback straight to tokenManager, so
     * every awaitCallback lambda is a single call.
     */
    private inline fun requestCardRequestTokenCallback(
        callback: BCTokenResultCallback<String>,
    ) = tokenManager.requestCardRequestToken(callback)

    private inline fun hasOnboardedCardsCallback(
        sdkHost: String,
        callback: BCTokenResultCallback<Boolean>,
    ) = tokenManager.hasOnboardedCards(sdkHost, callback)

    private inline fun requestMerchantTransactionStatusCallback(
        authToken: String,
        paymentBCTransactionId: String,
        sdkHost: String,
        callback: BCTokenResultCallback<BCMerchantTransactionStatus>,
    ) = tokenManager.requestMerchantTransactionStatus(authToken, paymentBCTransactionId, sdkHost, callback)

    private inline fun requestMerchantTransactionCallback(
        merchantTransactionID: String,
        bodyBuyInfo: LinkedHashMap<String, Any>,
        sdkHost: String,
        callback: BCTokenResultCallback<Triple<String, String, String>>,
    ) = tokenManager.requestMerchantTransaction(merchantTransactionID, bodyBuyInfo, sdkHost, callback)

    private inline fun requestLoyaltyClaimTokenCallback(
        callback: BCTokenResultCallback<String>,
    ) = tokenManager.requestLoyaltyClaimToken(callback)

    /**
     * The order matters: the native bridge is set up first, then the config is stored, the token
     * manager is initialised, the legal provider is set, telemetry is launched and dark mode is
     * applied.
     */
    fun initialize(
        context: Application,
        config: BCUiConfig,
        customLegalProvider: BCCustomLegalProvider?,
    ) {
        NativeJsBridge.initialize()

        // The config must be stored before anything reads settingsRepository.config,
        // including the sdkHost lookups in the awaiting helpers.
        settingsRepository.config = config
        // Maps the UI config's environment onto the token library's environment type before it is
        // passed to init.
        val tokenEnvironment = config.sdkEnvironment.toTokenEnvironment()

        val tokenManager = BCTokenDependencyProvider.tokenManager
        tokenManager.init(
            context = context,
            environment = tokenEnvironment,
            callback = object : BCTokenResetCallback {
                override fun onError(error: BCTokenException?) {
                }

                override fun onReset(dueToSecurity: Boolean) {
                }

                override fun onResetInvalidKeystore() {
                }
            },
            domain = config.domain,
            appSupportsDarkMode = config.appSupportsDarkMode,
            forceDarkMode = config.forceDarkMode,
        )

        // The legal provider is forwarded as given, including null, together with the host from
        // the config that was just stored.
        tokenManager.setCustomLegalProvider(customLegalProvider, config.sdkHost)

        // Launched rather than awaited, so initialize returns before the init telemetry request
        // completes.
        ioScope.launch {
            sendInitTelemetry(this@BCUiSdkImpl)
        }

        DarkMode.execute()
    }

    /**
     * Any Exception raised while reading privaTraID is turned into null, so callers cannot tell an
     * unavailable id from a failure.
     */
    override fun privatraId(): String? {
        return try {
            tokenManager.privaTraID
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The action is serialised to JSON and sent only when a main bridge exists; otherwise it is
     * dropped with an error log and is not queued for later.
     */
    override fun executeUiAction(action: BCUiAction) {
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { handler ->
            NativeJsBridge.executeUiAction(handler.bridge, action.toJson())
        } ?: run {
            Timber.e("Failed to execute ui action as bridge is not ready yet.")
        }
    }

    /**
     * Returns the result of the handleDeepLink extension, which reports whether the link was
     * consumed.
     */
    override fun handleDeepLinkIfNeeded(deepLink: String): Boolean {
        return deepLink.handleDeepLink()
    }

    override fun handleNotificationDeepLinkIfAny(intent: Intent): Boolean {
        return intent.handleDeepLink()
    }

    /**
     * A null sdkHost short-circuits to false; an empty but non-null host still reaches the token
     * manager.
     */
    internal override suspend fun hasOnboardedCards(): Boolean {
        val sdkHost = settingsRepository.config.sdkHost ?: return false
        return awaitCallback<Boolean> { cb  ->
            hasOnboardedCardsCallback(sdkHost, cb)
        }
    }

    /**
     * Returns the async Deferred so the caller can await or cancel the whole flow. All callbacks
     * run on the IO scope. For example, the statuses PENDING, PENDING, APPROVED produce three
     * onUpdate calls, with at least 6000 ms of delay between the first and the last, and only the
     * last call carries the order tag.
     */
    override fun initialiseMerchantTransaction(
        appScheme: String,
        url: String,
        body: LinkedHashMap<String, Any>,
        onRegistered: () -> Unit,
        onUpdate: (BCMerchantTransactionStatus, String) -> Unit,
        onError: (Exception) -> Unit,
    ): Deferred<Unit> {
        return ioScope.async {
            // Clears any stored URL scheme before the transaction is registered.
            settingsRepository.clearUrlScheme()
            try {
                // The url argument is passed as the merchant transaction id, and body is passed as
                // the buy-info map.
                val (paymentBCTransactionId, checkInCode, orderTag) = awaitMerchantTransaction(
                    url,
                    body
                )
                // bridgeId records which bridge received the code. If applyCheckInCode returns
                // null, the re-apply check in the loop never fires, because it requires a non-null
                // bridgeId.
                var bridgeId: Long? = applyCheckInCode(appScheme, checkInCode)

                // Called once, after the first check-in code has been applied and before the first
                // status request.
                onRegistered()

                // Start polling for status
                while (true) {
                    // Re-apply the check-in code if the main bridge has changed.
                    if (bridgeId != null && DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.bridge != bridgeId) {
                        bridgeId = applyCheckInCode(appScheme, checkInCode)
                    }

                    // The when expression covers all three statuses, so every iteration either
                    // returns or waits.
                    when (awaitMerchantTransactionStatus(url, paymentBCTransactionId)) {
                        BCMerchantTransactionStatus.FAILED -> {
                            // FAILED and PENDING are reported with an empty string; only APPROVED
                            // carries the order tag.
                            onUpdate(BCMerchantTransactionStatus.FAILED, "")
                            return@async
                        }

                        BCMerchantTransactionStatus.APPROVED -> {
                            onUpdate(BCMerchantTransactionStatus.APPROVED, orderTag)
                            return@async
                        }

                        BCMerchantTransactionStatus.PENDING -> {
                            onUpdate(BCMerchantTransactionStatus.PENDING, "")
                            // delay is cancellable, so cancelling the Deferred usually ends the
                            // loop here and rethrows through the first catch.
                            delay(3000L)
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled rather than being
                // reported through onError.
                throw e
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Runs the PaymentRequestDeepLink invocation on the Main scope and suspends until it finishes.
     * The scope passed in is that async coroutine. The Long result is compared with the main
     * bridge id in the polling loop.
     */
    private suspend fun applyCheckInCode(scheme: String, paymentRequest: String): Long? {
        return mainScope.async {
            PaymentRequestDeepLink(
                sdk = this@BCUiSdkImpl,
                scope = this,
                scheme = scheme,
                code = paymentRequest,
            )()
        }.await()
    }

    /**
     * Returns true only for the exact SDK_REGISTERED state; every other state counts as not
     * registered.
     */
    override fun isSdkRegistered() = tokenManager.state == BCSdkState.SDK_REGISTERED

    override fun isSdkUnlocked() = tokenManager.isUnlocked()

    /**
     * LockUseCase is fetched from Koin on each call and receives the main bridge, which may be
     * null.
     */
    internal override suspend fun lock(): Boolean {
        return get<LockUseCase>()(DependencyProvider.bridgeEventHandler.mainBridgeOrNull)
    }

    /**
     * Follows the same pattern as executeUiAction: the navigation happens only when a bridge
     * exists, and otherwise only an error is logged.
     */
    override fun navigateToMerchantSuggestions() {
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { handler ->
            NativeJsBridge.navigateToMerchantSuggestions(handler.bridge)
        } ?: run {
            Timber.e("Failed to navigate to merchant suggestions as bridge is not ready yet.")
        }
    }

    override fun openSettings() {
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { handler ->
            NativeJsBridge.requestOpenSettings(handler.bridge)
        } ?: run {
            Timber.e("Failed to open settings, because bridge is not ready yet.")
        }
    }

    /**
     * Suspends until the token manager's result callback delivers the card request token.
     */
    internal override suspend fun requestCardRequestToken(): String {
        return awaitCallback<String> { cb  ->
            requestCardRequestTokenCallback(cb)
        }
    }

    internal override suspend fun requestLoyaltyClaimToken(): String {
        return awaitCallback<String> { cb  ->
            requestLoyaltyClaimTokenCallback(cb)
        }
    }

    @Throws(BCTokenException::class)
    override fun reset() {
        // The telemetry launch does not block the reset. The reset can finish before the
        // "willResetPrivatra" request is sent.
        ioScope.launch {
            wrapper.sendTelemetryRequest(
                telemetryRequestDto = TelemetryRequestDto(
                    eventType = "willResetPrivatra",
                    rawData = null
                )
            )
        }
        tokenManager.reset()
    }

    override fun setCustomLayoutProvider(customLayoutProvider: BCUiCustomLayoutProvider?) {
        providerRepository.customLayoutProvider = customLayoutProvider
    }

    override fun setCustomMerchantSuggestionsJSON(json: String?) {
        // Mutates the stored config in place. Like the other config setters below, it depends on
        // initialize having already set the config.
        settingsRepository.config.customMerchantSuggestionsJSON = json
    }

    override fun setCustomNfcProvider(customNfcProvider: BCUiCustomNfcProvider?) {
        // The NFC provider is stored only when sdkHost is exactly "PRIVATRA". Any other host, or
        // none, ignores the call, including a null that would clear an existing provider.
        if ("PRIVATRA" != settingsRepository.config.sdkHost) {
            return
        }
        providerRepository.customNfcProvider = customNfcProvider
    }

    override fun setCustomOnboardingProvider(customOnboardingProvider: BCUiCustomOnboardingProvider) {
        providerRepository.customOnboardingProvider = customOnboardingProvider
    }

    override fun setCustomQueryParams(value: String) {
        settingsRepository.customQueryParams = value
    }

    override fun setCustomTheme(data: BCUiCustomTheme?) {
        CustomTheme.setAndExecute(data)
    }

    override fun setDarkModeEnabled(isEnabled: Boolean) {
        DarkMode.setAndExecute(isEnabled)
    }

    override fun setDevDebugUrl(url: String?) {
        settingsRepository.devDebugUrl = url
    }

    override fun setFirebaseToken(token: String?) {
        tokenManager.setFirebaseToken(token)
    }

    override fun setLoadingViewProvider(loadingViewProvider: BCUiLoadingViewProvider) {
        providerRepository.loadingViewProvider = loadingViewProvider
    }

    override fun setLocationProvider(locationProvider: BCUiLocationProvider) {
        providerRepository.locationProvider = locationProvider
    }

    /**
     * A null value is ignored. With a live bridge, the JSON goes straight to the bridge and is not
     * written to the config. Without one, it is only stored in
     * config.merchantSuggestionSchemeJSON.
     */
    override fun setMerchantSuggestionSchemeJSON(json: String?) {
        if (json != null) {
            DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { handler ->
                NativeJsBridge.setMerchantSuggestionDeepLink(handler.bridge, json)
            } ?: run {
                settingsRepository.config.merchantSuggestionSchemeJSON = json
            }
        }
    }

    override fun setMerchantSuggestionThemeJSON(json: String?) {
        settingsRepository.config.merchantSuggestionThemeJSON = json
    }

    override fun setOpenSettingsOnUnlock(value: Boolean) {
        settingsRepository.config.openSettingsOnUnlock = value
    }

    override fun setPinHandlingMode(pinHandlingMode: BCUiPinHandlingMode) {
        userRepository.pinHandlingMode = pinHandlingMode
    }

    override fun setPlaySound(canPlaySound: Boolean) {
        userRepository.canPlaySound = canPlaySound
    }

    override fun setRemotePushNotification(remotePushNotification: BCUiRemotePushNotification?) {
        // A push notification, or null, is wrapped as a DeepLink and executed immediately, in the
        // same way as setUrlScheme below.
        DeepLink.from(remotePushNotification).executeDeepLink()
    }

    override fun setRenderType(type: BCUiRenderType, layoutType: BCUiRenderLayoutType?) {
        rendererRepository.setRenderType(type, layoutType)
    }

    override fun setRendererCustomContent(customContentType: BCUiRendererCustomContentType, content: String) {
        rendererRepository.setRendererCustomContent(customContentType, content)
    }

    /**
     * Both tab flags are always written together, so each call replaces the whole tab
     * configuration.
     */
    override fun setRendererTabConfig(isClassicTabEnabled: Boolean, isSuggestionTabEnabled: Boolean) {
        rendererRepository.isClassicTabEnabled = isClassicTabEnabled
        rendererRepository.isSuggestionTabEnabled = isSuggestionTabEnabled
    }

    override fun setSdkHost(sdkHost: String) {
        // Changing the host affects later sdkHost reads, including the NFC provider check and the
        // merchant and onboarding requests.
        settingsRepository.config.sdkHost = sdkHost
    }

    override fun setSettingsProvider(settingsProvider: BCUiSettingsProvider) {
        providerRepository.settingsProvider = settingsProvider
    }

    override fun setUrlScheme(urlScheme: String?) {
        DeepLink.from(urlScheme).executeDeepLink()
    }

    override fun setUseBiometrics(useBiometrics: Boolean) {
        userRepository.useBiometrics = useBiometrics
    }

    override fun setVibrate(canVibrate: Boolean) {
        userRepository.canVibrate = canVibrate
    }

    /**
     * Biometrics is taken from userRepository at call time, so setUseBiometrics must be called
     * before setupPin for the choice to apply.
     */
    internal override suspend fun setupPin(pinCode: String): Boolean {
        return get<SetupPinUseCase>()(
            DependencyProvider.bridgeEventHandler.mainBridgeOrNull,
            pinCode,
            biometrics = userRepository.useBiometrics,
        )
    }

    internal override suspend fun unlock(pinCode: String): Boolean {
        // Signal PinViewDidMount to the main bridge before entering the pin.
        DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let {
            DependencyProvider.bridgeEventHandler.handleEvent(it, BridgeEvent.PinViewDidMount)
        }

        // EnterPinUseCase runs even when there is no bridge, in which case null is passed and the
        // PinViewDidMount event above was skipped.
        return get<EnterPinUseCase>()(
            bridge = DependencyProvider.bridgeEventHandler.mainBridgeOrNull,
            pin = pinCode
        )
    }

    companion object {
        /**
         * Builds the instance and runs initialize in one step, so the returned BCUiSdk already has
         * its config stored and its token manager set up.
         */
        fun createInstance(
            context: Application,
            config: BCUiConfig,
            customLegalProvider: BCCustomLegalProvider?,
        ): BCUiSdk {
            return BCUiSdkImpl().apply {
                initialize(
                    context = context,
                    config = config,
                    customLegalProvider = customLegalProvider,
                )
            }
        }
    }

}
