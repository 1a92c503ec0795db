/*
 * Declares a settings store that mixes values callers assign (UI config, URL scheme, resume flags,
 * card index, mini app id) with read-only values an implementation works out, such as language,
 * locales, dark mode and the deep-link data. It also offers a suspending tutorial request and
 * three clear operations that reset parts of the deep-link state.
 */
package at.privatra.sdk.bluecodesdk.business.settings

import androidx.core.os.LocaleListCompat
import at.privatra.sdk.bluecodesdk.business.models.MCommerceData
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.token.BCLanguage
import at.privatra.sdk.token.BCTutorial

interface SettingsRepository {
    var allowResumeMiniApp: Boolean
    var allowResumeOnboarding: Boolean
    val currentLanguage: BCUiLanguage
    var config: BCUiConfig
    var currentCardIndex: String
    var customQueryParams: String?
    var devDebugUrl: String?
    var miniAppId: String?
    var settingsDeepLink: String?
    val locales: LocaleListCompat
    val lookupData: String?
    val loyaltyData: String?
    val mCommerceData: MCommerceData?
    val promoCode: String?
    val retailer: String?
    val supportedLanguages: List<BCLanguage>
    var urlScheme: String?
    val userAgent: String
    val isDarkMode: Boolean
    val isTestEnvironment: Boolean
    var forcedCountryCode: String?
    var showTutorial: Boolean

    /**
     * Suspends until the tutorial arrives, so callers don't pass a callback.
     */
    suspend fun requestTutorial(): BCTutorial

    fun clearUrlScheme()
    fun clearMerchantSuggestionScheme()
    fun clearRemotePushNotification()
}
