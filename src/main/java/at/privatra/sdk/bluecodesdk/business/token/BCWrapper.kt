/*
 * Adapts the callback-driven BCTokenManager to coroutine code and turns its cards, barcodes, legal
 * data and settings into DTOs for the bridge layer. Most operations follow one pattern: suspend,
 * pass the manager a result callback, then resume with the value or throw the BCTokenException it
 * reports. The constructor registers the payment and reset callbacks on the manager, so they are
 * in place before any other call. sdkHostConfig collects token, repository, permission and
 * location state into one SdkHostConfigDto, and most individual failures fall back to fixed
 * defaults. The read methods differ in how they fail: some return null, some an empty result, and
 * some let the exception propagate.
 */
package at.privatra.sdk.bluecodesdk.business.token

import android.content.Context
import androidx.fragment.app.FragmentActivity
import at.privatra.sdk.bluecodesdk.business.models.DeviceInfo
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.business.renderer.RendererRepository
import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.features.webview.vas.dto.VasAssertionRequestDto
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.extensions.getApplicationName
import at.privatra.sdk.bluecodesdk.presentation.viewservices.location.LocationService
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionServiceImpl
import at.privatra.sdk.bluecodesdk.public_.models.toDto
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.dtos.BarcodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CardDto
import at.privatra.sdk.bluecodesdk.rust.dtos.LegalConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantSuggestionDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ScannedQRCodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SdkHostConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.WelcomeConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.WelcomeThemeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDomainType
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.dtos.update
import at.privatra.sdk.bluecodesdk.rust.extenstions.encodeVideoAtUrlToBase64
import at.privatra.sdk.bluecodesdk.rust.extenstions.toHexColorStringWithoutAlpha
import at.privatra.sdk.bluecodesdk.rust.models.SdkState
import at.privatra.sdk.bluecodesdk.rust.models.Tutorial
import at.privatra.sdk.bluecodesdk.rust.models.toModel
import at.privatra.sdk.bluecodesdk.utils.awaitTryOrNull
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.network.BCNetworkUtil
import at.privatra.sdk.token.BCAiMerchantSuggestionResponse
import at.privatra.sdk.token.BCAiMerchantSuggestionsRequest
import at.privatra.sdk.token.BCBarcode
import at.privatra.sdk.token.BCBiometricPromptInfo
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCCardMenu
import at.privatra.sdk.token.BCCardMenuSectionItem
import at.privatra.sdk.token.BCMerchantSuggestionBanners
import at.privatra.sdk.token.BCNfcOnboardingResponse
import at.privatra.sdk.token.BCSdkState
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.BCTokenFingerprintException
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenQRCodeResponse
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Facade over BCTokenManager; it holds no token state of its own, so each getter reads the manager
 * or a repository again on every call.
 */
