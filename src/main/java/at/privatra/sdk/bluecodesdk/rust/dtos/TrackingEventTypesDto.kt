/*
 * Enumerates the tracking event types, pairing each constant with its wire string twice: Gson
 * reads the @SerializedName annotation when turning the constant into JSON or back, while the
 * serializedName property gives ordinary code the same string. Both copies of each string must
 * stay identical, or JSON written by Gson will disagree with what serializedName reports.
 * TrackingEventDto carries one of these constants as its eventType, so this enum fixes the event
 * types that record can hold.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * The constructor value repeats the annotation text, so code that needs the plain string reads
 * serializedName. For example, ON_CANT_PAY.serializedName yields onCantPay, while ON_CANT_PAY.name
 * yields ON_CANT_PAY.
 */
enum class TrackingEventTypesDto(val serializedName: String) {
    @SerializedName("walletGenerated")
    WALLET_GENERATED("walletGenerated"),

    @SerializedName("onboardingStarted")
    ONBOARDING_STARTED("onboardingStarted"),

    @SerializedName("onboardingCompleted")
    ONBOARDING_COMPLETED("onboardingCompleted"),

    @SerializedName("onHasOnboardedCards")
    ON_HAS_ONBOARDED_CARDS("onHasOnboardedCards"),

    /**
     * Differs from the entry above only in onboarding versus onboarded; the two are separate
     * events with separate JSON values.
     */
    @SerializedName("onHasOnboardingCards")
    ON_HAS_ONBOARDING_CARDS("onHasOnboardingCards"),

    @SerializedName("onUnlockSuccessful")
    ON_UNLOCK_SUCCESSFUL("onUnlockSuccessful"),

    @SerializedName("onUnlockFailed")
    ON_UNLOCK_FAILED("onUnlockFailed"),

    @SerializedName("onPrivatraExpired")
    ON_PRIVATRA_EXPIRED("onPrivatraExpired"),

    @SerializedName("onRequireAuthentication")
    ON_REQUIRE_AUTHENTICATION("onRequireAuthentication"),

    @SerializedName("onCantPay")
    ON_CANT_PAY("onCantPay"),

    @SerializedName("isLoading")
    IS_LOADING("isLoading"),

    @SerializedName("didFinishLoading")
    DID_FINISH_LOADING("didFinishLoading"),

    /**
     * The wire string is qrCodeScanned, with a capital C, while the constant name runs QRCODE
     * together, so wire strings cannot be built mechanically from constant names.
     */
    @SerializedName("qrCodeScanned")
    QRCODE_SCANNED("qrCodeScanned"),

    @SerializedName("confirmPayment")
    CONFIRM_PAYMENT("confirmPayment"),

    @SerializedName("confirmMerchantTokenRequest")
    CONFIRM_MERCHANT_TOKEN_REQUEST("confirmMerchantTokenRequest"),

    @SerializedName("merchantTokenStateUpdated")
    MERCHANT_TOKEN_STATE_UPDATED("merchantTokenStateUpdated"),

    @SerializedName("paymentSuccessful")
    PAYMENT_SUCCESSFUL("paymentSuccessful"),

    @SerializedName("paymentFailed")
    PAYMENT_FAILED("paymentFailed"),

    /**
     * From here through ON_AUTHORISATION_CONFIRMED_BY_USER the constant names carry an ON_ prefix
     * that the JSON strings lack; for example, ON_AUTHORISATION_FAILED maps to
     * authorisationFailed.
     */
    @SerializedName("authorisationSuccessful")
    ON_AUTHORISATION_SUCCESSFUL("authorisationSuccessful"),

    @SerializedName("authorisationCanceledByUser")
    ON_AUTHORISATION_CANCELED_BY_USER("authorisationCanceledByUser"),

    @SerializedName("authorisationFailed")
    ON_AUTHORISATION_FAILED("authorisationFailed"),

    @SerializedName("authorisationConfirmedByUser")
    ON_AUTHORISATION_CONFIRMED_BY_USER("authorisationConfirmedByUser"),

    @SerializedName("onLastCardDeleted")
    ON_LAST_CARD_DELETED("onLastCardDeleted"),

    @SerializedName("onSdkReset")
    ON_SDK_RESET("onSdkReset"),

    /**
     * Each Will and Did pair, here and for settings, is two distinct events with two distinct
     * strings.
     */
    @SerializedName("onOnboardingWillClose")
    ON_ONBOARDING_WILL_CLOSE("onOnboardingWillClose"),

    @SerializedName("onOnboardingDidClose")
    ON_ONBOARDING_DID_CLOSE("onOnboardingDidClose"),

