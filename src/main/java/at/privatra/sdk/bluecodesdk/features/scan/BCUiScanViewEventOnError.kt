/*
 * Defines the scan view's error event, which carries a BCUiError and has event type ALL.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.business.models.BCUiError
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

internal class BCUiScanViewEventOnError(val errorType: BCUiError): BCUiScanViewEvent(type = BCUiEventType.ALL)
