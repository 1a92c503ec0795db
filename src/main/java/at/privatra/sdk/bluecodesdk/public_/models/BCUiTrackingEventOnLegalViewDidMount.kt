/*
 * Data object event with BCUiEventType.ALL; its generated toString prints just the object's name.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data object BCUiTrackingEventOnLegalViewDidMount : BCUiTrackingEvent(
    BCUiEventType.ALL
)
