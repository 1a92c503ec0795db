/*
 * Holds an optional bank bic for onboarding and parses one from JSON.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.extenstions.tryFromJsonToClass
import com.google.gson.annotations.SerializedName

internal data class OpenOnboardingRequestDto(
    @SerializedName("bic")
    val bic: String? = null
) {
    /**
     * A null payload or a null parse result yields a request with no bic. The receiver's own bic
     * is never used.
     */
    fun fromJson(payload: String?): OpenOnboardingRequestDto {
        return payload?.tryFromJsonToClass(OpenOnboardingRequestDto::class.java) ?: OpenOnboardingRequestDto()
    }
}
