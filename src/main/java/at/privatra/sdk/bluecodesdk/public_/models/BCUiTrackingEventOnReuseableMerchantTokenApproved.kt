package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Data object event without fields; its generated toString yields the object's name.
 */
data object BCUiTrackingEventOnReuseableMerchantTokenApproved : BCUiTrackingEvent(
    BCUiEventType.ALL
)
