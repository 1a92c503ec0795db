/*
 * Describes a local push notification for Gson. Title and message must be present, while
 * identifier, delayMs and deepLink may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LocalPushNotificationDto(
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("delayMs")
    val delayMs: Int?,
    @SerializedName("deepLink")
    val deepLink: String?
) {
    /**
     * This empty companion lets other code add extension functions called on the type name.
     */
    companion object
}
