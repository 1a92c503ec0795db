/*
 * Holds one tutorial button's text, colors, link and action as nullable strings, with Gson names
 * equal to the property names.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

data class TutorialButton(

    @SerializedName("text")
    val text: String?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("action")
    val action: String?,
)
