/*
 * Holds the content of one tutorial page as Gson reads it from JSON: title and body are required,
 * while the colors, the image and either button may be absent.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

data class TutorialPage(
    @SerializedName("title")
    val title: String,
    @SerializedName("titleColor")
    val titleColor: String?,
    @SerializedName("body")
    val body: String,
    @SerializedName("bodyColor")
    val bodyColor: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("primaryButton")
    val primaryButton: TutorialButton?,
    @SerializedName("secondaryButton")
    val secondaryButton: TutorialButton?,
)
