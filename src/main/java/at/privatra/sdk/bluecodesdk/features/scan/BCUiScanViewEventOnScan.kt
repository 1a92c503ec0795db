/*
 * Defines the scan view's event for a scanned code, which carries the code text and has type ALL.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

internal class BCUiScanViewEventOnScan(val code: String): BCUiScanViewEvent(type = BCUiEventType.ALL)