@Suppress("TooManyFunctions")
class BCWrapper(
    private val tokenManager: BCTokenManager,
    internal val userRepository: UserRepository,
    internal val providerRepository: ProviderRepository,
    private val settingsRepository: SettingsRepository,
    private val rendererRepository: RendererRepository,
    private val context: Context,
    private val mainCoroutineScope: CoroutineScope,
    private val locationService: LocationService,
    private val uiStateRepository: UiStateRepository,
    paymentHandler: BCPaymentHandler
) : KoinComponent {

    /**
     * Resolved lazily through Koin, so the BridgeEventHandler instance is not looked up until
     * getBridgeEventHandler first reads it.
     */
    private val bridgeEventHandlerLazy = inject<BridgeEventHandler>()

    /**
     * Called when the token needs to be reset.
     */
    private val resetCallback = object : BCTokenManager.BCTokenResetCallback {

        // The callback may arrive on any thread, so the continuation is started inside
        // mainCoroutineScope and receives that launched scope as its receiver.
        override fun onReset(dueToSecurity: Boolean) {
            mainCoroutineScope.launch {
                ResetCallbackContinuation(this@BCWrapper, dueToSecurity).invoke(this)
            }
        }

        override fun onResetInvalidKeystore() {
        }

        override fun onError(e: BCTokenException?) {
        }
    }

    /**
     * Registration happens during construction, so the manager can deliver payment and reset
     * events as soon as this wrapper exists.
     */
    init {
        tokenManager.setPaymentCallback(paymentHandler)
        tokenManager.setResetCallback(resetCallback)
    }

    fun acceptLegal() {
        tokenManager.acceptLegalTerms()
    }

    /**
     * Resumes with the manager's Boolean result, or throws the reported BCTokenException from the
     * suspension point.
     */
    @Throws(BCTokenException::class)
    suspend fun approveMerchantToken(token: String): Boolean = suspendCancellableCoroutine { continuation ->
        val callback = object : BCTokenManager.BCTokenResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                continuation.resume(result)
            }

            override fun onError(error: BCTokenException) {
                continuation.resumeWithException(error)
            }
        }
        tokenManager.approveMerchantTokenRequest(
            token,
            callback
        )
    }

    /**
     * Suspends until the manager reports approval, and resumes with its Boolean result or throws
     * the BCTokenException it reports.
     */
    @Throws(BCTokenException::class)
    suspend fun approvePayment(barcode: String, identifier: String, tipAmount: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val approvePaymentCallback = object : BCTokenManager.BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }

            // A tip that does not parse as an Int is sent as 0. For example, "150" gives 150,
            // while "1.5" or "" throw NumberFormatException and give 0.
            val tip = try {
                tipAmount.toInt()
            } catch (e: NumberFormatException) {
                0
            }

            // identifier.toLong() is not guarded. A non-numeric identifier throws
            // NumberFormatException inside the suspend block, before the manager is called.
            tokenManager.approvePayment(identifier.toLong(), barcode, tip, approvePaymentCallback)
        }
    }

    /**
     * Same suspend-and-resume pattern as approveMerchantToken, calling the cancel request instead.
     */
    @Throws(BCTokenException::class)
    suspend fun cancelMerchantToken(token: String): Boolean = suspendCancellableCoroutine { continuation ->
        val callback = object : BCTokenManager.BCTokenResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                continuation.resume(result)
            }

            override fun onError(error: BCTokenException) {
                continuation.resumeWithException(error)
            }
        }
        tokenManager.cancelMerchantTokenRequest(
            token,
            callback
        )
    }

    /**
     * The identifier must parse as a Long. Otherwise toLong throws before cancelPayment reaches
     * the manager.
     */
    @Throws(BCTokenException::class)
    suspend fun cancelPayment(barcode: String, identifier: String): Boolean = suspendCancellableCoroutine { continuation ->
        val callback = object : BCTokenManager.BCTokenResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                continuation.resume(result)
            }

            override fun onError(error: BCTokenException) {
                continuation.resumeWithException(error)
            }
        }
        tokenManager.cancelPayment(identifier.toLong(), barcode, callback)
    }

    /**
     * Both PINs are encoded with String.toByteArray(), which in Kotlin defaults to UTF-8, the same
     * encoding unlock and setupPin use explicitly. The stored biometric preference is passed along
     * with them.
     */
    suspend fun changePin(
        oldPin: String,
        newPin: String
    ): Boolean {
        return awaitCallback {
            tokenManager.changePin(
                oldPin.toByteArray(),
                newPin.toByteArray(),
                userRepository.useBiometrics,
                it
            )
        }
    }

    /**
     * getOfflineCards is called first, which also requests both offline barcodes for every card. A
     * failure for one card is logged and the loop moves on to the remaining cards.
     */
    suspend fun clearOfflineApBarcodeForCards() {
        val offlineCards = getOfflineCards()
        offlineCards.forEach { card ->
            try {
                tokenManager.clearOfflineApBarcodeForCard(card.cardId)
            } catch (e: BCTokenException) {
                Timber.e(e, "Failed to clear offline ap barcode for card: ${card.cardId}")
            }
        }
    }

    /**
     * Resumes with the manager's Boolean for the given authorization and request ids, or throws
     * its BCTokenException.
     */
    @Throws(BCTokenException::class)
    suspend fun confirmDMSRequest(authorizationId: String, uniqueRequestId: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val confirmDMSRequestCallback = object : BCTokenManager.BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.confirmDMSRequest(authorizationId, uniqueRequestId, confirmDMSRequestCallback)
        }
    }

    /**
     * Unlike the DMS calls, this one resumes with a String produced by the manager for
     * payloadToSign.
     */
    @Throws(BCTokenException::class)
    suspend fun confirmReuseableMerchantTokenRequest(
        recurringTokenId: String,
        uniqueRequestId: String,
        payloadToSign: String
    ): String {
        return suspendCancellableCoroutine { continuation ->
            val confirmReuseableMerchantTokenRequestCallback = object : BCTokenManager.BCTokenResultCallback<String> {
                override fun onResult(result: String) {
                    continuation.resume(result)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.confirmReuseableMerchantTokenRequest(
                recurringTokenId,
                uniqueRequestId,
                payloadToSign,
                confirmReuseableMerchantTokenRequestCallback
            )
        }
    }

    /**
     * Turns biometric unlock off in the token manager only. userRepository.useBiometrics is not
     * changed here.
     */
    fun deactivateBiometrics() {
        tokenManager.deactivateFingerprint()
    }

    /**
     * Mirrors confirmDMSRequest but calls declineDMSRequest.
     */
    @Throws(BCTokenException::class)
    suspend fun declineDMSRequest(authorizationId: String, uniqueRequestId: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val declineDMSRequestCallback = object : BCTokenManager.BCTokenResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.declineDMSRequest(authorizationId, uniqueRequestId, declineDMSRequestCallback)
        }
    }

    /**
     * Resumes with the String returned by the manager, or throws its BCTokenException.
     */
    @Throws(BCTokenException::class)
    suspend fun declineReuseableMerchantTokenRequest(recurringTokenId: String, uniqueRequestId: String): String {
        return suspendCancellableCoroutine { continuation ->
            val declineReuseableMerchantTokenRequestCallback = object : BCTokenManager.BCTokenResultCallback<String> {
                override fun onResult(result: String) {
                    continuation.resume(result)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.declineReuseableMerchantTokenRequest(
                recurringTokenId,
                uniqueRequestId,
                declineReuseableMerchantTokenRequestCallback
            )
        }
    }

    /**
     * Matches the given id against contractId, not reference, so callers must pass a contract id.
     * A BCTokenException while loading cards gives null, but other exceptions propagate.
     */
    suspend fun findOnlineCard(cardId: String): BCCard? {
        val cards = try {
            awaitCallback<List<BCCard>> { tokenManager.getCards(it) }
        } catch (e: BCTokenException) {
            return null
        }
        return cards.find {
            it.contractId == cardId
        }
    }

    /**
     * Reading value triggers the lazy Koin injection on first use.
     */
    fun getBridgeEventHandler(): BridgeEventHandler = bridgeEventHandlerLazy.value

    /**
     * An empty list is returned when no settings provider is registered.
     */
    fun getCustomSettings(): List<BCCardMenuSectionItem> {
        return providerRepository.settingsProvider?.getCustomSettings() ?: emptyList()
    }

    /**
     * Three outcomes: true or false from the offline card list, or null when reading the list
     * throws, so callers can tell "none" from "unknown".
     */
    fun getHasOfflineCards(): Boolean? {
        return try {
            tokenManager.offlineCards.isNotEmpty()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null uiSdkConfig and a thrown exception both yield false.
     */
    fun getHasSuggestionsEnabled(): Boolean {
        return try {
            return tokenManager.uiSdkConfig?.hasSuggestionsEnabled ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns null when no enrollment is stored under that card reference.
     */
    fun getNfcEnrollment(cardReference: String): String? {
        return tokenManager.nfcEnrollments[cardReference]
    }

    /**
     * This loads the offline cards from our SDK. If any exception occurs, an empty list is returned.
     */
    fun getOfflineCards(): List<CardDto> {
        // A failing barcode request leaves only that barcode null. Any other exception discards
        // the whole list, logs it, and returns an empty list.
        return try {
            tokenManager.offlineCards.map { card ->
                val offlineBarcode = try {
                    tokenManager.requestOfflineBarcodeForCard(card.reference)
                } catch (e: BCTokenException) {
                    null
                }

                val offlineApBarcode = try {
                    tokenManager.requestOfflineApBarcodeForCard(card.reference)
                } catch (e: BCTokenException) {
                    null
                }

                // Each BarcodeDto carries the card reference and the offline value. All remaining
                // fields are null because offline barcodes have no further data here.
                card.toDto(
                    BarcodeDto(card.reference, offlineBarcode, null, null, null, null),
                    BarcodeDto(card.reference, offlineApBarcode, null, null, null, null)
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to getOfflineCards.")
            emptyList()
        }
    }

    /**
     * Loading the online card list is not guarded, so its exception reaches the caller. Each
     * barcode request goes through awaitTryOrNull, whose result is nullable.
     */
    suspend fun getOnlineCards(offlineCards: List<CardDto>): List<CardDto> {
        val cards = awaitCallback<List<BCCard>> { tokenManager.getCards(it) }
        return cards.map { card ->
            val onlineBarcode = if (card.isActive()) {
                // The offline barcode's long value for the same card, matched by cardId against
                // reference, is passed as barcodeLong. It is null when offlineCards has no entry
                // for that card.
                awaitTryOrNull {
                    getOnlineBarcodeDto(
                        card.reference,
                        barcodeLong = offlineCards.find { it.cardId == card.reference }?.barcode?.long
                    )
                }
            } else {
                null
            }
            // Same rule as the online barcode: only active cards get an AP barcode, and the
            // offline AP long value is passed along when one exists.
            val onlineApBarcode = if (card.isActive()) {
                awaitTryOrNull {
                    requestOnlineApBarcodeDto(
                        cardReference = card.reference,
                        apBarcodeLong = offlineCards.find { it.cardId == card.reference }?.apBarcode?.long
                    )
                }
            } else {
                null
            }
            card.toDto(onlineBarcode, onlineApBarcode)
        }
    }

    /**
     * Exposes the same callback instance that init registered on the token manager.
     */
    fun getResetCallback(): BCTokenManager.BCTokenResetCallback = resetCallback

    /**
     * Computed again on every access, so each read queries the token manager, repositories,
     * permission service and location service afresh.
     */
    val sdkHostConfig: SdkHostConfigDto get() {
        // A failed pinLength read becomes null, and pinLengthValue later turns that into 0.
        val pinLength = try {
            tokenManager.pinLength
        } catch (e: Exception) {
            null
        }

        // A new permission service is created on every access. It is used only to read the
        // notification, camera and location permission statuses below.
        val permissionServiceImpl = PermissionServiceImpl(null, userRepository, settingsRepository)

        val hostAppId = try {
            tokenManager.privaTraID
        } catch (e: Exception) {
            null
        }

        val showDefaultCard = try {
            tokenManager.isShowDefaultCard()
        } catch (e: Exception) {
            null
        }

        val uiConfig = try {
            tokenManager.uiSdkConfig
        } catch (e: Exception) {
            null
        }

        // A new SDK always reports 0 failed unlocks. State and counter reads are not wrapped in
        // try, so their exceptions propagate out of the getter.
        val failedUnlocks =
            if (tokenManager.state == BCSdkState.SDK_NEW) 0 else tokenManager.numOfFailedUnlocks
        val maxFailedUnlock = tokenManager.numOfMaxUnlockAttempts

        val applicationName = context.getApplicationName()
        // Drops a "-SNAPSHOT" suffix if present. The literal here has none, so substringBefore
        // returns "7.2.54" unchanged.
        val sdkVersionName = "7.2.54".substringBefore("-SNAPSHOT")
        val deviceType = DeviceInfo.getDeviceType()

        val pinLengthValue = pinLength ?: 0
        val environment = tokenManager.environment.name.lowercase()
        val isDarkModeEnabled = settingsRepository.isDarkMode
        val sdkState = getSdkState()
        // When the token reads above failed, the host app id falls back to an empty string and
        // showDefaultCard falls back to true.
        val hostAppIdPrivaTraId = hostAppId ?: ""
        val showDefaultCardPrivaTra = showDefaultCard ?: true

        // With no uiConfig, all five card and view flags default to true, while
        // hasSuggestionsEnabled further down defaults to false.
        val enableCardBoarder = uiConfig?.isCardBoarder ?: true
        val enableVasView = uiConfig?.isVasView ?: true
        val enableCardHeader = uiConfig?.isCardHeader ?: true
        val enableCardHeaderCameraButton = uiConfig?.isCardHeaderCameraButton ?: true
        val enableCardHeaderOverflowMenu = uiConfig?.isCardHeaderOverflowMenu ?: true

        val isExtendedTextProviderEnabled = isExtendedTextProviderEnabled()
        val isCustomLayoutProviderEnabled = providerRepository.customLayoutProvider != null
        val isWelcomePageEnabled = settingsRepository.config.enableWelcomePage
        val isLegalPageEnabled = settingsRepository.config.enableLegalPage
        val isStoredLegalAvailable = tokenManager.legal != null
        val isSettingsPageAfterUnlockEnabled = settingsRepository.config.openSettingsOnUnlock
        // These two flags are fixed constants, not read from any configuration.
        val isProTabEnabled = false
        // isBiometricAvailable and biometricUsed both come from the same isFingerprintAvailable
        // call.
        val isBiometricAvailable = tokenManager.isFingerprintAvailable()
        val biometricUsed = tokenManager.isFingerprintAvailable()
        val useBiometrics = userRepository.useBiometrics
        val vibrates = userRepository.canVibrate
        val sound = userRepository.canPlaySound
        val notificationPermission = permissionServiceImpl.notificationPermissionStatus(context)
        val cameraPermission = permissionServiceImpl.cameraPermissionStatus(context)
        val locationPermission = permissionServiceImpl.locationPermissionStatus(context)
        // NFC is reported as ACCEPTED only when a custom NFC provider is registered. Otherwise it
        // is NOT_SUPPORTED, whatever the device supports.
        val nfcPermission = if (providerRepository.customNfcProvider != null) {
            PermissionResultTypeDto.ACCEPTED
        } else {
            PermissionResultTypeDto.NOT_SUPPORTED
        }
        val language = settingsRepository.currentLanguage.toDto()
        val pinMode = userRepository.pinHandlingMode.toDto()
        val isVasFullscreenEnabled = isVasFullscreenEnabled()
        val hasSuggestionsEnabled = uiConfig?.hasSuggestionsEnabled ?: false
        val isClassicTabEnabled = rendererRepository.isClassicTabEnabled
        val isSuggestionTabEnabled = rendererRepository.isSuggestionTabEnabled
        val isBvibEnabled = true
        val isLocationServiceEnabled = locationService.isLocationServiceEnabled()
        val isSuccessfulResetNotificationEnabled = settingsRepository.config.isSuccessfulResetNotificationEnabled
        val isPreciseLocationEnabled = locationService.isPreciseLocationEnabled()
        // Without a custom NFC provider, this is false and no check is made.
        val isDefaultPaymentApp = providerRepository.customNfcProvider?.checkIsDefaultPaymentApp() ?: false

        val countryCode = BCNetworkUtil.getCountryCode(context)

        val displayConfigState = uiStateRepository.displayConfig
        // Atomically replaces the stored display config with its context-updated version and uses
        // the new value. A null config stays null.
        val displayConfig = displayConfigState.updateAndGet { current -> current?.update(context) }

        // Arguments are positional, so their order must match the SdkHostConfigDto constructor
        // exactly. Reordering them would silently swap values of the same type.
        return SdkHostConfigDto(
            applicationName,
            sdkVersionName,
            "android",
            deviceType,
            pinLengthValue,
            environment,
            isDarkModeEnabled,
            sdkState,
            hostAppIdPrivaTraId,
            showDefaultCardPrivaTra,
            enableCardBoarder,
            enableVasView,
            enableCardHeader,
            enableCardHeaderCameraButton,
            enableCardHeaderOverflowMenu,
            isExtendedTextProviderEnabled,
            isCustomLayoutProviderEnabled,
            isWelcomePageEnabled,
            isLegalPageEnabled,
            isStoredLegalAvailable,
            isSettingsPageAfterUnlockEnabled,
            isProTabEnabled,
            isBiometricAvailable,
            biometricUsed,
            useBiometrics,
            vibrates,
            sound,
            failedUnlocks,
            maxFailedUnlock,
            notificationPermission,
            cameraPermission,
            locationPermission,
            nfcPermission,
            language,
            pinMode,
            isVasFullscreenEnabled,
            hasSuggestionsEnabled,
            isClassicTabEnabled,
            isSuggestionTabEnabled,
            isBvibEnabled,
            isLocationServiceEnabled,
            isSuccessfulResetNotificationEnabled,
            isPreciseLocationEnabled,
            isDefaultPaymentApp,
            countryCode,
            displayConfig,
            settingsRepository.config.domain.toDomainType(),
            uiConfig?.isPrepaidSupported,
            uiConfig?.isTravelWalletSupported
        )
    }

    /**
     * The when has no else branch, so every BCSdkState value has a case. A new state would need a
     * branch here before this compiles.
     */
    fun getSdkState(): SdkState {
        return when (tokenManager.state) {
            BCSdkState.SDK_NEW -> SdkState.NEW
            BCSdkState.SDK_REGISTERED -> SdkState.REGISTERED
        }
    }

    /**
     * Returns null when the manager holds no legal data.
     */
    fun getStoredLegal(): LegalConfigDto? {
        return tokenManager.legal?.toDto()
    }

    /**
     * The colors are converted without their alpha channel, and missing colors stay null.
     */
    fun getWelcomeConfig(): WelcomeConfigDto {
        val theme = WelcomeThemeDto(
            null,
            settingsRepository.config.welcomePagePrimaryColor?.toHexColorStringWithoutAlpha(true),
            settingsRepository.config.welcomePageSecondaryColor?.toHexColorStringWithoutAlpha(true),
            null
        )
        return WelcomeConfigDto(
            theme,
            settingsRepository.config.welcomePageVideo?.let { videoUrl ->
                runBlocking {
                    context.encodeVideoAtUrlToBase64(videoUrl)
                }
            },
            settingsRepository.config.isVideoLooping,
            settingsRepository.config.isVideoAutoPlaying
        )
    }

    /**
     * Without a configured sdkHost, this returns false without asking the manager.
     */
    suspend fun hasOnboardedCards(): Boolean {
        val sdkHost = settingsRepository.config.sdkHost ?: return false
        return awaitCallback {
            tokenManager.hasOnboardedCards(sdkHost, it)
        }
    }

    /**
     * Any exception from the manager is reported as false.
     */
    fun isExtendedTextProviderEnabled(): Boolean {
        return try {
            tokenManager.isEnableExtendedCustomTextProvider()
        } catch (e: Exception) {
            false
        }
    }

    fun isUnlocked(): Boolean = tokenManager.isUnlocked()

    /**
     * A missing uiSdkConfig and a thrown exception both give false.
     */
    fun isVasFullscreenEnabled(): Boolean {
        return try {
            tokenManager.uiSdkConfig?.isVasFullscreenEnabled ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Two failure points both give null: syncing legal data, and converting the result to a DTO.
     */
    suspend fun loadLegalConfig(): LegalConfigDto? {
        val legal = try {
            awaitCallback<at.privatra.sdk.token.BCLegal> { tokenManager.syncLegal(it) }
        } catch (e: Exception) {
            return null
        }
        return try {
            legal.toDto()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any failure returns a BCCardMenu built from two nulls instead of throwing.
     */
    suspend fun loadSettings(): BCCardMenu = try {
        awaitCallback { tokenManager.requestCardMenus(it) }
    } catch (e: Exception) {
        BCCardMenu(null, null)
    }

    /**
     * No exception handling here, so a failed request propagates to the caller after the result is
     * converted to a Tutorial model.
     */
    suspend fun loadTutorial(): Tutorial = awaitCallback {
        tokenManager.requestTutorial(it)
    }.toModel()

    fun lock() {
        tokenManager.lock()
    }

    /**
     * Passes the scanned code and its token to postQRCode, and resumes with the manager's response
     * or throws its BCTokenException.
     */
    @Throws(BCTokenException::class)
    suspend fun processQrCode(qrCodeDto: ScannedQRCodeDto): BCTokenQRCodeResponse =
        suspendCancellableCoroutine { continuation ->
            val callback = object : BCTokenManager.BCTokenResultCallback<BCTokenQRCodeResponse> {
                override fun onResult(result: BCTokenQRCodeResponse) {
                    continuation.resume(result)
                }

                override fun onError(error: BCTokenException) {
                    continuation.resumeWithException(error)
                }
            }
            tokenManager.postQRCode(
                qrCodeDto.qrcode,
                qrCodeDto.token,
                callback
            )
        }

    /**
     * Errors are not caught here and reach the caller through awaitCallback.
     */
    suspend fun removeCard(cardId: String): Boolean {
        return awaitCallback {
            tokenManager.removeCard(cardId, it)
        }
    }

    /**
     * Edits a mutable copy of the map and writes the whole map back through the property setter.
     * Removing a missing reference still writes the map back.
     */
    fun removeNfcEnrollment(cardReference: String) {
        val nfcEnrollments = tokenManager.nfcEnrollments.toMutableMap()
        nfcEnrollments.remove(cardReference)
        tokenManager.nfcEnrollments = nfcEnrollments
    }

    /**
     * Any failure becomes a response with an empty suggestion list.
     */
    suspend fun requestAiMerchantSuggestions(aiMerchantSuggestionsRequest: BCAiMerchantSuggestionsRequest): BCAiMerchantSuggestionResponse {
        try {
            return awaitCallback {
                tokenManager.requestAiMerchantSuggestions(aiMerchantSuggestionsRequest, it)
            }
        } catch (e: Exception) {
            return BCAiMerchantSuggestionResponse(emptyList())
        }
    }

    /**
     * This and the three request methods below it return the manager's String response through
     * awaitTryOrNull with a nullable result type.
     */
    suspend fun requestCountries(): String? {
        return awaitTryOrNull { awaitCallback<String> { tokenManager.requestCountries(it) } }
    }

    suspend fun requestCountryConfig(code: String): String? {
        return awaitTryOrNull { awaitCallback<String> { tokenManager.requestCountryConfig(code, it) } }
    }

    suspend fun requestCurrencyRate(code: String): String? {
        return awaitTryOrNull { awaitCallback<String> { tokenManager.requestCurrencyRate(code, it) } }
    }

    suspend fun requestInAppNotifications(metaInfo: LinkedHashMap<String, Any>): String? {
        return awaitTryOrNull { awaitCallback<String> { tokenManager.requestInAppNotifications(metaInfo, it) } }
    }

    suspend fun requestMerchantSuggestionBanners(): BCMerchantSuggestionBanners {
        // Return empty banners if the banners cannot be fetched
        try {
            return awaitCallback {
                tokenManager.requestMerchantSuggestionBanners(it)
            }
        } catch (e: Exception) {
            return BCMerchantSuggestionBanners(emptyList())
        }
    }

    /**
     * Failure yields null here, while the banners and AI suggestion calls return empty containers
     * instead.
     */
    suspend fun requestMerchantSuggestions(): List<MerchantSuggestionDto>? {
        return try {
            val merchantSuggestions = awaitCallback {
                tokenManager.requestMerchantSuggestions(it)
            }
            merchantSuggestions.map { it.toDto() }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Any exception from the onboarding request is turned into null.
     */
    suspend fun requestNfcOnboarding(cardReference: String): BCNfcOnboardingResponse? {
        try {
            return awaitCallback<BCNfcOnboardingResponse> {
                tokenManager.requestNfcOnboarding(cardReference, it)
            }
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun requestQrCodeInfo(qrCode: String): String? {
        return awaitTryOrNull { awaitCallback<String> { tokenManager.requestQrCodeInfo(qrCode, it) } }
    }

    /**
     * Three outcomes: true runs onSuccess and returns true, false runs onError and returns false,
     * and an exception runs onError and returns null.
     */
    suspend fun requestRemoveNfc(
        cardReference: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ): Boolean? {
        try {
            // If onSuccess itself throws, the catch below also runs onError and returns null.
            val result = awaitCallback { tokenManager.requestRemoveNfc(cardReference, it) }
            if (result) {
                onSuccess()
            } else {
                onError()
            }
            return result
        } catch (e: Exception) {
            onError()
            return null
        }
    }

    /**
     * Only the claim token and nonce from the DTO are sent. Any failure returns null.
     */
    suspend fun requestVasAssertion(vasAssertionRequestDto: VasAssertionRequestDto): String? {
        try {
            return awaitCallback<String> {
                tokenManager.requestVasAssertion(
                    vasAssertionRequestDto.claimToken,
                    vasAssertionRequestDto.nonce,
                    it
                )
            }
        } catch (e: Exception) {
            return null
        }
    }

    fun reset() {
        tokenManager.reset()
    }

    /**
     * The acknowledgement's result is discarded, and the call is wrapped in awaitTryOrNull.
     */
    suspend fun sendInAppNotificationAcknowledgement(metaInfo: LinkedHashMap<String, Any>) {
        awaitTryOrNull {
            awaitCallback {
                tokenManager.sendInAppNotificationAcknowledgement(metaInfo, it)
            }
        }
    }

    /**
     * A missing sdkHost and any exception both return false.
     */
    suspend fun sendTelemetryRequest(telemetryRequestDto: TelemetryRequestDto): Boolean {
        try {
            val sdkHost = settingsRepository.config.sdkHost ?: return false
            return awaitCallback {
                tokenManager.sendTelemetryRequest(sdkHost, telemetryRequestDto, it)
            }
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Same copy, modify and write-back pattern as removeNfcEnrollment. An existing entry for the
     * reference is overwritten.
     */
    fun setNfcEnrollment(cardReference: String, nfcEnrollment: String) {
        val map = tokenManager.nfcEnrollments.toMutableMap()
        map[cardReference] = nfcEnrollment
        tokenManager.nfcEnrollments = map
    }

    fun setSdkSessionId(sdkSessionId: String) {
        tokenManager.setSdkSessionId(sdkSessionId)
    }

    /**
     * Throws IllegalStateException before reaching the manager when sdkHost is missing. The PIN is
     * encoded as UTF-8 bytes.
     */
    suspend fun setupPin(pinCode: String, useBiometrics: Boolean) {
        val sdkHost = settingsRepository.config.sdkHost ?: throw IllegalStateException("Config error: sdkHost not set in Config.")
        awaitCallback {
            tokenManager.setupPin(
                pinCode.toByteArray(StandardCharsets.UTF_8), sdkHost,
                settingsRepository.config.hostAppUserId,
                useBiometrics, it
            )
        }
    }

    @Throws(BCTokenException::class)
    suspend fun unlock(pinCode: String): Boolean {
        // Locks first, so every PIN unlock attempt starts from a locked token.
        tokenManager.lock()
        return awaitCallback {
            tokenManager.unlockWithPin(
                pinCode.toByteArray(StandardCharsets.UTF_8),
                userRepository.useBiometrics, it
            )
        }
    }

    /**
     * Same as unlock, but always passes true for the biometric flag instead of the stored
     * preference.
     */
    @Throws(BCTokenException::class)
    suspend fun unlockToActivateBiometrics(pinCode: String): Boolean {
        tokenManager.lock()
        return awaitCallback {
            tokenManager.unlockWithPin(pinCode.toByteArray(StandardCharsets.UTF_8), true, it)
        }
    }

    @Throws(BCTokenException::class)
    suspend fun unlockWithBiometrics(activity: FragmentActivity): Boolean {
        // Locks before showing the biometric prompt, as the PIN unlock paths do.
        tokenManager.lock()
        return suspendCancellableCoroutine { continuation ->
            tokenManager.unlockWithBiometric(
                activity,
                BCBiometricPromptInfo(
                    providerRepository.getString { it.biometricsPromptTitle },
                    "",
                    providerRepository.getString { it.biometricsPromptMessage },
                    providerRepository.getString { it.commonButtonCancel }
                ),
                object : BCTokenManager.BCTokenFingerprintCallback {
                    // The continuation resumes at most once per outcome. Unlock results, unlock
                    // errors and authentication errors end the suspension, while cancellation
                    // resumes with false.
                    override fun onUnlockResult(result: Boolean) {
                        continuation.resume(result)
                    }

                    override fun onUnlockError(error: BCTokenException) {
                        continuation.resumeWithException(error)
                    }

                    override fun onAuthenticationError(error: BCTokenFingerprintException) {
                        continuation.resumeWithException(error)
                    }

                    // A single failed recognition is ignored, so the suspension stays open for the
                    // next attempt.
                    override fun onAuthenticationFailed(error: BCTokenFingerprintException) = Unit

                    override fun onAuthenticationCancelled() {
                        continuation.resume(false)
                    }

                    override fun onAuthenticationSucceeded() = Unit
                }
            )
        }
    }

    /**
     * Passes the config's dark mode support and force flags straight to the token manager.
     */
    fun updateDarkMode() {
        tokenManager.updateDarkMode(
            settingsRepository.config.appSupportsDarkMode,
            settingsRepository.config.forceDarkMode
        )
    }

    /**
     * The offline barcode long value, when known, goes to the manager together with the card
     * reference. The returned BCBarcode is tagged with that reference.
     */
    private suspend fun getOnlineBarcodeDto(cardReference: String, barcodeLong: String?): BarcodeDto {
        return awaitCallback<BCBarcode> {
            tokenManager.requestOnlineBarcodeForCard(
                cardReference,
                barcodeLong,
                it
            )
        }.toDto(cardReference)
    }

    /**
     * Counterpart of getOnlineBarcodeDto for AP barcodes. It is internal rather than private, so
     * it can be called from elsewhere in the module.
     */
    internal suspend fun requestOnlineApBarcodeDto(cardReference: String, apBarcodeLong: String?): BarcodeDto {
        return awaitCallback<BCBarcode> {
            tokenManager.requestOnlineApBarcodeForCard(
                cardReference,
                apBarcodeLong,
                it
            )
        }.toDto(cardReference)
    }
}
