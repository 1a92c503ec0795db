package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Stateless singleton event; its type is always BCUiEventType.ALL.
 */
object BCUiTrackingEventOnUnlockFailed : BCUiTrackingEvent(
    BCUiEventType.ALL
)
