package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Plain class with a nullable contractId and type BCUiEventType.ALL; equality is by reference.
 */
class BCUiTrackingEventOnQrCodeScanned(
    val contractId: String?,
) : BCUiTrackingEvent(
    BCUiEventType.ALL
)
