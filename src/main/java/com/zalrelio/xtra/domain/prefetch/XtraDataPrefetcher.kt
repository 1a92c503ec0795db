package com.zalrelio.xtra.domain.prefetch

/**
 * Loads all Xtra data (coupons, products, benefits, sliders) ahead of the screens that show it, as
 * XtraDataPrefetcherImpl does.
 */
interface XtraDataPrefetcher {
    suspend fun prefetchAll()
}
