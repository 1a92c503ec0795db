package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Stateless singleton event with no fields, constructed with BCUiEventType.ALL.
 */
object BCUiTrackingEventOnWalletGenerated : BCUiTrackingEvent(
    BCUiEventType.ALL
)
