/*
 * Describes the wallet, device location state and supported payment and contract types for an
 * in-app notification request. Gson maps the fields under camelCase keys. toParams turns them into
 * a snake_case request map, converting the location through toBCDto and toRequestParamsMap and the
 * card state to its value.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * toParams first builds a list of key-value pairs and drops every null with listOfNotNull. The
 * location pair is also dropped when toBCDto or toRequestParamsMap yields null, not only when
 * currentLocation is null. All keys are distinct, so none overwrite each other, and the map keeps
 * the listed order. Language is sent as its name. For example, with no location and no country
 * code, 12 of the 14 pairs remain, starting with current_card_state.
 */
data class InAppNotificationRequestDto(
    @SerializedName(value = "currentLocation") val currentLocation: SetLocationDto?,
    @SerializedName(value = "currentCardState") val currentCardState: CardState,
    @SerializedName(value = "isoCountryCode") val isoCountryCode: String?,
    @SerializedName(value = "sdkVersion") val sdkVersion: String,
    @SerializedName(value = "walletId") val walletId: String,
    @SerializedName(value = "language") val language: LanguageTypeDto,
    @SerializedName(value = "isLocationEnabled") val isLocationEnabled: Boolean,
    @SerializedName(value = "isPreciseLocationEnabled") val isPreciseLocationEnabled: Boolean,
    @SerializedName(value = "isAlipayPaymentSupported") val isAlipayPaymentSupported: Boolean,
    @SerializedName(value = "isNfcPaymentSupported") val isNfcPaymentSupported: Boolean,
    @SerializedName(value = "isDmsPaymentSupported") val isDmsPaymentSupported: Boolean,
    @SerializedName(value = "isSddContractSupported") val isSddContractSupported: Boolean,
    @SerializedName(value = "isNoneSddContractSupported") val isNoneSddContractSupported: Boolean,
    @SerializedName(value = "isPrepaidContractSupported") val isPrepaidContractSupported: Boolean,
) {

    // Entries without a location or country code are left out
    fun toParams(): LinkedHashMap<String, Any> =
        LinkedHashMap(
            listOfNotNull(
                currentLocation?.toBCDto()?.toRequestParamsMap()?.let { "current_location" to it },
                "current_card_state" to currentCardState.value,
                isoCountryCode?.let { "iso_country_code" to it },
                "sdk_version" to sdkVersion,
                "wallet_id" to walletId,
                "language" to language.name,
                "is_location_enabled" to isLocationEnabled,
                "is_precise_location_enabled" to isPreciseLocationEnabled,
                "is_alipay_payment_supported" to isAlipayPaymentSupported,
                "is_nfc_payment_supported" to isNfcPaymentSupported,
                "is_dms_payment_supported" to isDmsPaymentSupported,
                "is_sdd_contract_supported" to isSddContractSupported,
                "is_none_sdd_contract_supported" to isNoneSddContractSupported,
                "is_prepaid_contract_supported" to isPrepaidContractSupported,
            ).toMap(),
        )
}
