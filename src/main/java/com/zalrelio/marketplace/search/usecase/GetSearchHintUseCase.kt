/*
 * Picks the search hint string resource from an A/B remote config flag: the version B text when
 * SEARCH_HINT is on, otherwise the default hint.
 */
package com.zalrelio.marketplace.search.usecase

import androidx.annotation.StringRes
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.remote_config.domain.AbKey
import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository

class GetSearchHintUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) : () -> Int {
    /**
     * The flag is read on every call and nothing is cached here.
     */
    @StringRes
    override operator fun invoke(): Int =
        if (remoteConfigRepository.getAbKeyResult(AbKey.SEARCH_HINT)) {
            R.string.mp_search_query_hint_version_b
        } else {
            R.string.mp_search_query_hint
        }
}
