package com.zalrelio.common.cache

/**
 * Callback with no payload, told when a cache's data changed; listeners re-read the cache themselves.
 */
interface CacheNotification {
    fun onCacheChanged()
}
