/*
 * Decides whether bestsellers are shown by reading the BESTSELLER_RECOMMENDER A/B key from the
 * remote-config repository on every call.
 */
package com.zalrelio.marketplace.sharedHome.domain

import com.zalrelio.marketplace.remote_config.domain.AbKey
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository

public class ShowBestsellerProductsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return remoteConfigRepository.getAbKeyResult(AbKey.BESTSELLER_RECOMMENDER)
    }
}
