/*
 * Welcome settings read through Gson; all four fields are nullable, so a key missing from the JSON
 * leaves that field null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class WelcomeConfigDto(
    @SerializedName("theme")
    val theme: WelcomeThemeDto?,
    @SerializedName("customVideo")
    val customVideo: String?,
    @SerializedName("isVideoLooping")
    val isVideoLooping: Boolean?,
    @SerializedName("isVideoAutoPlaying")
    val isVideoAutoPlaying: Boolean?
)
