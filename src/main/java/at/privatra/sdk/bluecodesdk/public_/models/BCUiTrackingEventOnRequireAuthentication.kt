/*
 * Payload-free singleton event constructed with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnRequireAuthentication : BCUiTrackingEvent(
    BCUiEventType.ALL
)
