package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Payload-free singleton event, tagged BCUiEventType.ALL at construction.
 */
object BCUiTrackingEventOnWaitingForUserConfirmation : BCUiTrackingEvent(
    BCUiEventType.ALL
)
