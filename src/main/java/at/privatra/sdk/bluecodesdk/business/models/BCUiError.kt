/*
 * Sealed base of the UI error singletons; as an Exception, each can be thrown or passed as a
 * failure cause.
 */
package at.privatra.sdk.bluecodesdk.business.models

sealed class BCUiError : Exception()
