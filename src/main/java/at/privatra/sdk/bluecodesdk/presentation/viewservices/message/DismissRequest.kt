/*
 * Singleton MessageRequest with no data, so every use is the same instance and compares equal.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

object DismissRequest : MessageRequest()
