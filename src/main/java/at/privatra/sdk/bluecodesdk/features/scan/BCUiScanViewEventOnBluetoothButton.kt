/*
 * Singleton scan-view event, always constructed with event type ALL.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.models.BCUiEventType

internal object BCUiScanViewEventOnBluetoothButton : BCUiScanViewEvent(BCUiEventType.ALL)
