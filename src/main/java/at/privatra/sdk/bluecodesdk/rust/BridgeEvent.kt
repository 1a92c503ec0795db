/*
 * Turns numbered messages that arrive with a string payload into typed Kotlin events, and each
 * event keeps its number. The companion's valueOf is the single entry point. It switches on the
 * integer type, then does one of four things: returns a singleton for events without data, wraps
 * the raw string, parses the string as a boolean, or decodes it as JSON into a DTO through
 * fromJsonToClass. Each JSON decode has its own try block, so a payload that fails to decode is
 * logged with Timber and comes back as UnknownEvent holding the unchanged string. Because the
 * class is sealed, a when over BridgeEvent can be exhaustive, and value gives back the wire
 * number.
 */
package at.privatra.sdk.bluecodesdk.rust

import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorisationApprovedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.AuthorisationCanceledDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CancelLocalPushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ComponentLayoutSizeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CountryCodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomLayoutComponentDto
import at.privatra.sdk.bluecodesdk.rust.dtos.CustomMenuSectionItemDto
import at.privatra.sdk.bluecodesdk.rust.dtos.DatabaseConnectionDto
import at.privatra.sdk.bluecodesdk.rust.dtos.HapticFeedbackDto
import at.privatra.sdk.bluecodesdk.rust.dtos.InAppNotificationAcknowledgementDto
import at.privatra.sdk.bluecodesdk.rust.dtos.InAppNotificationRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.LocalPushNotificationDto
import at.privatra.sdk.bluecodesdk.rust.dtos.LocationConfigDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenApprovedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenCanceledDto
import at.privatra.sdk.bluecodesdk.rust.dtos.NativeUiTranslationProviderDto
import at.privatra.sdk.bluecodesdk.rust.dtos.NfcRequestInfoDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenSystemSettingsDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentApprovedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PaymentCanceledDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeInfoRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.RemoteAiMerchantSuggestionsRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ReuseableMerchantTokenDto
import at.privatra.sdk.bluecodesdk.rust.dtos.ScannedQRCodeDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SdkSessionDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetVasDragHandlerHeightDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetVasFullscreenDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetupNewPinDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetupPinDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventDto
import at.privatra.sdk.bluecodesdk.rust.dtos.TrackingEventTypesDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.fromJsonToClass
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

import timber.log.Timber

/**
 * Each subclass hard-codes its number in the super call, and the same number appears as the
 * matching branch in valueOf, so a new event must be added in both places. If the two ever
 * disagree, valueOf(n, ...) returns an event whose value is not n. The numbers 36, 41 to 43, 99 to
 * 101 and 106 have no subclass, so they only ever reach the else branch. Subclasses declared as
 * objects carry no data and are shared instances. The others hold either the raw string, a
 * primitive, or a decoded DTO.
 */
