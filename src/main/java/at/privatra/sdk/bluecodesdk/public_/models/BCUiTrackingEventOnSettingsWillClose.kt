package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Stateless shared instance whose type is fixed at BCUiEventType.ALL.
 */
object BCUiTrackingEventOnSettingsWillClose : BCUiTrackingEvent(
    BCUiEventType.ALL
)
