/*
 * Parameterless object extending BCUiError, so one instance is ever created.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object BCUiVendingMachineNotFoundError : BCUiError()
