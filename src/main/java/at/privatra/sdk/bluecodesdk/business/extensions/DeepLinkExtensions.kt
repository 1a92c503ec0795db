package at.privatra.sdk.bluecodesdk.business.extensions

import android.content.Intent
import android.net.Uri

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification
import at.privatra.sdk.bluecodesdk.utils.tryOrNull

/**
 * Handles a deep link attached to this [Intent].
 *
 * The intent is inspected for the deep-link extra and, if present, delegated to [handleDeepLink].
 *
 * @return the result of handling the deep-link string, false if the extra is missing.
 */
internal fun Intent.handleDeepLink(): Boolean {
    // A missing extra returns false and leaves the stored deep-link state untouched.
    return this.getStringExtra(DeepLinkKeys.EXTRA_DEEP_LINK.key)?.handleDeepLink() ?: false
}

/**
 * Handles a deep link or push payload represented as a string URL.
 *
 * Checks for both deep-link URLs (containing the EXTRA_DEEP_LINK key) and push-notification
 * URLs (via REMOTE_PUSH_NOTIFICATION key), then executes the deep-link logic.
 *
 * @return true if the string contained a recognized deep link or push payload.
 */
internal fun String.handleDeepLink(): Boolean {
    // The result depends only on the raw string, not on what executeDeepLink delivers.
    val isDeepLink = this.contains(DeepLinkKeys.EXTRA_DEEP_LINK.parameter) ||
        this.contains(DeepLinkKeys.REMOTE_PUSH_NOTIFICATION.key)
    // Runs for every string, even when false is returned. Any string without a push payload is
    // forwarded or stored as a URL scheme.
    DeepLink.from(this).executeDeepLink()
    return isDeepLink
}

/**
 * Parses a remote push notification from the push payload contained in this URL, if any.
 */
internal fun String.parseRemotePushNotification(): BCUiRemotePushNotification? {
    return extractPushPayload()?.let { BCUiRemotePushNotification.fromJson(it) }
}

/**
 * Extracts a push-notification payload from a URI if it matches the known
 * remote push notification host.
 *
 * Safely parses the string into a URI and returns the query parameter associated
 * with the push notification key. Returns null if the URI cannot be parsed or does
 * not contain the expected host or parameter.
 *
 * @return The push payload string if present, otherwise null.
 */
private fun String.extractPushPayload(): String? {
    // A parse failure yields null, which fails the host check below and returns null.
    val uri: Uri? = tryOrNull { Uri.parse(this) }

    // The push key must appear as the URI host, and the parameter names the query field that holds
    // the notification JSON.
    return if (uri?.host == DeepLinkKeys.REMOTE_PUSH_NOTIFICATION.key) {
        uri?.getQueryParameter(DeepLinkKeys.REMOTE_PUSH_NOTIFICATION.parameter)
    } else null
}

/**
 * Stores a deep-link URL into this [Intent] under the standard
 * EXTRA_DEEP_LINK key so it can be processed by the SDK’s deep-link handler.
 *
 * The URL is constructed from the app’s scheme and the provided [code].
 * If [code] is null, the method does nothing.
 */
fun Intent.setDeepLink(code: String?){
    code?.let {
        val url = "${DependencyProvider.settingsRepository.config.appScheme}://vas-request?code=$code"
        this.putExtra(DeepLinkKeys.EXTRA_DEEP_LINK.key, url)
    }
}
