package com.elviren.selfscan.shared.cartdata.domain

import com.elviren.selfscan.shared.core.common.time.TimeProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides when a cart request asks the server to refresh the customer's promotions: on the first
 * request, then again once the last refresh is older than the refresh interval.
 */
@Singleton
class PromotionRefreshManager @Inject constructor(
    private val timeProvider: TimeProvider,
) {
    @Volatile
    private var lastRefreshMillis: Long? = null

    fun shouldRefreshPromotions(): Boolean {
        val last = lastRefreshMillis ?: return true
        return timeProvider.getCurrentMillis() - last >= REFRESH_INTERVAL_MILLIS
    }

    fun updatePromotionRefreshMark() {
        lastRefreshMillis = timeProvider.getCurrentMillis()
    }

    private companion object {
        const val REFRESH_INTERVAL_MILLIS = 15 * 60 * 1000L
    }
}
