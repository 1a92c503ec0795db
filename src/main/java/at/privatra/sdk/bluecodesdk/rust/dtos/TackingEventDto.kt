/*
 * Translates tracking events that arrive as DTOs into the public BCUiTrackingEvent models that SDK
 * users receive. The single extension function reads only two fields of the DTO: eventType chooses
 * the model, and contractId is copied into the few events that carry it. It holds no state, so the
 * result depends only on the DTO passed in. Each known type maps to its own event model, and only
 * UNKNOWN_TRACKING_EVENT_TYPE maps to null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnAuthorisationCanceledByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnAuthorisationConfirmedByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnAuthorisationFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnAuthorisationSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnBankSearchDidLoad
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnBankSearchRedirectToExternalProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnBankSearchUserDidSelectIssuer
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPrivatraExpired
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnCantPay
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnConfirmMerchantTokenRequest
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnConfirmPayment
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnDidFinishLoading
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHasOnboardedCards
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHasOnboardingCards
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnHideCustomLayoutComponents
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnIsLoading
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnLastCardDeleted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnLegalViewAccepted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnLegalViewDidMount
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnMerchantTokenStateUpdated
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnMountCustomLayoutComponents
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnNetworkConnectionIsOffline
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnNetworkConnectionIsOnline
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingCompleted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingStarted
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnOnboardingWillClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPaymentSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnPinViewDidMount
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnQrCodeScanned
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnRequireAuthentication
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenApproved
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenCanceledByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenConfirmedByUser
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnReuseableMerchantTokenDeclined
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSettingsDidClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSettingsDidOpen
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSettingsWillClose
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSettingsWillOpen
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnShowCustomLayoutComponents
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnlockSuccessful
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnUnmountCustomLayoutComponents
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWaitingForUserConfirmation
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWalletGenerated
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWalletGenerationFailed
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWelcomeViewContinue
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWelcomeViewDidMount

/**
 * Converts [TrackingEventDto] models into their respective [BCUiTrackingEvent] representation.
 * Returns null for an unknown tracking event type.
 */
