package at.privatra.sdk.bluecodesdk.public_.models

/**
 * One shared, field-less instance passing BCUiEventType.ALL to its base.
 */
object BCUiTrackingEventOnUnmountCustomLayoutComponents : BCUiTrackingEvent(
    BCUiEventType.ALL
)
