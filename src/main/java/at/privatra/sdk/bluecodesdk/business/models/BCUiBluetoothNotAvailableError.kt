/*
 * Stateless object subtype of BCUiError, identical wherever it is used.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object BCUiBluetoothNotAvailableError : BCUiError()