    @SerializedName("onSettingsWillOpen")
    ON_SETTINGS_WILL_OPEN("onSettingsWillOpen"),

    @SerializedName("onSettingsDidOpen")
    ON_SETTINGS_DID_OPEN("onSettingsDidOpen"),

    @SerializedName("onSettingsWillClose")
    ON_SETTINGS_WILL_CLOSE("onSettingsWillClose"),

    @SerializedName("onSettingsDidClose")
    ON_SETTINGS_DID_CLOSE("onSettingsDidClose"),

    @SerializedName("onWalletGenerationFailed")
    ON_WALLET_GENERATION_FAILED("onWalletGenerationFailed"),

    @SerializedName("onWelcomeViewContinue")
    ON_WELCOME_VIEW_CONTINUE("onWelcomeViewContinue"),

    @SerializedName("onLegalViewAccepted")
    ON_LEGAL_VIEW_ACCEPTED("onLegalViewAccepted"),

    @SerializedName("onMountCustomLayoutComponents")
    ON_MOUNT_CUSTOM_LAYOUT_COMPONENTS("onMountCustomLayoutComponents"),

    @SerializedName("onUnmountCustomLayoutComponents")
    ON_UNMOUNT_CUSTOM_LAYOUT_COMPONENTS("onUnmountCustomLayoutComponents"),

    @SerializedName("onShowCustomLayoutComponents")
    ON_SHOW_CUSTOM_LAYOUT_COMPONENTS("onShowCustomLayoutComponents"),

    @SerializedName("onHideCustomLayoutComponents")
    ON_HIDE_CUSTOM_LAYOUT_COMPONENTS("onHideCustomLayoutComponents"),

    @SerializedName("onNetworkConnectionIsOffline")
    ON_NETWORK_CONNECTION_IS_OFFLINE("onNetworkConnectionIsOffline"),

    @SerializedName("onNetworkConnectionIsOnline")
    ON_NETWORK_CONNECTION_IS_ONLINE("onNetworkConnectionIsOnline"),

    @SerializedName("onWaitingForUserConfirmation")
    ON_WAITING_FOR_USER_CONFIRMATION("onWaitingForUserConfirmation"),

    @SerializedName("onBankSearchDidLoad")
    ON_BANK_SEARCH_DID_LOAD("onBankSearchDidLoad"),

    @SerializedName("onBankSearchUserDidSelectIssuer")
    ON_BANK_SEARCH_USER_DID_SELECT_ISSUER("onBankSearchUserDidSelectIssuer"),

    @SerializedName("onBankSearchRedirectToExternalProvider")
    ON_BANK_SEARCH_REDIRECT_TO_EXTERNAL_PROVIDER("onBankSearchRedirectToExternalProvider"),

    /**
     * These four again drop the ON_ prefix in their wire form, and the reuseable spelling belongs
     * to the JSON strings, so the text must stay exactly as written to match.
     */
    @SerializedName("reuseableMerchantTokenConfirmedByUser")
    ON_REUSEABLE_MERCHANT_TOKEN_CONFIRMED_BY_USER("reuseableMerchantTokenConfirmedByUser"),

    @SerializedName("reuseableMerchantTokenCanceledByUser")
    ON_REUSEABLE_MERCHANT_TOKEN_CANCELED_BY_USER("reuseableMerchantTokenCanceledByUser"),

    @SerializedName("reuseableMerchantTokenDeclined")
    ON_REUSEABLE_MERCHANT_TOKEN_DECLINED("reuseableMerchantTokenDeclined"),

    @SerializedName("reuseableMerchantTokenApproved")
    ON_REUSEABLE_MERCHANT_TOKEN_APPROVED("reuseableMerchantTokenApproved"),

    @SerializedName("onPinViewDidMount")
    ON_PIN_VIEW_DID_MOUNT("onPinViewDidMount"),

    @SerializedName("onLegalViewDidMount")
    ON_LEGAL_VIEW_DID_MOUNT("onLegalViewDidMount"),

    @SerializedName("onWelcomeViewDidMount")
    ON_WELCOME_VIEW_DID_MOUNT("onWelcomeViewDidMount"),

    /**
     * Gson matches enum input only against the annotated strings, so this constant appears only
     * when the JSON text is exactly unknownTrackingEventType or when code assigns it; an unlisted
     * string does not fall back to it.
     */
    @SerializedName("unknownTrackingEventType")
    UNKNOWN_TRACKING_EVENT_TYPE("unknownTrackingEventType")
}
