/*
 * Reads the remote-config A/B result for the home web view key under the Optimizely tool on each
 * call.
 */
package com.zalrelio.marketplace.home.usecase

import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.config.AbTool

class IsMpHomeWebViewUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    operator fun invoke() = remoteConfigRepository

        .getAbKeyResult(AbKey.HOME_WEBVIEW, AbTool.OPTIMIZELY)
}
