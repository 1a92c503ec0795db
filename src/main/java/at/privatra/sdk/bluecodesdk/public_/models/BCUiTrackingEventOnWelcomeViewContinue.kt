package at.privatra.sdk.bluecodesdk.public_.models

/**
 * This event is triggered when the user continues from the "Welcome" view.
 */
object BCUiTrackingEventOnWelcomeViewContinue : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
