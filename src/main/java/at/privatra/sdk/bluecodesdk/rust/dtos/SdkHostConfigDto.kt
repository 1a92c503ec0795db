/*
 * Bundles the host app's identity, platform and device details, feature flags, permission results,
 * unlock counters and display settings into one immutable object meant for Gson. Each
 * SerializedName string matches its property name, so the JSON keys equal the Kotlin names.
 * Renaming a property alone leaves the wire key unchanged, while editing an annotation string
 * changes the JSON contract. Nested values such as SdkState, the permission and language types,
 * PinModesDto, DisplayConfigDto and DomainType are serialized through their own Gson mappings.
 * Nothing here checks relationships between fields, such as numberOfFailedUnlocks against
 * numberOfMaximumUnlockAttempts.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.models.SdkState

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashing and copy() cover every property, so a changed copy can be
 * made with copy(pinLength = 6) without listing the other fields. Seven properties are nullable:
 * mode, isVasFullscreenEnabled, currentIsoCountryCode, displayConfig, domain, isPrepaidSupported
 * and isTravelWalletSupported. Gson leaves a null field out of the output unless the Gson instance
 * enables serializeNulls, so the reader must accept those keys being absent. When reading JSON,
 * Gson does not run this constructor if no no-argument constructor exists, so a key missing from
 * the input can leave a non-null Kotlin property holding null.
 */
data class SdkHostConfigDto(
    @SerializedName("appName")
    val appName: String,
    @SerializedName("sdkVersion")
    val sdkVersion: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("deviceInfo")
    val deviceInfo: String,
    @SerializedName("pinLength")
    val pinLength: Int,
    @SerializedName("environment")
    val environment: String,
    @SerializedName("isDarkThemeEnabled")
    val isDarkThemeEnabled: Boolean,
    @SerializedName("sdkState")
    val sdkState: SdkState,
    @SerializedName("privatraId")
    val privatraId: String,
    @SerializedName("isDefaultCardEnabled")
    val isDefaultCardEnabled: Boolean,
    @SerializedName("isCardBorderEnabled")
    val isCardBorderEnabled: Boolean,
    @SerializedName("isVasEnabled")
    val isVasEnabled: Boolean,
    @SerializedName("isCardHeaderEnabled")
    val isCardHeaderEnabled: Boolean,
    @SerializedName("isCardCameraButtonEnabled")
    val isCardCameraButtonEnabled: Boolean,
    @SerializedName("isCardSettingsButtonEnabled")
    val isCardSettingsButtonEnabled: Boolean,
    @SerializedName("isExtendedTextProviderEnabled")
    val isExtendedTextProviderEnabled: Boolean,
    @SerializedName("hasCustomLayoutProvider")
    val hasCustomLayoutProvider: Boolean,
    @SerializedName("hasWelcomePageEnabled")
    val hasWelcomePageEnabled: Boolean,
    @SerializedName("hasLegalPageEnabled")
    val hasLegalPageEnabled: Boolean,
    @SerializedName("hasLegalContentUpdate")
    val hasLegalContentUpdate: Boolean,
    @SerializedName("openSettingsOnUnlock")
    val openSettingsOnUnlock: Boolean,
    @SerializedName("hasFaceIdSupport")
    val hasFaceIdSupport: Boolean,
    @SerializedName("hasTouchIdSupport")
    val hasTouchIdSupport: Boolean,
    @SerializedName("hasBiometricsSupport")
    val hasBiometricsSupport: Boolean,
    @SerializedName("isBiometricsEnabled")
    val isBiometricsEnabled: Boolean,
    @SerializedName("isVibrationEnabled")
    val isVibrationEnabled: Boolean,
    @SerializedName("isSoundEnabled")
    val isSoundEnabled: Boolean,
    @SerializedName("numberOfFailedUnlocks")
    val numberOfFailedUnlocks: Int,
    @SerializedName("numberOfMaximumUnlockAttempts")
    val numberOfMaximumUnlockAttempts: Int,
    @SerializedName("notificationPermission")
    val notificationPermission: PermissionResultTypeDto,
    @SerializedName("cameraPermission")
    val cameraPermission: PermissionResultTypeDto,
    @SerializedName("locationPermission")
    val locationPermission: PermissionResultTypeDto,
    @SerializedName("nfcPermission")
    val nfcPermission: PermissionResultTypeDto,
    @SerializedName("language")
    val language: LanguageTypeDto,
    @SerializedName("mode")
    val mode: PinModesDto?,
    @SerializedName("isVasFullscreenEnabled")
    val isVasFullscreenEnabled: Boolean?,
    @SerializedName("hasSuggestionsEnabled")
    val hasSuggestionsEnabled: Boolean,
    @SerializedName("isClassicTabEnabled")
    val isClassicTabEnabled: Boolean,
    @SerializedName("isSuggestionTabEnabled")
    val isSuggestionTabEnabled: Boolean,
    @SerializedName("isVasLocalPushNotificationSupported")
    val isVasLocalPushNotificationSupported: Boolean,
    @SerializedName("isLocationEnabled")
    val isLocationEnabled: Boolean,
    @SerializedName("isSuccessfulResetNotificationEnabled")
    val isSuccessfulResetNotificationEnabled: Boolean,
    @SerializedName("isPreciseLocationEnabled")
    val isPreciseLocationEnabled: Boolean,
    @SerializedName("isDefaultPaymentApp")
    val isDefaultPaymentApp: Boolean,
    @SerializedName("currentIsoCountryCode")
    val currentIsoCountryCode: String?,
    @SerializedName("displayConfig")
    val displayConfig: DisplayConfigDto?,
    @SerializedName("domain")
    val domain: DomainType?,
    @SerializedName("isPrepaidSupported")
    val isPrepaidSupported: Boolean?,
    @SerializedName("isTravelWalletSupported")
    val isTravelWalletSupported: Boolean?,
)
