/*
 * One shared instance with no data, passing BCUiEventType.ALL upward.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnLegalViewAccepted : BCUiTrackingEvent(
    BCUiEventType.ALL
)
