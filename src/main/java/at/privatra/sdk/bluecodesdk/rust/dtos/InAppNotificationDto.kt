/*
 * Holds one in-app notification read by Gson, which takes its ID from either "notificationId" or
 * "id"; title and description may be absent.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class InAppNotificationDto(
    @SerializedName(value = "notificationId", alternate = ["id"]) val notificationId: String,
    val title: String?,
    val description: String?,
    val url: String,
)
