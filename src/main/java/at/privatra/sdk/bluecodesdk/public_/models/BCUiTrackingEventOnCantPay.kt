/*
 * Single shared tracking event with no data, typed BCUiEventType.ALL.
 */
package at.privatra.sdk.bluecodesdk.public_.models

public object BCUiTrackingEventOnCantPay : BCUiTrackingEvent(BCUiEventType.ALL)
