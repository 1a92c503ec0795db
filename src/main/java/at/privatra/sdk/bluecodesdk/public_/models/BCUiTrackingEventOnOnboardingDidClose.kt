/*
 * Singleton event, no payload, with the type fixed to BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnOnboardingDidClose : BCUiTrackingEvent(
    BCUiEventType.ALL
)
