package at.privatra.sdk.bluecodesdk.public_.models

import android.location.Location

import androidx.annotation.ColorInt

import at.privatra.sdk.token.BCDomain

data class BCUiConfig(
    /**
     * App scheme to be registered in the AndroidManifest when integrating the SDK.
     */
    val appScheme: String? = null,

    /**
     * Loyalty data to be shown in the Loyalty tab in Home Screen.
     * Null loyalty data renders the UI tab not applicable to be shown.
     */
    val loyaltyData: BCUiLoyaltyData? = null,

    /**
     * Optional host to set the endpoints the SDK talks to.
     */
    var sdkHost: String? = null,

    /**
     * bcuiEnvironment. Default: production
     */
    val sdkEnvironment: BCUiEnvironment = BCUiEnvironment.PRODUCTION,

    /**
     * Optional host's user id in order to enable fake user id change tracking in error reports.
     */
    var hostAppUserId: String? = null,

    /**
     * Optional flag to disable location functionality
     */
    val forceDefaultLocation: Boolean = false,

    /**
     * Optional parameter to set the location used at onboarding in case the SDK cannot
     * retrieve the user's location from GPS and/or network
     */
    val defaultLocation: Location? = null,

    /**
     * Whether a notification is sent after a successful payment.
     * Default: `true`
     */
    val sendNotificationOnPaymentSuccess: Boolean = true,

    /**
     * Optional url scheme e.g. <appname>://.
     */
    var urlScheme: String? = null,

    /**
     * Optional BCUiRemotePushNotification
     */
    var remotePushNotification: BCUiRemotePushNotification? = null,

    /**
     * The list of languages the SDK is localized for.
     * The first language is used by default.
     */
    val supportedLanguages: List<BCUiLanguage>,

    /**
     * Feature flag to configure whether the sdk will show a welcome page
     */
    val enableWelcomePage: Boolean = true,

    /**
     * Name of the video file rendered in the welcome page.
     * This **must** be a file located inside the raw resources folder.
     * e.g. the file `my_video.mp4` should live inside `example/res/raw/my_video.mp4`
     */
    val welcomePageVideo: String? = null,

    /**
     * When `true`, the video is automatically looped.
     * If it's `false`, the video play it only once and then the rest screen is shown.
     */
    val isVideoLooping: Boolean? = null,

    /**
     * When `true`, the video will start playing automatically.
     */
    val isVideoAutoPlaying: Boolean? = null,

    /**
     * Primary color for the welcome page UI components
     */
    @ColorInt val welcomePagePrimaryColor: Int? = null,
    /**
     * Secondary color for the welcome page UI components
     */
    @ColorInt val welcomePageSecondaryColor: Int? = null,

    /**
     * App implements and supports dark mode starting android API 29
     */
    val appSupportsDarkMode: Boolean = false,

    /**
     * When `true` we will force dark mode.
     * Default: `false`
     */
    var forceDarkMode: Boolean = false,

    /**
     * The welcome page will show a semi transparent background o top of the app
     * Default: `false`
     */
    val enableTransparentBackground: Boolean = false,

    /**
     * When false, we will not show a legal page on first usage.
     * Default: 'true'
     */
    val enableLegalPage: Boolean = true,


    /**
     * When `true`, the SDK will not overlay a colour over the status bar and defers to the system to decide
     *     which color the status bar and icons will resolve to.
     * Default: `false`
     */
    val disableStatusBarColorOverride: Boolean = false,

    /**
     * When not null, UI colors of the SDK are replaced by the colors from the theme.
     * For colors not defined here, the default color resource will be used.
     */
    var customTheme: BCUiCustomTheme? = null,

    /**
     * bcdomain. Default: bce
     */
    val domain: BCDomain = BCDomain.BCE,

    /**
     * When`true`, the sdk will open the system settings page on successful unlock.
     * Default: `false`
     */
    var openSettingsOnUnlock: Boolean = false,

    /**
     * Customise text content throughout the SDK. Refer to [BCUiCustomTextContentBuilder] for customisable text.
     * For a list of keys, see:
     * [BCUiCustomTextContentInternal]
     */
    val customTextJSON: String? = null,

    /**
     * Customise text content throughout the SDK. Refer to [BCUiExtendedCustomTextContentBuilder]
     * for customisable text.
     * For a list of keys, see:
     * [BCUiExtendedCustomTextContentInternal]
     */

    val extendedCustomTextJSON: String? = null,

    /**
     * Customize the theme of the Legal Screen.
     * For a list of theme keys, see:
     * [BCUiCustomLegalThemeInternal]
     */
    val legalTheme: BCUiCustomLegalTheme? = null,

    /**
    * Set the configuration of categories and their subcategories
    * Required when we set the custom theme.
    */
    var merchantSuggestionSchemeJSON: String? = null,

    /**
     * Set the theme of the Merchant Suggestion Screen.
     *
     * null by default
     */
    var merchantSuggestionThemeJSON: String? = null,

    /**
    * Set custom merchant suggestions.
    * Once set, merchant suggestions will only return this list
    */
    var customMerchantSuggestionsJSON: String? = null,

    /**
    * Enable Automatic transitioning between Light and Dark mode of the app based on Brightness.
    *
    * Default: `true`
    */
    var enableAutoBrightness: Boolean = true,

    /**
     * Flag to turn on/off success reset notification
     */
    var isSuccessfulResetNotificationEnabled: Boolean = true,


)
