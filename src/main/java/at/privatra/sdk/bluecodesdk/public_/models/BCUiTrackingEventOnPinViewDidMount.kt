/*
 * Data object singleton with BCUiEventType.ALL; its generated toString, equals and hashCode are
 * keyed to the object itself.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data object BCUiTrackingEventOnPinViewDidMount : BCUiTrackingEvent(
    BCUiEventType.ALL
)
