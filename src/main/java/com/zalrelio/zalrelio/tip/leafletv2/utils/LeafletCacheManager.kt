/*
 * Keeps Coil's image cache and a stored list of leaflet image URLs in step. Pages are prefetched
 * only when the device is online and the stored list doesn't already cover their URLs. The URLs
 * are recorded right after the requests are enqueued, not when loading finishes. A stored
 * clean-interval date drives weekly eviction of those URLs from the disk cache, and resetting
 * clears the list and restamps the date.
 */
package com.zalrelio.zalrelio.tip.leafletv2.utils

import android.content.Context
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.model.tip.LeafletPageData
import com.zalrelio.util.isNetworkConnected
import java.util.Date
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers

class LeafletCacheManager(
    private val context: Context,
    private val settingsPersister: SettingsPersister
) {

    /**
     * An absent or empty disk cache holds nothing, so the stored list is cleared to match it.
     */
    init {
        val imageLoaderCache = Coil.imageLoader(context).diskCache
        if ((imageLoaderCache?.size ?: 0) < 1) {
            resetCachedImages()
        }
    }

    fun cacheLeafletPages(pages: List<LeafletPageData>) {
        if (hasCurrentImages(pages)) return //Do not process if cached images are the same

        // Offline calls return here without touching the stored list, so the same pages are tried
        // again on a later call.
        if (isNetworkConnected(context)) {
            pages.forEach {
                val request = ImageRequest.Builder(context)
                    .data(it.image)
                    .listener(object : ImageRequest.Listener {})
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(it.image)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }
            settingsPersister.addLeafletCachedImages(getImages(pages))
        }
    }

    fun clearCachedLeafletPages() {
        val days7Ago = Date()
        days7Ago.time = System.currentTimeMillis() - ONE_WEEK_IN_MILLIS

        // A missing date yields false, so nothing is evicted. For example, a date stamped eight
        // days ago is before the threshold and counts as expired.
        val isExpired = settingsPersister.getLeafletCachedImagesCleanInterval()?.before(days7Ago) ?: false
        val leafletCachedUrlsFromPersister = settingsPersister.getLeafletCachedImages()
        if (!leafletCachedUrlsFromPersister.isNullOrEmpty() && isExpired) {
            settingsPersister.getLeafletCachedImages()?.forEach {
                Coil.imageLoader(context).diskCache?.remove(it)
            }
            // Restamping the date here starts the next seven-day window.
            resetCachedImages()
        }
    }

    @Suppress("USELESS_CAST")
    internal fun hasCurrentImages(pages: List<LeafletPageData>?): Boolean {
        val leafletCachedImages = settingsPersister.getLeafletCachedImages() ?: return false

        val images = getImages(pages)
        // Counts matter: stored [a, a, b] covers [a, b] but not [a, a, a]. Pages with no images
        // give an empty list and return true.
        return leafletCachedImages.containsAllExact(images)
    }

    fun resetCachedImages() {
        settingsPersister.addLeafletCachedImages(listOf())
        settingsPersister.setLeafletCachedImagesCleanInterval(Date())
    }

    @Suppress("USELESS_CAST")
    private fun List<String>.containsAllExact(list: List<String>): Boolean {
        val thisOriginalItemCount = this.groupingBy { it }.eachCount()
        val listItemCount = list.groupingBy { it }.eachCount()
        return if (listItemCount.isNotEmpty()) {
            !listItemCount.any { (key, value) ->
                value > thisOriginalItemCount.getOrDefault(key, 0)
            }
        } else {
            true
        }
    }

    private fun getImages(pages: List<LeafletPageData>?): List<String> {
        val images = mutableListOf<String>()
        pages?.forEach {
            it.image?.let { image -> images.add(image) }
        }
        return images
    }

    companion object {
        const val IMAGE_CACHE_DIR = "image_cache"
        private val ONE_WEEK_IN_MILLIS = (7 * 24).hours.inWholeMilliseconds.toInt()
    }
}
