/*
 * Reports whether app linking is switched on: it reads the APP_LINKING A/B key only once a remote
 * config result exists, and otherwise returns false.
 */
package com.zalrelio.zalrelio.applinking

import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.config.RemoteConfigManager

class GetAppLinkingAbUseCase(
    private val remoteConfigManager: RemoteConfigManager,
    private val remoteConfigRepository: RemoteConfigRepository,
) : suspend (Map<String, String>) -> Boolean {
    override suspend operator fun invoke(utmParams: Map<String, String>): Boolean =
        if (remoteConfigManager.getRemoteConfigResult().getOrNull() != null) {
            remoteConfigRepository.getResult(AbKey.APP_LINKING)
        } else {
            false
        }
}
