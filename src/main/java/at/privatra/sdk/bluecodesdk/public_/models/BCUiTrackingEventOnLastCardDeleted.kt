/*
 * Payload-free singleton event; its type is fixed at BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnLastCardDeleted : BCUiTrackingEvent(
    BCUiEventType.ALL
)
