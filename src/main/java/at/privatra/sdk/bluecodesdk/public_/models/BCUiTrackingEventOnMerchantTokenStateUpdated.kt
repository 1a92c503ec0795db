/*
 * Plain class carrying a nullable contractId; equality is by identity, since equals is not
 * overridden.
 */
package at.privatra.sdk.bluecodesdk.public_.models

class BCUiTrackingEventOnMerchantTokenStateUpdated(
    val contractId: String?
) : BCUiTrackingEvent(
    BCUiEventType.ALL
)
