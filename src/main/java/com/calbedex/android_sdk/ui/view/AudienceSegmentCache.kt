package com.calbedex.android_sdk.ui.view

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Represents a parsed audience segment cache.
 */
data class AudienceSegmentCache(
    val tags: ArrayList<String>,
    val cacheUntil: String?,
    val userId: String
) {
    /**
     * Check if the cache is expired.
     * Returns true if cacheUntil is missing or the date has passed.
     */
    fun isExpired(): Boolean {
        val cacheUntil = this.cacheUntil ?: return true
        return try {
            // The 'Z' is matched as a literal character and not read as a zone.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            // Without UTC here, the parsed time would shift by the device's own zone offset.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val cacheDate = dateFormat.parse(cacheUntil)
            val now = System.currentTimeMillis()
            // Expiry is inclusive: a cacheUntil equal to now already counts as expired.
            cacheDate == null || now >= cacheDate.time
        } catch (e: Exception) {
            Log.w("StoriesView", "Failed to parse cacheUntil: $cacheUntil", e)
            true // Treat as expired if we can't parse
        }
    }
}
