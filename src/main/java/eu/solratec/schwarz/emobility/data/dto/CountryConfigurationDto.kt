/*
 * Gson-mapped shape of a per-country configuration. The top-level class holds the
 * pre-authorization amount, currency and hours, a minimum SDK version string and an address flag.
 * Feature toggles and refresh rates are nested classes that Gson fills from nested JSON objects.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class CountryConfigurationDto(
    @SerializedName("preAuthAmount")
    val preAuthAmount: Float,
    @SerializedName("preAuthCurrency")
    val preAuthCurrency: String,
    @SerializedName("minSupportedSdkVersion")
    val minSupportedSdkVersion: String,
    @SerializedName("preAuthHours")
    val preAuthHours: Int,
    @SerializedName("features")
    val features: Features,
    @SerializedName("refreshRates")
    val refreshRates: RefreshRates,
    @SerializedName("hasAddressRequirement")
    val hasAddressRequirement: Boolean,
) {
    /**
     * Every rate is nullable, so a key missing from the JSON leaves that rate null.
     */
    data class RefreshRates(
        @SerializedName("chargeLogWaiting")
        val chargeLogWaiting: Int?,
        @SerializedName("chargeLogCharging")
        val chargeLogCharging: Int?,
        @SerializedName("connectorsStatus")
        val connectorsStatus: Int?,
    )

    data class Features(
        @SerializedName("isCouponsEnabled")
        val isCouponsEnabled: Boolean,
        @SerializedName("surveyUrl")
        val surveyUrl: String?,
        @SerializedName("buyAndChargeLoop")
        val buyAndChargeLoop: BuyAndChargeLoopDto?,
    )

    /**
     * Filled only when the features object carries a buyAndChargeLoop entry; otherwise Features
     * holds null here.
     */
    data class BuyAndChargeLoopDto(
        @SerializedName("minAmountToSpend")
        val minAmountToSpend: Float,
        @SerializedName("discount")
        val discount: Int,
    )
}
