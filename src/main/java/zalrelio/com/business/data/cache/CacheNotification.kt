/*
 * Listener with a single onCacheChanged callback that takes no arguments and returns nothing.
 */
package zalrelio.com.business.data.cache

interface CacheNotification {
    fun onCacheChanged()
}
