/*
 * Payload-free singleton event; every reference shares one instance tagged BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnHideCustomLayoutComponents : BCUiTrackingEvent(
    BCUiEventType.ALL
)
