/*
 * Gson payload that names, by its identifier, the local push notification to cancel.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CancelLocalPushNotificationDto(
    @SerializedName("identifier")
    val identifier: String
)
