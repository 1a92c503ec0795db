package at.privatra.sdk.bluecodesdk.public_.models

/**
 * This event is registered when the "Welcome" view has been loaded
 */
data object BCUiTrackingEventOnWelcomeViewDidMount : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
