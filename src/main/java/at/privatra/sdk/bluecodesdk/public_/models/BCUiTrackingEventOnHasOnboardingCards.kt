/*
 * Stateless singleton tracking event with no payload, constructed with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnHasOnboardingCards : BCUiTrackingEvent(
    BCUiEventType.ALL
)
