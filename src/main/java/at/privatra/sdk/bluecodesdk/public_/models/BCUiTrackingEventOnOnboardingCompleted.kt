/*
 * Each instance carries a contractId that may be null, tagged BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

class BCUiTrackingEventOnOnboardingCompleted(
    val contractId: String?,
) : BCUiTrackingEvent(
    BCUiEventType.ALL
)
