/*
 * Gson-mapped push notification with a required type string and an optional value, plus a factory
 * for one fixed notification.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Rust DTOs contract: RemotePushNotification.
 *
 * Internal Use Only
 */
internal data class RemotePushNotificationDto(
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("value")
    val value: String? = null,
) {
    companion object {
        /**
         * Sets only notificationType, so value keeps its null default.
         */
        fun createToSettingsBankAccounts(): RemotePushNotificationDto =
            RemotePushNotificationDto(
                notificationType = "settingsNavigateToBankAccounts",
            )
    }
}
