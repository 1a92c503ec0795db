/*
 * Singleton event without fields, constructed once with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnNetworkConnectionIsOffline : BCUiTrackingEvent(
    BCUiEventType.ALL
)
