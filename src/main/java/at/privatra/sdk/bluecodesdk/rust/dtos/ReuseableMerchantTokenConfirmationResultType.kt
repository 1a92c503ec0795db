package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Rust DTOs contract: ReuseableMerchantTokenConfirmationResultType.
 *
 * Internal Use Only.
 */
enum class ReuseableMerchantTokenConfirmationResultType {
    @SerializedName("approved")
    APPROVED,

    @SerializedName("declined")
    DECLINED,

    @SerializedName("canceledByUser")
    CANCELED_BY_USER,

    @SerializedName("timeout")
    TIMEOUT,

    @SerializedName("unknownActionType")
    UNKNOWN_ACTION_TYPE,
    ;

    /**
     * Rust strings differ from the Gson names: "recurring_token_confirmed" yields APPROVED and
     * "recurring_token_declined" yields DECLINED. Any other string, including "timeout", yields
     * UNKNOWN_ACTION_TYPE, so CANCELED_BY_USER and TIMEOUT never come from here.
     */
    companion object {
        /**
         * Converts String value to [ReuseableMerchantTokenConfirmationResultType].
         *
         * @param value Value from the rust layer.
         */
        fun toDto(value: String) =
            when (value) {
                "recurring_token_confirmed" -> APPROVED
                "recurring_token_declined" -> DECLINED
                else -> UNKNOWN_ACTION_TYPE
            }
    }
}
