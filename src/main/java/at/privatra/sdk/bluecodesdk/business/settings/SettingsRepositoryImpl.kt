/*
 * Keeps the SDK's UI settings in memory and holds the UI config in a StateFlow that the getters
 * read on demand. Most derived values are recomputed on every read: the stored urlScheme is parsed
 * as a Uri, and its host or query parameter selects lookup, promo code, retailer or mCommerce
 * data. Setting config copies its non-null urlScheme into this repository's own field. Each change
 * to a resume flag is forwarded to the native JS bridge. The config, supportedLanguages and
 * userAgent getters throw until a config with the needed fields is set, while loyaltyData and
 * isDarkMode fall back to null or false instead.
 */
package at.privatra.sdk.bluecodesdk.business.settings

import android.content.Context
import android.net.Uri
import androidx.core.os.LocaleListCompat
import at.privatra.sdk.bluecodesdk.business.models.DeviceInfo
import at.privatra.sdk.bluecodesdk.business.models.MCommerceData
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.public_.models.toBCLanguage
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.token.BCDarkMode
import at.privatra.sdk.token.BCLanguage
import at.privatra.sdk.token.BCSdkState
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTutorial
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class SettingsRepositoryImpl(
    private val context: Context,
    private val tokenManager: BCTokenManager
) : SettingsRepository {
    /**
     * Null until config is first set. The config getter throws while it is null, but several
     * getters read this flow directly so they can fall back quietly.
     */
    private val configFlow = MutableStateFlow<BCUiConfig?>(null)
    override var urlScheme: String? = null
    override var devDebugUrl: String? = null
        get() = if (field.isNullOrBlank()) {
            null
        } else {
            field
        }
    override var miniAppId: String? = null
    override var settingsDeepLink: String? = null
    override var customQueryParams: String? = null
    override var currentCardIndex: String = ""
    override var allowResumeMiniApp: Boolean = false
        set(value) {
            // The field is stored before the bridge call, so a bridge failure is only logged and
            // the local value still holds.
            field = value
            try {
                NativeJsBridge.setResumeMiniApp(DependencyProvider.bridgeEventHandler.mainBridge.bridge, value)
            } catch (e: Exception) {
                Timber.e(e, "Failed to send resume mini app state to NativeJsBridge.")
            }
        }
    override var allowResumeOnboarding: Boolean = false
        set(value) {
            field = value
            try {
                NativeJsBridge.setResumeOnboarding(DependencyProvider.bridgeEventHandler.mainBridge.bridge, value)
            } catch (e: Exception) {
                Timber.e(e, "Failed to send resume onboarding state to NativeJsBridge.")
            }
        }
    override var forcedCountryCode: String? = null
    override var showTutorial: Boolean = false

    override suspend fun requestTutorial(): BCTutorial {
        // awaitCallback turns the token manager's callback call into a suspending one.
        return awaitCallback<BCTutorial> { tokenManager.requestTutorial(it) }
    }

    override fun clearMerchantSuggestionScheme() {
        // Goes through the config getter, so this throws if no config has been set.
        config.merchantSuggestionSchemeJSON = null
    }

    override fun clearRemotePushNotification() {
        config.remotePushNotification = null
    }

    override fun clearUrlScheme() {
        // Clears both the repository's copy and the one inside config, because setting config
        // copies its urlScheme here.
        this.urlScheme = null
        config.urlScheme = null
    }

    override var config: BCUiConfig
        get() = configFlow.value
            ?: throw Exception("Missing Privatra UI SDK config. Please set config in BCUiSDK.initialize().")
        set(value) {
            configFlow.value = value

            // A null urlScheme in the new config keeps the previous value instead of clearing it.
            value.urlScheme?.let {
                this.urlScheme = it
            }
        }

    override val currentLanguage: BCUiLanguage
        get() {
            return try {
                // Takes the first locale's language, for example "de" becomes "DE". A null first
                // entry uses the DEFAULT name. A name missing from BCUiLanguage, or a throwing
                // locales read, falls back to EN.
                val languageCode = locales[0]?.language?.uppercase() ?: BCLanguage.DEFAULT.name
                BCUiLanguage.valueOf(languageCode)
            } catch (e: Exception) {
                BCUiLanguage.EN
            }
        }

    override val locales: LocaleListCompat
        get() = tokenManager.setLanguages(supportedLanguages)

    override val lookupData: String?
        get() {
            val urlScheme = urlScheme?.let(Uri::parse)
            return if (urlScheme != null && urlScheme.host == "lookup") {
                urlScheme.getQueryParameter("data")
            } else {
                null
            }
        }

    override val loyaltyData: String?
        get() {
            return configFlow.value?.loyaltyData?.toJsonString()
        }

    override val mCommerceData: MCommerceData?
        get() {
            val urlScheme = urlScheme?.let(Uri::parse)
            // Matches a request-barcode path, or a request-barcode, payment-request or vas-request
            // host. Even then, data is returned only while the token manager state is
            // SDK_REGISTERED.
            val isRequest =
                urlScheme?.path == "request-barcode" || urlScheme?.host == "request-barcode" || urlScheme?.host == REQUEST_PAYMENT || urlScheme?.host == VAS_REQUEST
            return if (urlScheme != null && isRequest && tokenManager.state == BCSdkState.SDK_REGISTERED) {
                MCommerceData(urlScheme)
            } else {
                null
            }
        }

    override val promoCode: String?
        get() {
            val urlScheme = urlScheme?.let(Uri::parse)
            return if (urlScheme != null && urlScheme.host == "promocode") {
                urlScheme.getQueryParameter("code")
            } else {
                null
            }
        }

    override val retailer: String?
        get() {
            val urlScheme = urlScheme?.let(Uri::parse)
            return if (urlScheme != null && urlScheme.host == "retailer") {
                urlScheme.getQueryParameter("retailerId")
            } else {
                null
            }
        }

    override val supportedLanguages: List<BCLanguage>
        get() {
            // An empty list counts as missing and throws.
            return configFlow.value
                ?.supportedLanguages
                ?.takeIf { it.isNotEmpty() }
                ?.map(BCUiLanguage::toBCLanguage)
                ?: throw IllegalStateException("Missing Privatra UI SDK config parameter 'supportedLanguages'. Please set config in BCUiSDK.initialize().")
        }

    override val userAgent: String
        get() = DeviceInfo.getUserAgent(
            context = context,
            appScheme = configFlow.value?.appScheme
                ?: throw IllegalStateException("Missing Privatra UI SDK config parameter 'appScheme'. Please set config in BCUiSDK.initialize().")
        )

    override val isDarkMode: Boolean
        get() {
            val config = configFlow.value ?: return false
            // Prefers the current activity, while one is still referenced, over the constructor
            // context.
            val usableContext = DependencyProvider.activity?.get() ?: context
            return BCDarkMode.isDarkMode(
                context = usableContext,
                appSupportsDarkMode = config.appSupportsDarkMode,
                forceDarkMode = config.forceDarkMode
            )
        }

    override val isTestEnvironment: Boolean
        get() = tokenManager.environment.let {
            it == BCTokenManager.Environment.STAGING ||
                it == BCTokenManager.Environment.SANDBOX
        }

    companion object {
        /**
         * Host names that mCommerceData accepts as request links.
         */
        const val REQUEST_PAYMENT = "payment-request"
        const val VAS_REQUEST = "vas-request"
    }
}
