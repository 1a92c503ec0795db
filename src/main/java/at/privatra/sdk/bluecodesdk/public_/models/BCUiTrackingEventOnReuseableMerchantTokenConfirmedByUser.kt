package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Payload-free data object event with a generated, name-based toString.
 */
data object BCUiTrackingEventOnReuseableMerchantTokenConfirmedByUser : BCUiTrackingEvent(
    BCUiEventType.ALL
)
