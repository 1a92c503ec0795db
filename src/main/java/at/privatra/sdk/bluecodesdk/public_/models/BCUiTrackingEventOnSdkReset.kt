package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Stateless singleton event; one shared instance tagged BCUiEventType.ALL.
 */
object BCUiTrackingEventOnSdkReset : BCUiTrackingEvent(
    BCUiEventType.ALL
)
