/*
 * Singleton BCUiError with no fields, matched by type or identity.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object BCUiBluetoothPermissionError : BCUiError()
