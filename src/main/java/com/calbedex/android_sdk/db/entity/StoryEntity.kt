/*
 * Room row describing one story, plus the logic for choosing its image. previewImage picks the
 * best available poster, setAltCdnUrls adds alternate-CDN copies of it as fallbacks, and
 * getNextFallbackPoster cycles through preview and fallbacks in order. baseJson gives a JSON
 * string of the display fields.
 */
package com.calbedex.android_sdk.db.entity

import androidx.room.Entity
import androidx.room.Index
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.util.CalbedexMeImageLoader
import java.util.Date
import org.json.JSONObject

/**
 * The same story id can have one row per widgetId, internalTags and contentType combination.
 */
@Entity(
    tableName = "stories",
    primaryKeys = ["id", "widgetId", "internalTags", "contentType"],
    indices = [Index("publishedAt")]
)
data class StoryEntity(
    val id: Long,
    val widgetId: Long,
    val internalTags: String,
    val tags: List<String>,
    val contentType: String,
    val handle: String?,
    val name: String?,
    val url: String?,
    val live: Boolean?,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    val content: String?,
    val deeplink: String?,
    val published: Boolean?,
    val publishedAt: Date?,
    val updatedAt: Date?,
    var storyType: StoryType?,
    val position: Int?,
    val totalDuration: Double?,
    val posterVideo: String?,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with an
     * empty list.
     */
    internal val fallbackPosters: ArrayList<String> = arrayListOf()

    val previewImage: String?
        get() {
            // Null only when all three are null.
            return thumbnail ?: resizedPoster ?: originalPoster
        }

    // Returns the poster after currentUrl, wrapping around to the first one
    fun getNextFallbackPoster(currentUrl: String) : String {
        val posters = listOfNotNull(previewImage) + fallbackPosters
        if (posters.isEmpty()) {
            // Reached only when previewImage is null, since fallbacks are added only alongside a
            // preview.
            return ""
        }
        val index = posters.indexOf(currentUrl)
        // With [a, b, c], currentUrl b gives c, while c or an unknown URL wraps to a.
        if (index == -1 || index >= posters.lastIndex) {
            return posters.first()
        }
        return posters[index + 1]
    }

    internal fun setAltCdnUrls(altCdnUrlsMap: Map<String, String>) {
        // The list fills only while empty, so once it holds an entry, repeat calls add nothing.
        previewImage?.let { currentPreview ->
            if (fallbackPosters.isEmpty()) {
                // The c77 variant goes before the aws one, which sets the order
                // getNextFallbackPoster follows; empty results are skipped.
                val c77Url = CalbedexMeImageLoader.INSTANCE.replaceWithCdnUrl(currentPreview, altCdnUrlsMap["c77"])
                if (c77Url.isNotEmpty()) {
                    fallbackPosters.add(c77Url)
                }
                val awsUrl = CalbedexMeImageLoader.INSTANCE.replaceWithCdnUrl(currentPreview, altCdnUrlsMap["aws"])
                if (awsUrl.isNotEmpty()) {
                    fallbackPosters.add(awsUrl)
                }
            }
        }
    }

    /**
     * Built fresh on each access; org.json drops keys whose value is null, so null fields are
     * omitted.
     */
    val baseJson: String
        get() =  JSONObject()
            .put("id", id)
            .put("widgetId", widgetId)
            .put("handle", handle)
            .put("name", name)
            .put("live", live)
            .put("originalPoster", originalPoster)
            .put("resizedPoster", resizedPoster)
            .put("thumbnail", thumbnail)
            .put("posterPortrait", posterPortrait)
            .put("posterLandscape", posterLandscape)
            .put("posterSquare", posterSquare)
            .put("published", published)
            .put("publishedAt", publishedAt)
            .put("updatedAt", updatedAt)
            .put("deeplink", deeplink)
            .put("totalDuration", totalDuration)
            .put("posterVideo", posterVideo)
            .toString()

    companion object {
        // Minimal entity with empty internalTags and contentType and all other optional fields
        // null.
        fun init(id: Long, content: String, storyType: StoryType, widgetId: Long) =
            StoryEntity(id, widgetId, "", listOf(), "", null, null, null, null, null, null, null, null, null, null, content, null, null, null, null, storyType, null, null, null)
    }
}
