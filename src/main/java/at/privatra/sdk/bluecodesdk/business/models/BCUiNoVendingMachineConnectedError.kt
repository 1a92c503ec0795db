/*
 * Another data-free BCUiError singleton with one shared instance only.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object BCUiNoVendingMachineConnectedError : BCUiError()
