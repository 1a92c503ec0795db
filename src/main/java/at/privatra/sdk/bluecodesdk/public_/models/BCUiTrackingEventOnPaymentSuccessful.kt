/*
 * Event holding a contractId that may be null, built with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

class BCUiTrackingEventOnPaymentSuccessful(
    val contractId: String?,
) : BCUiTrackingEvent(
    BCUiEventType.ALL
)