fun TrackingEventDto.toBCUiTrackingEvent(): BCUiTrackingEvent? {
  // The when is the function's return value and has no else branch, so the compiler requires every
  // TrackingEventTypesDto case to be listed. Adding a new type therefore fails to compile until a
  // branch is added here, instead of silently falling through to null.
  return when (eventType) {
    // Branches that name the event without a constructor call return the same instance every time
    // and drop everything in the DTO except its type. Only the branches with parentheses build a
    // new object per call.
    TrackingEventTypesDto.WALLET_GENERATED -> BCUiTrackingEventOnWalletGenerated
    TrackingEventTypesDto.ONBOARDING_STARTED -> BCUiTrackingEventOnOnboardingStarted
    // ONBOARDING_COMPLETED is the only onboarding event that passes the DTO's contractId through.
    // ONBOARDING_STARTED and the will-close and did-close events carry no id.
    TrackingEventTypesDto.ONBOARDING_COMPLETED -> BCUiTrackingEventOnOnboardingCompleted(contractId)
    TrackingEventTypesDto.ON_HAS_ONBOARDED_CARDS -> BCUiTrackingEventOnHasOnboardedCards
    TrackingEventTypesDto.ON_HAS_ONBOARDING_CARDS -> BCUiTrackingEventOnHasOnboardingCards
    TrackingEventTypesDto.ON_UNLOCK_SUCCESSFUL -> BCUiTrackingEventOnUnlockSuccessful
    TrackingEventTypesDto.ON_UNLOCK_FAILED -> BCUiTrackingEventOnUnlockFailed
    TrackingEventTypesDto.ON_PRIVATRA_EXPIRED -> BCUiTrackingEventOnPrivatraExpired
    TrackingEventTypesDto.ON_REQUIRE_AUTHENTICATION -> BCUiTrackingEventOnRequireAuthentication
    TrackingEventTypesDto.ON_CANT_PAY -> BCUiTrackingEventOnCantPay
    // IS_LOADING and DID_FINISH_LOADING are mapped independently. Nothing here pairs or orders
    // them, so a start without a matching finish reaches the caller unchanged.
    TrackingEventTypesDto.IS_LOADING -> BCUiTrackingEventOnIsLoading
    TrackingEventTypesDto.DID_FINISH_LOADING -> BCUiTrackingEventOnDidFinishLoading
    // From here through PAYMENT_FAILED, each event copies contractId from the DTO into a new
    // model. For example, a PAYMENT_FAILED DTO with contractId "c1" becomes
    // BCUiTrackingEventOnPaymentFailed("c1"), and a second DTO with "c2" becomes a separate
    // object.
    TrackingEventTypesDto.QRCODE_SCANNED -> BCUiTrackingEventOnQrCodeScanned(contractId)
    TrackingEventTypesDto.CONFIRM_PAYMENT -> BCUiTrackingEventOnConfirmPayment(contractId)
    TrackingEventTypesDto.CONFIRM_MERCHANT_TOKEN_REQUEST -> BCUiTrackingEventOnConfirmMerchantTokenRequest(contractId)
    TrackingEventTypesDto.MERCHANT_TOKEN_STATE_UPDATED -> BCUiTrackingEventOnMerchantTokenStateUpdated(contractId)
    TrackingEventTypesDto.PAYMENT_SUCCESSFUL -> BCUiTrackingEventOnPaymentSuccessful(contractId)
    TrackingEventTypesDto.PAYMENT_FAILED -> BCUiTrackingEventOnPaymentFailed(contractId)
    // None of the four authorisation outcomes carries contractId, so a listener cannot tell from
    // these events alone which payment they belong to.
    TrackingEventTypesDto.ON_AUTHORISATION_SUCCESSFUL -> BCUiTrackingEventOnAuthorisationSuccessful
    TrackingEventTypesDto.ON_AUTHORISATION_CANCELED_BY_USER -> BCUiTrackingEventOnAuthorisationCanceledByUser
    TrackingEventTypesDto.ON_AUTHORISATION_FAILED -> BCUiTrackingEventOnAuthorisationFailed
    TrackingEventTypesDto.ON_AUTHORISATION_CONFIRMED_BY_USER -> BCUiTrackingEventOnAuthorisationConfirmedByUser
    TrackingEventTypesDto.ON_LAST_CARD_DELETED -> BCUiTrackingEventOnLastCardDeleted
    TrackingEventTypesDto.ON_SDK_RESET -> BCUiTrackingEventOnSdkReset
    // The will-close and did-close pairs, like the settings pairs below, map one to one. Their
    // order as seen by the caller is whatever order the DTOs arrive in, since this function keeps
    // no memory between calls.
    TrackingEventTypesDto.ON_ONBOARDING_WILL_CLOSE -> BCUiTrackingEventOnOnboardingWillClose
    TrackingEventTypesDto.ON_ONBOARDING_DID_CLOSE -> BCUiTrackingEventOnOnboardingDidClose
    TrackingEventTypesDto.ON_SETTINGS_WILL_OPEN -> BCUiTrackingEventOnSettingsWillOpen
    TrackingEventTypesDto.ON_SETTINGS_DID_OPEN -> BCUiTrackingEventOnSettingsDidOpen
    TrackingEventTypesDto.ON_SETTINGS_WILL_CLOSE -> BCUiTrackingEventOnSettingsWillClose
    TrackingEventTypesDto.ON_SETTINGS_DID_CLOSE -> BCUiTrackingEventOnSettingsDidClose
    TrackingEventTypesDto.ON_WALLET_GENERATION_FAILED -> BCUiTrackingEventOnWalletGenerationFailed
    TrackingEventTypesDto.ON_WELCOME_VIEW_CONTINUE -> BCUiTrackingEventOnWelcomeViewContinue
    TrackingEventTypesDto.ON_LEGAL_VIEW_ACCEPTED -> BCUiTrackingEventOnLegalViewAccepted
    // The four custom layout events (mount, unmount, show and hide) carry no data. Each tells the
    // caller only which step of the layout's life happened.
    TrackingEventTypesDto.ON_MOUNT_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnMountCustomLayoutComponents
    TrackingEventTypesDto.ON_UNMOUNT_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnUnmountCustomLayoutComponents
    TrackingEventTypesDto.ON_SHOW_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnShowCustomLayoutComponents
    TrackingEventTypesDto.ON_HIDE_CUSTOM_LAYOUT_COMPONENTS -> BCUiTrackingEventOnHideCustomLayoutComponents
    // The offline and online events are passed on separately each time they arrive, with no check
    // that the state actually changed. Two offline DTOs in a row give two offline events.
    TrackingEventTypesDto.ON_NETWORK_CONNECTION_IS_OFFLINE -> BCUiTrackingEventOnNetworkConnectionIsOffline
    TrackingEventTypesDto.ON_NETWORK_CONNECTION_IS_ONLINE -> BCUiTrackingEventOnNetworkConnectionIsOnline
    TrackingEventTypesDto.ON_WAITING_FOR_USER_CONFIRMATION -> BCUiTrackingEventOnWaitingForUserConfirmation
    TrackingEventTypesDto.ON_BANK_SEARCH_DID_LOAD -> BCUiTrackingEventOnBankSearchDidLoad
    TrackingEventTypesDto.ON_BANK_SEARCH_USER_DID_SELECT_ISSUER -> BCUiTrackingEventOnBankSearchUserDidSelectIssuer
    TrackingEventTypesDto.ON_BANK_SEARCH_REDIRECT_TO_EXTERNAL_PROVIDER -> BCUiTrackingEventOnBankSearchRedirectToExternalProvider
    // Unlike CONFIRM_MERCHANT_TOKEN_REQUEST and MERCHANT_TOKEN_STATE_UPDATED above, the four
    // reusable merchant token events drop contractId and are returned as shared instances.
    TrackingEventTypesDto.ON_REUSEABLE_MERCHANT_TOKEN_CONFIRMED_BY_USER -> BCUiTrackingEventOnReuseableMerchantTokenConfirmedByUser
    TrackingEventTypesDto.ON_REUSEABLE_MERCHANT_TOKEN_CANCELED_BY_USER -> BCUiTrackingEventOnReuseableMerchantTokenCanceledByUser
    TrackingEventTypesDto.ON_REUSEABLE_MERCHANT_TOKEN_DECLINED -> BCUiTrackingEventOnReuseableMerchantTokenDeclined
    TrackingEventTypesDto.ON_REUSEABLE_MERCHANT_TOKEN_APPROVED -> BCUiTrackingEventOnReuseableMerchantTokenApproved
    // The view-mount events for the PIN, legal and welcome views are plain markers.
    // ON_LEGAL_VIEW_ACCEPTED and ON_WELCOME_VIEW_CONTINUE above are their user-action
    // counterparts.
    TrackingEventTypesDto.ON_PIN_VIEW_DID_MOUNT -> BCUiTrackingEventOnPinViewDidMount
    TrackingEventTypesDto.ON_LEGAL_VIEW_DID_MOUNT -> BCUiTrackingEventOnLegalViewDidMount
    TrackingEventTypesDto.ON_WELCOME_VIEW_DID_MOUNT -> BCUiTrackingEventOnWelcomeViewDidMount
    // This is the only branch that yields null, so callers of toBCUiTrackingEvent must handle
    // null, for example by skipping the event.
    TrackingEventTypesDto.UNKNOWN_TRACKING_EVENT_TYPE -> null
  }
}
