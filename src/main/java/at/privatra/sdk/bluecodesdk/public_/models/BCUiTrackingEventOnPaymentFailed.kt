/*
 * Carries a nullable contractId; a new instance is built per emission, so equality is by identity.
 */
package at.privatra.sdk.bluecodesdk.public_.models

class BCUiTrackingEventOnPaymentFailed(
    val contractId: String?,
) : BCUiTrackingEvent(
    BCUiEventType.ALL
)
