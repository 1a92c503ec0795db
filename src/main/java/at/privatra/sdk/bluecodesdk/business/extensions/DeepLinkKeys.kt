package at.privatra.sdk.bluecodesdk.business.extensions

/**
 * Names under which deep links reach the SDK: key is the intent extra or URI host, parameter the
 * part of the link (or query field) that marks or carries it.
 */
internal enum class DeepLinkKeys(val key: String, val parameter: String) {
    EXTRA_DEEP_LINK("at.privatra.sdk.EXTRA_DEEP_LINK", "vas-request"),
    REMOTE_PUSH_NOTIFICATION("remote-push-notification", "payload"),
}
