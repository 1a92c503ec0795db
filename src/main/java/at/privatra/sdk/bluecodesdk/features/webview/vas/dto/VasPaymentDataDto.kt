/*
 * Holds payment data that Gson maps from JSON keys; every field except resultStrategy is nullable
 * and defaults to null.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas.dto

import com.google.gson.annotations.SerializedName

data class VasPaymentDataDto(
    @SerializedName("ecom_id")
    val token: String? = null,

    @SerializedName("x-success")
    var success: String? = null,

    @SerializedName("x-error")
    var error: String? = null,

    @SerializedName("x-cancel")
    var cancel: String? = null,

    @SerializedName("keep_mini_app_open")
    val internalKeepMiniAppOpen: Int? = null,

    var resultStrategy: Strategy = Strategy.FROM_MINI
) {
    /**
     * True only when the raw value is exactly 1; null, 0 or any other number gives false.
     */
    val keepMiniAppOpen: Boolean
        get() = internalKeepMiniAppOpen == 1

    /**
     * Set on resultStrategy, which defaults to FROM_MINI.
     */
    enum class Strategy {
        FROM_MAIN_VAS, FROM_MINI
    }
}
