/*
 * Holds the on/off switches for the card UI, its header, the value-added view, callbacks and
 * payment suggestions, and converts them to and from a nested JSON string. toJson groups the flags
 * into vas, external_callbacks and card objects, with header nested inside card. fromJson reads
 * the same layout back and fills any absent flag with a default.
 */
package at.privatra.sdk.token

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class BCUiSdkConfig(
    val isCardHeader: Boolean,
    val isCardHeaderCameraButton: Boolean,
    val isCardHeaderOverflowMenu: Boolean,
    val isCardHeaderLogo: Boolean,
    val isCardBoarder: Boolean,
    val isDefaultCard: Boolean,
    val isCardCallback: Boolean,
    val isWebViewCallback: Boolean,
    val isVasView: Boolean,
    val isVasFullscreenEnabled: Boolean,
    val appType: AppType,
    val hasSuggestionsEnabled: Boolean,
    val hasDefaultPaymentMethodsEnabled: Boolean,
    val hasDefaultSuggestionsApPaymentMethodEnabled: Boolean,
    val hasDefaultSuggestionsPrivatraPaymentMethodEnabled: Boolean,
    val isPrepaidSupported: Boolean,
    val isTravelWalletSupported: Boolean
) {

    /**
     * fromJson picks MERCHANT_SCAN only when app_type matches that name, ignoring case, so
     * "merchant_scan" qualifies; any other or missing value gives USER_SCAN.
     */
    enum class AppType {
        MERCHANT_SCAN,
        USER_SCAN
    }

    @Throws(JSONException::class)
    fun toJson(): String {
        val vasJson = JSONObject().apply {
            put("is_enabled", isVasView)
            put("enable_fullscreen", isVasFullscreenEnabled)
        }

        val externalCallbacksJson = JSONObject().apply {
            put("notify_on_payment_result", isCardCallback)
            put("notify_on_card_settings_loading", isWebViewCallback)
        }

        val headerJson = JSONObject().apply {
            put("is_enabled", isCardHeader)
            put("show_camera", isCardHeaderCameraButton)
            put("show_logo", isCardHeaderLogo)
        }

        // The overflow menu flag is written under card as show_settings_icon, not inside header,
        // and fromJson reads it from card.
        val cardJson = JSONObject().apply {
            put("show_settings_icon", isCardHeaderOverflowMenu)
            put("is_border_shadow_enabled", isCardBoarder)
            put("show_default_card", isDefaultCard)
            put("header", headerJson)
        }

        // Encodes the two suggestion flags as names in a list: both true gives
        // ["apBarcode","barcode"] and both false gives an empty array, which fromJson decodes by
        // membership.
        val defaultSuggestions = JSONArray().apply {
            if (hasDefaultSuggestionsApPaymentMethodEnabled) put("apBarcode")
            if (hasDefaultSuggestionsPrivatraPaymentMethodEnabled) put("barcode")
        }

        return JSONObject().apply {
            put("vas", vasJson)
            put("external_callbacks", externalCallbacksJson)
            put("card", cardJson)
            put("has_suggestions_enabled", hasSuggestionsEnabled)
            put("has_default_payment_scan_methods_enabled", hasDefaultPaymentMethodsEnabled)
            put("default_suggestion_payment_methods", defaultSuggestions)
            put("prepaid_supported", isPrepaidSupported)
            put("travel_wallet_supported", isTravelWalletSupported)
        }.toString()
    }

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCUiSdkConfig? {
            // A null string yields null rather than an exception. A non-null string must parse and
            // must contain vas, external_callbacks, card, card.header and
            // default_suggestion_payment_methods, because the get calls throw JSONException when
            // any of them is missing.
            if (json != null) {
                val jsonObject = JSONObject(json)
                val vas = jsonObject.getJSONObject("vas")
                val externalCallbacks = jsonObject.getJSONObject("external_callbacks")
                val card = jsonObject.getJSONObject("card")
                val header = card.getJSONObject("header")
                val defaultSuggestions = jsonObject.getJSONArray("default_suggestion_payment_methods")

                // Collects the array's entries so the two flags below can be tested by membership;
                // order and duplicates make no difference.
                val defaultSuggestionsList = (0 until defaultSuggestions.length()).map { defaultSuggestions.getString(it) }

                // Entries other than these two names are ignored, so ["barcode","other"] gives
                // false here and true for barcode.
                val hasDefaultSuggestionsApPaymentMethodEnabled = defaultSuggestionsList.contains("apBarcode")
                val hasDefaultSuggestionsPrivatraPaymentMethodEnabled = defaultSuggestionsList.contains("barcode")

                // Arguments are positional and must follow the constructor order. Missing display
                // and callback flags default to true, while fullscreen and the top-level feature
                // flags default to false.
                return BCUiSdkConfig(
                    header.optBoolean("is_enabled", true),
                    header.optBoolean("show_camera", true),
                    card.optBoolean("show_settings_icon", true),
                    header.optBoolean("show_logo", true),
                    card.optBoolean("is_border_shadow_enabled", true),
                    card.optBoolean("show_default_card", true),
                    externalCallbacks.optBoolean("notify_on_payment_result", true),
                    externalCallbacks.optBoolean("notify_on_card_settings_loading", true),
                    vas.optBoolean("is_enabled", true),
                    vas.optBoolean("enable_fullscreen", false),
                    if (jsonObject.optString("app_type", "").equals("MERCHANT_SCAN", ignoreCase = true)) AppType.MERCHANT_SCAN else AppType.USER_SCAN,
                    jsonObject.optBoolean("has_suggestions_enabled", false),
                    jsonObject.optBoolean("has_default_payment_scan_methods_enabled", false),
                    hasDefaultSuggestionsApPaymentMethodEnabled,
                    hasDefaultSuggestionsPrivatraPaymentMethodEnabled,
                    jsonObject.optBoolean("prepaid_supported", false),
                    jsonObject.optBoolean("travel_wallet_supported", false)
                )
            }
            return null
        }
    }
}
