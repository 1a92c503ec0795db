/*
 * Per-event instance holding a nullable contractId, typed with BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

public class BCUiTrackingEventOnConfirmPayment(val contractId: String?) : BCUiTrackingEvent(BCUiEventType.ALL)
