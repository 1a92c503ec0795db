/*
 * Singleton event with no data, constructed with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnOnboardingWillClose : BCUiTrackingEvent(
    BCUiEventType.ALL
)
