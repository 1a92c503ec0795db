package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.token.BCNfcStates

import com.google.gson.annotations.SerializedName

/***
 * [CardDto] - data class gson deserializer
 * */
data class CardDto(
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("contractId")
    val contractId: String,
    @SerializedName("onboardingPortalUrl")
    val onboardingPortalUrl: String,
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("showLogo")
    val showLogo: Boolean,
    @SerializedName("codeColor")
    val codeColor: String?,
    @SerializedName("state")
    val state: CardState,
    @SerializedName("issuer")
    val issuer: IssuerDto,
    @SerializedName("overlay")
    val overlay: CardOverlaysDto?,
    @SerializedName("barcode")
    val barcode: BarcodeDto,
    @SerializedName("apBarcode")
    val apBarcode: BarcodeDto,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("isApBarcodeEnabled")
    val isApBarcodeEnabled: Boolean,
    @SerializedName("isNfcPaymentSupported")
    var isNfcPaymentSupported: Boolean?,
    @SerializedName("nfcState")
    val nfcState: BCNfcStates?,
    @SerializedName("isSddContract")
    val isSddContract: Boolean,
    @SerializedName("isDmsPaymentSupported")
    val isDmsPaymentSupported: Boolean,
    @SerializedName("isPrepaid")
    val isPrepaid: Boolean?
)
