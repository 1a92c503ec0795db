/*
 * Lists merchant token states, each carrying the same string in value and in @SerializedName, so
 * Gson output matches value.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class MerchantTokenState(val value: String) {
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("revoked")
    REVOKED("revoked"),
    @SerializedName("userApproved")
    USER_APPROVED("userApproved"),
    @SerializedName("userDeclined")
    USER_DECLINED("userDeclined"),
    /**
     * The toDto mapping never produces this constant.
     */
    @SerializedName("unknownMerchantTokenState")
    UNKNOWN_MERCHANT_TOKEN_STATE("unknownMerchantTokenState")
}
