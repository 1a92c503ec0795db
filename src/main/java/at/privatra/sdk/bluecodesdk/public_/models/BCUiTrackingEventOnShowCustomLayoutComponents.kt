package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Payload-free singleton event passing BCUiEventType.ALL to BCUiTrackingEvent.
 */
object BCUiTrackingEventOnShowCustomLayoutComponents : BCUiTrackingEvent(
    BCUiEventType.ALL
)
