package at.privatra.sdk.bluecodesdk.presentation.viewservices.message

/**
 * Message requests describe which messages should be displayed in a host view
 */
sealed class MessageRequest
