package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Singleton event with no fields, passing BCUiEventType.ALL upward.
 */
object BCUiTrackingEventOnSettingsDidClose : BCUiTrackingEvent(
    BCUiEventType.ALL
)
