/*
 * Builds a payment-request link from the scheme and code. If a main bridge exists, it sends the
 * link to that bridge as JSON; if not, it stores the link in the config urlScheme.
 */
package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.SetDeepLinkDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope

internal class PaymentRequestDeepLink(
    private val sdk: BCUiSdkImpl,
    private val scope: CoroutineScope,
    private val scheme: String,
    private val code: String,
) {
    /**
     * Returns the bridge handle that received the link. Returns null when the link could only be
     * stored.
     */
    operator fun invoke(): Long? {
        val deepLinkParam = "$scheme://payment-request?code=$code"
        return DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.let { mainBridge ->
            NativeJsBridge.setDeepLink(
                bridge = mainBridge.bridge,
                data = SetDeepLinkDto(deepLinkParam, null).toJson()
            )
            mainBridge.bridge
        } ?: run {
            sdk.settingsRepository.config.urlScheme = deepLinkParam
            null
        }
    }
}
