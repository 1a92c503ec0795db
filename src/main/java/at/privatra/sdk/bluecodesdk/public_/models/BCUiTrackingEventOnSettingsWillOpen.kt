package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Singleton event without data, tagged BCUiEventType.ALL.
 */
object BCUiTrackingEventOnSettingsWillOpen : BCUiTrackingEvent(
    BCUiEventType.ALL
)
