/*
 * Data-free singleton BCUiError, so every reference is the same instance.
 */
package at.privatra.sdk.bluecodesdk.business.models

internal object BCUiBluebuyNotSupportedError : BCUiError()
