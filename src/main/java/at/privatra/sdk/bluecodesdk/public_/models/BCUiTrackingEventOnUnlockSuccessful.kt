package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Singleton event without payload, constructed with BCUiEventType.ALL.
 */
object BCUiTrackingEventOnUnlockSuccessful : BCUiTrackingEvent(
    BCUiEventType.ALL
)
