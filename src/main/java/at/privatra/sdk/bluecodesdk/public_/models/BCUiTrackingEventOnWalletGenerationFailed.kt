package at.privatra.sdk.bluecodesdk.public_.models

/**
 * This event is triggered when the PRIVATRA wallet generation failed.
 */
object BCUiTrackingEventOnWalletGenerationFailed : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
