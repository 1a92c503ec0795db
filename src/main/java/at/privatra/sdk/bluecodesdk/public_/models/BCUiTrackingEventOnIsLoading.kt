/*
 * Singleton event with no fields, passing BCUiEventType.ALL to the BCUiTrackingEvent base.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnIsLoading : BCUiTrackingEvent(
    BCUiEventType.ALL
)
