package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Payload-free singleton event constructed once with BCUiEventType.ALL.
 */
object BCUiTrackingEventOnSettingsDidOpen : BCUiTrackingEvent(
    BCUiEventType.ALL
)
