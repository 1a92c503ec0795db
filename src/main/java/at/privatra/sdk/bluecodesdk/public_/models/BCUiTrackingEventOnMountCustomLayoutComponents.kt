/*
 * Stateless singleton event passed to the base with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

object BCUiTrackingEventOnMountCustomLayoutComponents : BCUiTrackingEvent(
    BCUiEventType.ALL
)