sealed class BridgeEvent(val value: Int) {
    // 0
    class ErrorEvent(val payload: String): BridgeEvent(0);
    // 1
    class UnknownEvent(val payload: String): BridgeEvent(1);
    // 2
    class SetDebugState(val payload: String): BridgeEvent(2);
    // 3
    data object GetDebugState : BridgeEvent(3);
    // 4
    class SetupPin(val pin: String, val enableBiometrics: Boolean) : BridgeEvent(4);
    // 5
    class EnterPin(val payload: String) : BridgeEvent(5);
    // 6
    data object RequestOfflineCards : BridgeEvent(6);
    // 7
    data object RequestOnlineCards : BridgeEvent(7);
    // 8
    class OpenBottomSheet(val payload: OpenBottomSheetDto) : BridgeEvent(8);
    // 9
    data object CloseBottomSheet : BridgeEvent(9);
    // 10
    data object ResetPrivatra : BridgeEvent(10);
    // 11
    class RequestTutorialData(val payload: Boolean) : BridgeEvent(11);
    // 12
    class ProcessQrCode(val payload: ScannedQRCodeDto) : BridgeEvent(12);
    // 13
    class PaymentApproved(val payload: PaymentApprovedDto) : BridgeEvent(13);
    // 14
    class PaymentCanceled(val payload: PaymentCanceledDto) : BridgeEvent(14);
    // 15
    object RequestSettings : BridgeEvent(15);
    // 16
    class SaveCurrentCardIndex(val payload: String) : BridgeEvent(16);
    // 17
    data object MountVasWebView : BridgeEvent(17);
    // 18
    data object UnmountVasWebView : BridgeEvent(18);
    // 19
    data object HideVasWebView : BridgeEvent(19);
    // 20
    data object ShowVasWebView : BridgeEvent(20);
    // 21
    class EstablishedEventSubscriptions(val resourceType: WebViewResourceType) : BridgeEvent(21);
    // 22
    class SetComponentLayoutSize(val payload: ComponentLayoutSizeDto) : BridgeEvent(22);
    // 23
    class ShouldEnableSound(val payload: Boolean) : BridgeEvent(23);
    // 24
    class ShouldEnableVibration(val payload: Boolean) : BridgeEvent(24);
    // 25
    class ShouldEnableFaceId(val payload: Boolean) : BridgeEvent(25);
    // 26
    class ShouldEnableTouchId(val payload: Boolean) : BridgeEvent(26);
    // 27
    data object AcceptLegalAgreement : BridgeEvent(27);
    // 28
    data object RequestNetworkConnectivityType : BridgeEvent(28);
    // 29
    class OpenExternalBrowser(val externalUrl: String) : BridgeEvent(29);
    // 30
    class CanPayResult(val payload: Boolean) : BridgeEvent(30);
    // 31
    class RemoveCard(val cardId: String) : BridgeEvent(31);
    // 32
    data object RequestPinChange : BridgeEvent(32);
    // 33
    class ShouldEnableBiometrics(val payload: String) : BridgeEvent(33);
    // 34
    class RequestActionAuthorization(val payload: String) : BridgeEvent(34);
    // 35
    data object UnlockWithBiometrics : BridgeEvent(35);
    // 37
    class SetNativeUiTranslationProvider(val payload: NativeUiTranslationProviderDto) : BridgeEvent(37);
    // 38
    class SetNewPin(val oldPin: String, val newPin: String) : BridgeEvent(38);
    // 39
    class MerchantTokenApproved(val payload: MerchantTokenApprovedDto) : BridgeEvent(39);
    // 40
    class MerchantTokenCanceled(val payload: MerchantTokenCanceledDto) : BridgeEvent(40);
    // 44
    data object RequestLockSdk : BridgeEvent(44);
    // 45
    class SendTrackingEvent(val payload: TrackingEventDto) : BridgeEvent(45);
    // 46
    class RequestPermission(val payload: PermissionRequestDto) : BridgeEvent(46);
    // 47
    class CustomSettingsItemClicked(val payload: CustomMenuSectionItemDto) : BridgeEvent(47);
    // 48
    class SendLocalPushNotification(val payload: LocalPushNotificationDto) : BridgeEvent(48);
    // 49
    data object PinViewDidMount : BridgeEvent(49);
    // 50
    class MountCustomLayoutComponent(val payload: CustomLayoutComponentDto) : BridgeEvent(50);
    // 51
    class UnmountCustomLayoutComponent(val payload: CustomLayoutComponentDto) : BridgeEvent(51);
    // 52
    class ShowCustomLayoutComponent(val payload: CustomLayoutComponentDto) : BridgeEvent(52);
    // 53
    class HideCustomLayoutComponent(val payload: CustomLayoutComponentDto) : BridgeEvent(53);
    // 54
    data object SdkReload : BridgeEvent(54);
    // 55
    class SetVasFullscreen(val payload: Boolean) : BridgeEvent(55);
    // 56
    class SetVasDragHandlerHeight(val height: Int) : BridgeEvent(56);
    // 57
    data object RequireNewBluecodes : BridgeEvent(57);
    // 58
    class SetVasDeepLink(val payload: String) : BridgeEvent(58);
    // 59
    class SetSettingsDeepLink(val payload: String) : BridgeEvent(59);
    // 60
    data object RequestHasOnboardedCard : BridgeEvent(60);
    // 61
    class AuthorisationCanceled(val payload: AuthorisationCanceledDto) : BridgeEvent(61);
    // 62
    class AuthorisationApproved(val payload: AuthorisationApprovedDto) : BridgeEvent(62);
    // 63
    class RequestCurrentLocation(val payload: LocationConfigDto): BridgeEvent(63);
    // 64
    data object RequestMerchantSuggestions : BridgeEvent(64);
    // 65
    class SendTelemetryRequest(val payload: TelemetryRequestDto): BridgeEvent(65);
    // 66
    class SetVasMerchant(val payload: String) : BridgeEvent(66);
    // 67
    data object RequestRemoteMerchantSuggestions : BridgeEvent(67);
    // 68
    class SetCurrentContractInfo(val payload: String): BridgeEvent(68);
    // 69
    data object SaveCurrentRendererTabId: BridgeEvent(69);
    // 70
    class DebugLog(val payload: String): BridgeEvent(70);
    // 71
    class SetDatabaseConnectionResult(val payload: DatabaseConnectionDto): BridgeEvent(71);
    // 72
    class AddTelemetryEvent(val payload: String): BridgeEvent(72);
    // 73
    class RequestSetupNfcOnboarding(val cardId: String): BridgeEvent(73);
    // 74
    class RequestCancelNfcOnboarding(val cardId: String): BridgeEvent(74);
    // 75
    class RequestNfcPayment(val cardId: String): BridgeEvent(75);
    // 76
    class RequestCancelNfcPayment(val cardId: String): BridgeEvent(76);
    // 77
    class RequestRemoveNfcPayment(val cardId: String): BridgeEvent(77);
    // 78
    class RequestNfcCardInfo(val cardId: String): BridgeEvent(78);
    // 79
    data object RequestMerchantSuggestionBanners: BridgeEvent(79);
    // 80
    data object CardsWillExpire: BridgeEvent(80);
    // 81
    data object RequestLegalConfig: BridgeEvent(81);
    // 82
    class CancelLocalPushNotification(val payload: CancelLocalPushNotificationDto): BridgeEvent(82);
    // 83
    class SetVasHostConfig(val payload: String): BridgeEvent(83);
    // 84
    class RequestSdkSettings(val payload: String) : BridgeEvent(84);
    // 85
    class OpenSystemSettings(val payload: OpenSystemSettingsDto) : BridgeEvent(85);
    // 86
    class SetSdkSettings(val payload: String) : BridgeEvent(86);
    // 87
    class RequestShortcutConfig(val payload: String) : BridgeEvent(87);
    // 88
    class SaveShortcutConfig(val payload: String): BridgeEvent(88);
    // 89
    data object RequestInitialiseNfcWallet: BridgeEvent(89);
    // 90
    class RequestRemoteAiMerchantSuggestions(val payload: RemoteAiMerchantSuggestionsRequestDto) : BridgeEvent(90);
    // 91
    class ExecuteHapticFeedback(val payload: HapticFeedbackDto) : BridgeEvent(91);
    // 92
    class ReuseableMerchantTokenConfirmed(val payload: ReuseableMerchantTokenDto) : BridgeEvent(92);
    // 93
    class ReuseableMerchantTokenCanceled(val payload: ReuseableMerchantTokenDto) : BridgeEvent(93);
    // 94
    data object RequestVasUrl: BridgeEvent(94);
    // 95
    data object RequestCountries: BridgeEvent(95);
    // 96
    class RequestCountryConfig(val payload: CountryCodeDto): BridgeEvent(96);
    // 97
    class RequestCurrencyExchangeRate(val payload: CountryCodeDto): BridgeEvent(97);
    // 98
    class SetCountryCode(val payload: CountryCodeDto): BridgeEvent(98);
    // 102
    class RequestQrCodeInfo(val payload: QrCodeInfoRequestDto): BridgeEvent(102);
    // 103
    class RequestInAppNotifications(val payload: InAppNotificationRequestDto): BridgeEvent(103);
    // 104
    class SendInAppNotificationAcknowledgement(val payload: InAppNotificationAcknowledgementDto): BridgeEvent(104);
    // 105
    data object OpenInAppNotificationInbox: BridgeEvent(105);

