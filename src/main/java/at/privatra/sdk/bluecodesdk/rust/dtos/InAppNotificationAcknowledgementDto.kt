/*
 * Carries notification IDs to acknowledge. Gson maps them under a camelCase key, while toParams
 * puts the same list under a snake_case key.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class InAppNotificationAcknowledgementDto(
    @SerializedName("notificationIds") val notificationIds: List<String>,
) {
    fun toParams() =
        linkedMapOf<String, Any>(
            "notification_ids" to notificationIds,
        )
}
