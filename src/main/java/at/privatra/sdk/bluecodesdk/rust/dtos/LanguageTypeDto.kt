package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Each wire name matches its constant name exactly.
 */
enum class LanguageTypeDto {
    /** The German language. */
    @SerializedName("DE")
    DE,

    /** The English language. */
    @SerializedName("EN")
    EN
}
