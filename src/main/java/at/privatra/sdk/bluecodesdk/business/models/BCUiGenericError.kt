/*
 * Generic UI error whose message is required and never null.
 */
package at.privatra.sdk.bluecodesdk.business.models

class BCUiGenericError(override val message: String) : BCUiError()
