/*
 * Delivers a deep link, either a remote push notification or a URL scheme, to the main JS bridge.
 * When no bridge exists or the view is hidden, the link is kept in the settings repository
 * instead. The companion builds instances and derives a push notification from a push URL.
 */
package at.privatra.sdk.bluecodesdk.business.extensions

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiRemotePushNotification
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.SetDeepLinkDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class DeepLink(
    val urlScheme: String? = null,
    val remotePushNotification: BCUiRemotePushNotification? = null
) {
    /**
     * A push notification takes precedence. When both fields are set, only the push is handled and
     * urlScheme is ignored.
     */
    fun executeDeepLink() = when {
        remotePushNotification != null -> {
            DependencyProvider.settingsRepository.clearRemotePushNotification()

            with(DependencyProvider.bridgeEventHandler.mainBridgeOrNull) {
                // Forwarding needs both a main bridge and a visible view. If either is missing,
                // the notification is stored in the config for later.
                if (this != null && DependencyProvider.viewStateRepository.isVisible.value) {
                    bridge?.let {
                        NativeJsBridge.didReceiveRemotePushNotification(it, remotePushNotification.toDto().toJson())
                    }
                } else {
                    DependencyProvider.settingsRepository.config.remotePushNotification = remotePushNotification
                }
            }

            // Unit gives every when branch the same result type.
            Unit
        }

        urlScheme != null -> {
            DependencyProvider.settingsRepository.clearUrlScheme()
            with(DependencyProvider.bridgeEventHandler.mainBridgeOrNull) {
                if (this != null && DependencyProvider.viewStateRepository.isVisible.value) {
                    bridge?.let {
                        NativeJsBridge.setDeepLink(it, SetDeepLinkDto(urlScheme, null).toJson())
                    }
                } else {
                    // As with push notifications, a hidden view or a missing bridge leaves the
                    // scheme stored rather than sent.
                    DependencyProvider.settingsRepository.urlScheme = urlScheme
                }
            }

            Unit
        }

        else -> Unit
    }

    companion object {
        fun from(urlScheme: String?): DeepLink {
            // A URL whose host is the push key and carries a payload yields both fields, so
            // executeDeepLink treats it as a push. Other URLs give a null notification.
            val remotePushNotification: BCUiRemotePushNotification? = urlScheme
                ?.parseRemotePushNotification()

            return DeepLink(urlScheme, remotePushNotification)
        }

        fun from(remotePushNotification: BCUiRemotePushNotification?): DeepLink {
            return DeepLink(null, remotePushNotification)
        }
    }
}
