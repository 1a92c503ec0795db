package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification

/**
 * Rust DTOs contract: RemotePushNotification.
 *
 * Internal Use Only
 */
internal fun BCUiRemotePushNotification.toDto(): RemotePushNotificationDto =
    RemotePushNotificationDto(
        notificationType = notificationType,
        value = value,
    )
