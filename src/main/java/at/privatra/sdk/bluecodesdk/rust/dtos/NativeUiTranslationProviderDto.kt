/*
 * Pairs the English and German text sets; validate checks each present set and skips an absent
 * language.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class NativeUiTranslationProviderDto(
    @SerializedName("en")
    val en: NativeTranslationDto?,
    @SerializedName("de")
    val de: NativeTranslationDto?
) {
    fun validate(){
        en?.validate()
        de?.validate()
    }

    companion object
}
