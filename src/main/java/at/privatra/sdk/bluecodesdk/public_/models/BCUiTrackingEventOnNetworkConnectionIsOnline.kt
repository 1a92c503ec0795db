/*
 * Payload-free singleton event; it passes BCUiEventType.ALL to its base class.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnNetworkConnectionIsOnline : BCUiTrackingEvent(
    BCUiEventType.ALL
)