    // 107
    class SetSdkSession(val payload: SdkSessionDto): BridgeEvent(107);

    /**
     * Holds the only mapping from wire numbers back to subclasses; nothing else in the class
     * builds events from a number.
     */
    companion object {
        /**
         * The when needs one branch per supported number, which trips the static-analysis checks
         * for method length and branch count, so both are silenced here rather than splitting the
         * mapping up.
         */
        @Suppress("CyclomaticComplexMethod", "LongMethod")
        fun valueOf(type: Int, payload: String): BridgeEvent {
            // The result is never null: every path ends in a subclass instance, and failed decodes
            // and unmapped numbers become UnknownEvent(payload). A fallback event always reports
            // value 1 rather than the requested type, so valueOf(4, "x").value is 1, not 4. The
            // boolean branches for 23 to 26 and 30 are not wrapped in try blocks, so they can
            // throw out of this method, as noted there.
            return when (type) {
                // Numbers 0, 1 and 2 pass the payload through unchecked. An empty payload gives an
                // event holding an empty string, not a failure.
                0 -> ErrorEvent(payload)
                1 -> UnknownEvent(payload)
                2 -> SetDebugState(payload)
                // Branches that return objects ignore the payload entirely, so any text sent with
                // these numbers is discarded, and every call returns the same instance.
                3 -> GetDebugState
                // The PIN payload is a JSON object. Its two fields are copied into plain
                // constructor arguments, so SetupPin does not keep the DTO itself.
                4 -> {
                    try {
                        // fromJsonToClass is expected to throw when the text does not match
                        // SetupPinDto. Any Exception it raises is caught below, not just parsing
                        // errors.
                        val decoded = payload.fromJsonToClass(SetupPinDto::class.java)
                        SetupPin(decoded.pin, decoded.enableBiometrics)
                    } catch (e: Exception) {
                        // The log line includes neither the exception nor the payload. The raw
                        // text survives only inside the UnknownEvent returned next, so a consumer
                        // that wants to inspect a bad payload has to read it from there.
                        Timber.e("Failed to decode SetupPinDto.")
                        UnknownEvent(payload)
                    }
                }
                // The PIN text is passed as-is, with no JSON decoding, trimming or format check.
                // Any validation happens wherever EnterPin is handled.
                5 ->
                    EnterPin(payload)
                6 ->
                    RequestOfflineCards
                7 ->
                    RequestOnlineCards
                // Same decode-or-fallback pattern as number 4: decode the JSON into the DTO, wrap
                // it, and on any exception log and return UnknownEvent with the original text. The
                // DTO is handed over whole, so its fields are read only by whoever consumes
                // OpenBottomSheet.
                8 -> {
                    try {
                        val decoded = payload.fromJsonToClass(OpenBottomSheetDto::class.java)
                        OpenBottomSheet(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode OpenBottomSheetDto.")
                        UnknownEvent(payload)
                    }
                }
                9 ->
                    CloseBottomSheet
                10 ->
                    ResetPrivatra
                // toBoolean is lenient and never throws. It gives true only for "true" in any
                // letter case, so "TRUE" becomes true while "1", "yes" or an empty payload all
                // become false. This differs from the strict parsing used for 23 to 26 and 30.
                11 ->
                    RequestTutorialData(payload.toBoolean())
                // Scanned QR data arrives as JSON and is decoded into ScannedQRCodeDto. A
                // malformed object becomes UnknownEvent instead of a ProcessQrCode with missing
                // fields.
                12 -> {
                    try {
                        val decoded = payload.fromJsonToClass(ScannedQRCodeDto::class.java)
                        ProcessQrCode(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ScannedQRCodeDto.")
                        UnknownEvent(payload)
                    }
                }
                // Payment approval decodes into PaymentApprovedDto. The log text names a different
                // DTO, so search for this branch by number rather than by that message.
                13 -> {
                    try {
                        val decoded = payload.fromJsonToClass(PaymentApprovedDto::class.java)
                        PaymentApproved(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode PaymentConfirmationDto.")
                        UnknownEvent(payload)
                    }
                }
                // Payment cancellation follows the same pattern with PaymentCanceledDto, and its
                // log text also uses another name.
                14 -> {
                    try {
                        val decoded = payload.fromJsonToClass(PaymentCanceledDto::class.java)
                        PaymentCanceled(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode PaymentCancelDto.")
                        UnknownEvent(payload)
                    }
                }
                15 ->
                    RequestSettings
                // The card index stays a string and is not converted to a number here. Numeric
                // checks, and handling of empty or non-numeric text, are left to the consumer.
                16 ->
                    SaveCurrentCardIndex(payload)
                17 ->
                    MountVasWebView
                18 ->
                    UnmountVasWebView
                19 ->
                    HideVasWebView
                20 ->
                    ShowVasWebView
                // Payload-based branch that never falls back to UnknownEvent. Any name the lookup
                // does not recognise maps to WebViewResourceType.UNKNOWN and still yields
                // EstablishedEventSubscriptions.
                21 -> {
                    // The payload is lowercased before the lookup, so differently cased spellings
                    // of the same name resolve to the same resource type.
                    val resourceType: WebViewResourceType =
                        WebViewResourceType.firstOrNull(payload.lowercase())
                            ?: WebViewResourceType.UNKNOWN
                    EstablishedEventSubscriptions(resourceType)
                }
                22 -> {
                    try {
                        val decoded = payload.fromJsonToClass(ComponentLayoutSizeDto::class.java)
                        SetComponentLayoutSize(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ComponentLayoutSizeDto.")
                        UnknownEvent(payload)
                    }
                }
                // toBooleanStrict accepts only the exact strings "true" and "false". Anything
                // else, including "True", " true" or an empty string, throws
                // IllegalArgumentException. There is no try block here, so the exception leaves
                // valueOf instead of becoming UnknownEvent. The same holds for 24, 25, 26 and 30.
                23 ->
                    ShouldEnableSound(payload.toBooleanStrict())
                24 ->
                    ShouldEnableVibration(payload.toBooleanStrict())
                25 ->
                    ShouldEnableFaceId(payload.toBooleanStrict())
                26 ->
                    ShouldEnableTouchId(payload.toBooleanStrict())
                27 ->
                    AcceptLegalAgreement
                28 ->
                    RequestNetworkConnectivityType
                // The URL is passed on as the raw payload with no parsing or scheme check.
                29 ->
                    OpenExternalBrowser(payload)
                // Same strict parsing as 23: a payload other than "true" or "false" throws out of
                // valueOf.
                30 ->
                    CanPayResult(payload.toBooleanStrict())
                // The card id is taken directly from the payload string. The NFC branches 73 to 78
                // instead read cardId out of a JSON object, so the two groups expect differently
                // shaped payloads.
                31 ->
                    RemoveCard(payload)
                32 ->
                    RequestPinChange
                // Unlike 23 to 26, the payload is kept as a string. A "true" sent here stays text,
                // and the consumer has to interpret it.
                33 ->
                    ShouldEnableBiometrics(payload)
                34 ->
                    RequestActionAuthorization(payload)
                35 ->
                    UnlockWithBiometrics
                // Number 36 has no branch and falls to else. Translation provider settings arrive
                // as JSON and are decoded into NativeUiTranslationProviderDto.
                37 -> {
                    try {
                        val decoded = payload.fromJsonToClass(NativeUiTranslationProviderDto::class.java)
                        SetNativeUiTranslationProvider(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NativeUiTranslationProviderDto.")
                        UnknownEvent(payload)
                    }
                }
                // The JSON carries both PINs. They are unpacked into separate constructor fields,
                // so SetNewPin holds two strings and no DTO.
                38 -> {
                    try {
                        val decoded = payload.fromJsonToClass(SetupNewPinDto::class.java)
                        SetNewPin(decoded.oldPin, decoded.newPin)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode SetupNewPinDto.")
                        UnknownEvent(payload)
                    }
                }
                39 -> {
                    try {
                        val decoded = payload.fromJsonToClass(MerchantTokenApprovedDto::class.java)
                        MerchantTokenApproved(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode MerchantTokenApprovedDto.")
                        UnknownEvent(payload)
                    }
                }
                40 -> {
                    try {
                        val decoded = payload.fromJsonToClass(MerchantTokenCanceledDto::class.java)
                        MerchantTokenCanceled(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode MerchantTokenCanceledDto.")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 41 to 43 have no branch and reach else as UnknownEvent.
                44 -> RequestLockSdk
                // Tracking events are the only decoded payload that gets altered after decoding. A
                // missing event type is filled in so consumers do not have to handle a null.
                45 -> {
                    try {
                        val decoded = payload.fromJsonToClass(TrackingEventDto::class.java)
                        // If the JSON omits eventType or sets it to null, copy builds a new DTO
                        // with UNKNOWN_TRACKING_EVENT_TYPE and every other field unchanged. For
                        // example, an object with no eventType key reaches SendTrackingEvent with
                        // the unknown type, while one with a type set passes through as the same
                        // instance.
                        val updatedDecoded = if (decoded.eventType == null) {
                            decoded.copy(
                                eventType = TrackingEventTypesDto.UNKNOWN_TRACKING_EVENT_TYPE
                            )
                        } else {
                            decoded
                        }
                        SendTrackingEvent(updatedDecoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode TrackingEventDto.")
                        UnknownEvent(payload)
                    }
                }
                // Permission requests decode into PermissionRequestDto. What is requested is read
                // from the DTO by the consumer.
                46 -> {
                    try {
                        val decoded = payload.fromJsonToClass(PermissionRequestDto::class.java)
                        RequestPermission(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode PermissionRequestDto.")
                        UnknownEvent(payload)
                    }
                }
                // A tapped custom settings item arrives as the full CustomMenuSectionItemDto, not
                // just an identifier.
                47 -> {
                    try {
                        val decoded = payload.fromJsonToClass(CustomMenuSectionItemDto::class.java)
                        CustomSettingsItemClicked(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CustomMenuSectionItemDto.")
                        UnknownEvent(payload)
                    }
                }
                // Local notification content arrives as JSON, and number 82 later cancels one
                // using its own DTO.
                48 -> {
                    try {
                        val decoded = payload.fromJsonToClass(LocalPushNotificationDto::class.java)
                        SendLocalPushNotification(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode SendLocalPushNotification")
                        UnknownEvent(payload)
                    }
                }
                49 ->
                    PinViewDidMount
                // Numbers 50 to 53 all decode the same CustomLayoutComponentDto, so the same JSON
                // is valid for any of them. Only the wire number decides whether the component is
                // mounted, unmounted, shown or hidden.
                50 -> {
                    try {
                        val decoded = payload.fromJsonToClass(CustomLayoutComponentDto::class.java)
                        MountCustomLayoutComponent(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }
                // Same DTO as 50. Here the number selects unmounting.
                51 -> {
                    try {
                        val decoded = payload.fromJsonToClass(CustomLayoutComponentDto::class.java)
                        UnmountCustomLayoutComponent(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }
                // Same DTO as 50. Here the number selects showing.
                52 -> {
                    try {
                        val decoded = payload.fromJsonToClass(CustomLayoutComponentDto::class.java)
                        ShowCustomLayoutComponent(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }
                // Same DTO as 50. Here the number selects hiding.
                53 -> {
                    try {
                        val decoded = payload.fromJsonToClass(CustomLayoutComponentDto::class.java)
                        HideCustomLayoutComponent(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CustomLayoutComponent")
                        UnknownEvent(payload)
                    }
                }
                54 -> SdkReload
                // Fullscreen state comes wrapped in a JSON object, unlike the bare "true" strings
                // used for 23 to 26. Only its value field is kept, so SetVasFullscreen holds a
                // plain Boolean.
                55 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(SetVasFullscreenDto::class.java)
                        SetVasFullscreen(decoded.value)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode SetVasFullscreen")
                        UnknownEvent(payload)
                    }
                }
                // The drag handle height is read from the DTO's value field as an Int and stored
                // unwrapped. A payload whose value does not fit the DTO fails decoding and becomes
                // UnknownEvent.
                56 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(SetVasDragHandlerHeightDto::class.java)
                        SetVasDragHandlerHeight(decoded.value)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode SetVasDragHandlerHeight")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 57 to 60 need no decoding: two are objects and the two deep-link
                // branches keep the raw string unchecked.
                57 -> RequireNewBluecodes
                58 -> SetVasDeepLink(payload)
                59 -> SetSettingsDeepLink(payload)
                60 -> RequestHasOnboardedCard
                // Authorisation cancel and approve, numbers 61 and 62, each use their own DTO and
                // the standard fallback.
                61 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(AuthorisationCanceledDto::class.java)
                        AuthorisationCanceled(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode AuthorisationCanceledDto")
                        UnknownEvent(payload)
                    }
                }
                62 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(AuthorisationApprovedDto::class.java)
                        AuthorisationApproved(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode AuthorisationApprovedDto")
                        UnknownEvent(payload)
                    }
                }
                // Location options arrive as a LocationConfigDto. An undecodable config means no
                // RequestCurrentLocation event is produced at all.
                63 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(LocationConfigDto::class.java)
                        RequestCurrentLocation(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode LocationConfigDto")
                        UnknownEvent(payload)
                    }
                }
                64 -> RequestMerchantSuggestions
                // Telemetry requests are decoded here, while number 72 passes its telemetry
                // payload as a raw string, so the two expect different payload shapes.
                65 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(TelemetryRequestDto::class.java)
                        SendTelemetryRequest(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode TelemetryRequestDto")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 66 to 70 either carry the raw string unchanged or are objects that
                // discard the payload.
                66 -> SetVasMerchant(payload)
                67 -> RequestRemoteMerchantSuggestions
                68 -> SetCurrentContractInfo(payload)
                69 -> SaveCurrentRendererTabId
                70 -> DebugLog(payload)
                // The database connection result decodes into DatabaseConnectionDto with the usual
                // fallback on failure.
                71 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(DatabaseConnectionDto::class.java)
                        SetDatabaseConnectionResult(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode DatabaseConnectionDto")
                        UnknownEvent(payload)
                    }
                }
                // The telemetry event text is kept as received, with no JSON decoding.
                72 -> AddTelemetryEvent(payload)
                // Numbers 73 to 78 all decode NfcRequestInfoDto and keep only its cardId. Any
                // other fields in that JSON are dropped at this point, and a failed decode yields
                // UnknownEvent rather than an event with no card id.
                73 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(NfcRequestInfoDto::class.java)
                        RequestSetupNfcOnboarding(decoded.cardId)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NfcRequestInfoDto for RequestSetupNfcOnboarding")
                        UnknownEvent(payload)
                    }
                }
                // Same decode as 73. The number selects cancelling NFC onboarding for that card.
                74 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(NfcRequestInfoDto::class.java)
                        RequestCancelNfcOnboarding(decoded.cardId)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NfcRequestInfoDto for RequestCancelNfcOnboarding")
                        UnknownEvent(payload)
                    }
                }
                // Same decode as 73. The number selects an NFC payment for that card.
                75 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(NfcRequestInfoDto::class.java)
                        RequestNfcPayment(decoded.cardId)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NfcRequestInfoDto for RequestNfcPayment")
                        UnknownEvent(payload)
                    }
                }
                // Same decode as 73. The number selects cancelling the NFC payment.
                76 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(NfcRequestInfoDto::class.java)
                        RequestCancelNfcPayment(decoded.cardId)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NfcRequestInfoDto for RequestCancelNfcPayment")
                        UnknownEvent(payload)
                    }
                }
                // Same decode as 73. The number selects removing NFC payment for the card.
                77 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(NfcRequestInfoDto::class.java)
                        RequestRemoveNfcPayment(decoded.cardId)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NfcRequestInfoDto")
                        UnknownEvent(payload)
                    }
                }
                // Same decode as 73. The number selects a card info request.
                78 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(NfcRequestInfoDto::class.java)
                        RequestNfcCardInfo(decoded.cardId)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode NfcRequestInfoDto for RequestNfcCardInfo")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 79 to 81 carry no data, and any payload sent with them is ignored.
                79 -> RequestMerchantSuggestionBanners
                80 -> CardsWillExpire
                81 -> RequestLegalConfig
                // Cancelling a local notification uses its own DTO rather than the
                // LocalPushNotificationDto from number 48.
                82 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(CancelLocalPushNotificationDto::class.java)
                        CancelLocalPushNotification(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CancelLocalPushNotificationDto")
                        UnknownEvent(payload)
                    }
                }
                // VAS host and SDK settings payloads for 83 and 84 are passed on as raw strings.
                83 -> SetVasHostConfig(payload)
                84 -> RequestSdkSettings(payload)
                // System settings requests decode into OpenSystemSettingsDto, which says what to
                // open.
                85 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(OpenSystemSettingsDto::class.java)
                        OpenSystemSettings(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode OpenSystemSettingsDto")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 86 to 88 keep raw strings, and 89 is an object with no payload.
                86 -> SetSdkSettings(payload)
                87 -> RequestShortcutConfig(payload)
                88 -> SaveShortcutConfig(payload)
                89 -> RequestInitialiseNfcWallet
                // AI merchant suggestion requests decode into their own DTO, while number 67 asks
                // for remote suggestions without any payload.
                90 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(RemoteAiMerchantSuggestionsRequestDto::class.java)
                        RequestRemoteAiMerchantSuggestions(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode RemoteAiMerchantSuggestionsRequestDto")
                        UnknownEvent(payload)
                    }
                }
                // Haptic feedback parameters decode into HapticFeedbackDto. A bad payload means no
                // feedback event is produced.
                91 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(HapticFeedbackDto::class.java)
                        ExecuteHapticFeedback(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode HapticFeedbackDto")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 92 and 93 decode the same ReuseableMerchantTokenDto. Only the wire
                // number separates a confirmed token from a canceled one.
                92 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(ReuseableMerchantTokenDto::class.java)
                        ReuseableMerchantTokenConfirmed(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ReuseableMerchantTokenDto - Confirmed state")
                        UnknownEvent(payload)
                    }
                }
                // Same DTO as 92, mapped to the canceled event.
                93 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(ReuseableMerchantTokenDto::class.java)
                        ReuseableMerchantTokenCanceled(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode ReuseableMerchantTokenDto - Cancelled state")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 94 and 95 carry no data.
                94 -> RequestVasUrl
                95 -> RequestCountries
                // Numbers 96 to 98 share CountryCodeDto, so the same JSON serves a country config
                // request, an exchange-rate request or setting the country. The number alone picks
                // the meaning.
                96 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(CountryCodeDto::class.java)
                        RequestCountryConfig(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CountryCodeDto")
                        UnknownEvent(payload)
                    }
                }
                // Same DTO as 96, mapped to an exchange-rate request.
                97 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(CountryCodeDto::class.java)
                        RequestCurrencyExchangeRate(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CountryCodeDto")
                        UnknownEvent(payload)
                    }
                }
                // Same DTO as 96, mapped to setting the country code.
                98 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(CountryCodeDto::class.java)
                        SetCountryCode(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode CountryCodeDto")
                        UnknownEvent(payload)
                    }
                }
                // Numbers 99 to 101 have no branch and become UnknownEvent. QR code info requests
                // decode into QrCodeInfoRequestDto.
                102 -> {
                    try {
                        val decoded =
                            payload.fromJsonToClass(QrCodeInfoRequestDto::class.java)
                        RequestQrCodeInfo(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode QrCodeInfoRequestDto")
                        UnknownEvent(payload)
                    }
                }
                // In-app notification requests and acknowledgements, numbers 103 and 104, each
                // decode their own DTO with the usual fallback.
                103 -> {
                    try {
                        val decoded = payload.fromJsonToClass(InAppNotificationRequestDto::class.java)
                        RequestInAppNotifications(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode InAppNotificationRequestDto")
                        UnknownEvent(payload)
                    }
                }
                104 -> {
                    try {
                        val decoded = payload.fromJsonToClass(InAppNotificationAcknowledgementDto::class.java)
                        SendInAppNotificationAcknowledgement(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode InAppNotificationAcknowledgementDto")
                        UnknownEvent(payload)
                    }
                }
                // Opening the notification inbox takes no data.
                105 -> OpenInAppNotificationInbox
                // Number 106 has no branch. Number 107 is the highest mapped value, so it and
                // every unmapped number fall to the else below. That includes the gaps, negative
                // numbers and anything above 107, and they return UnknownEvent with value 1, which
                // a consumer cannot tell apart from a genuine type 1 message by value alone.
                107 -> {
                    try {
                        val decoded = payload.fromJsonToClass(SdkSessionDto::class.java)
                        SetSdkSession(decoded)
                    } catch (e: Exception) {
                        Timber.e("Failed to decode SdkSessionDto")
                        UnknownEvent(payload)
                    }
                }
                else -> UnknownEvent(payload)
            }
        }
    }
}
