/*
 * Stateless shared instance passing BCUiEventType.ALL to BCUiTrackingEvent.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnOnboardingStarted : BCUiTrackingEvent(
    BCUiEventType.ALL
)
