/*
 * Models one story and converts it between three forms. fromJson reads it from a JSONObject and
 * toJson writes it back. writeToParcel writes it to an Android Parcel, and the nested Creator
 * reads it back. The in-memory Story spells out its equality, hash and string form field by field.
 * Because the parcel holds no keys, writeToParcel and Creator.createFromParcel must share one
 * field order; nullable storyType, position and totalDuration travel behind a 0/1 presence flag.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import com.calbedex.android_sdk.util.Util
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * storyType is the only mutable constructor property, and equals and hashCode both read it.
 * Reassigning it changes the hash of a Story already held in a hash-based collection.
 */
data class Story(
    val id: Long,
    val handle: String,
    val name: String,
    val tags: List<String>,
    val contentType: String,
    val url: String,
    val live: Boolean,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    internal val content: String?,
    val deeplink: String?,
    val published: Boolean,
    val publishedAt: Date?,
    val updatedAt: Date?,
    var storyType: StoryType?,
    val position: Int?,
    val totalDuration: Double?,
    val posterVideo: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = Creator()

        /**
         * Neither JSONException from getInt on position nor IllegalArgumentException from
         * StoryType.valueOf is caught, so a bad position or an unknown story type fails the whole
         * call. A malformed poster_video only yields null.
         */
        fun fromJson(json: JSONObject): Story {

            val storyId = CalbedexMeJsonParser.parseLong(json, STORY_ID, 0)
            val handle = CalbedexMeJsonParser.parseString(json, HANDLE, "")!!
            val name = CalbedexMeJsonParser.parseString(json, STORY_NAME, "")!!
            // A missing or non-array tags value gives an empty list. Each element goes through
            // optString, so non-string elements are kept as their string form.
            val tags = json.optJSONArray(TAGS)?.let { tagsArray ->
                val tagList = mutableListOf<String>()
                for (i in 0 until tagsArray.length()) {
                    val tag = tagsArray.optString(i)
                    tagList.add(tag)
                }
                tagList
            } ?: emptyList()
            val url = CalbedexMeJsonParser.parseString(json, URL, "")!!
            val contentType = CalbedexMeJsonParser.parseString(json, CONTENT_TYPE, "")!!
            val live = CalbedexMeJsonParser.parseBoolean(json, LIVE, false)
            val originalPoster = CalbedexMeJsonParser.parseString(json, ORIGINAL_POSTER, null)
            // originalPoster is the default argument here, so whenever the default applies,
            // resizedPoster takes the original poster's value.
            val resizedPoster = CalbedexMeJsonParser.parseString(json, RESIZED_POSTER, originalPoster)
            val thumbnail = CalbedexMeJsonParser.parseString(json, THUMBNAIL, null)
            val posterPortrait = CalbedexMeJsonParser.parseString(json, POSTER_PORTRAIT, null)
            val posterLandscape = CalbedexMeJsonParser.parseString(json, POSTER_LANDSCAPE, null)
            val posterSquare = CalbedexMeJsonParser.parseString(json, POSTER_SQUARE, null)
            val content = CalbedexMeJsonParser.parseString(json, CONTENT, null)
            val deeplink = CalbedexMeJsonParser.parseString(json, DEEPLINK, null)
            val published = CalbedexMeJsonParser.parseBoolean(json, STORY_PUBLISHED, false)
            // Util.toDate runs only on a non-null string; otherwise publishedAt stays null.
            val publishedAt = CalbedexMeJsonParser.parseString(json, PUBLISHED_AT, null)?.let {
                Util.toDate(it)
            }
            // Date(updatedAt) below always builds a Date, so updatedAt from this method is never
            // null; a default 0 becomes the epoch instant.
            val updatedAt = CalbedexMeJsonParser.parseLong(json, UPDATED_AT, 0)
            // The string must exactly match a StoryType constant name, because StoryType.valueOf
            // below throws for anything else.
            val storyType = CalbedexMeJsonParser.parseString(json, STORY_TYPE, StoryType.DEFAULT.toString())!!
            // isNull is true for an absent key and for JSON null alike, so both give a null
            // position.
            val position = if (json.isNull(POSITION)) null else json.getInt(POSITION)
            val totalDuration = CalbedexMeJsonParser.parseDouble(json, TOTAL_DURATION, 0.0)
            // optString returns a nested object as its JSON text, which JSONObject then re-parses.
            // For example, {"enabled":true,"src":"a.mp4"} gives "a.mp4". enabled false, a missing
            // or empty src, or an empty poster_video each give null.
            val posterVideo = try {
                json.optString(POSTER_VIDEO, "")
                    .takeIf { it.isNotEmpty() }?.let { jsonVideo ->
                        val video = JSONObject(jsonVideo)
                        val isPosterVideoEnabled =
                            video.optBoolean("enabled", false).takeIf { it }
                        val videoUrl = isPosterVideoEnabled?.let {
                            video.optString("src", "")
                        } ?: ""
                        videoUrl.takeIf { it.isNotEmpty() }
                    }
            } catch (ignore: JSONException) {
                null
            }
            return Story(
                storyId,
                handle,
                name,
                tags,
                contentType,
                url,
                live,
                originalPoster,
                resizedPoster,
                thumbnail,
                posterPortrait,
                posterLandscape,
                posterSquare,
                content,
                deeplink,
                published,
                publishedAt,
                Date(updatedAt),
                StoryType.valueOf(storyType),
                position,
                totalDuration,
                posterVideo
            )
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * mirrored on the other.
     */
    class Creator : Parcelable.Creator<Story> {
        /**
         * The !! reads hold because writeToParcel writes handle, name, tags, contentType and url
         * from non-null properties. For the three flagged fields, a leading int 0 means null and
         * no value follows.
         */
        override fun createFromParcel(parcel: Parcel): Story {
            return Story(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else StoryType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString, toJson
     * and the parcel, and a parceled copy comes back with it null.
     */
    var queryParams: String? =  null
    /**
     * Joins with & rather than ?, so url is expected to carry a query already. For example, s?id=7
     * with queryParams a=1 gives s?id=7&platform=android&pause_story=true&a=1; with null
     * queryParams, the trailing &a=1 is absent.
     */
    val urlWithPause: String get() = queryParams?.let{
        "$url&platform=android&pause_story=true&$it"
    } ?: "$url&platform=android&pause_story=true"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property; queryParams takes no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Story) return false

        if (id != other.id) return false
        if (handle != other.handle) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (contentType != other.contentType) return false
        if (url != other.url) return false
        if (live!= other.live) return false
        if (originalPoster != other.originalPoster) return false
        if (resizedPoster != other.resizedPoster) return false
        if (thumbnail != other.thumbnail) return false
        if (posterPortrait != other.posterPortrait) return false
        if (posterLandscape != other.posterLandscape) return false
        if (posterSquare != other.posterSquare) return false
        if (content != other.content) return false
        if (deeplink != other.deeplink) return false
        if (published != other.published) return false
        if (publishedAt != other.publishedAt) return false
        if (updatedAt != other.updatedAt) return false
        if (storyType != other.storyType) return false
        if (position != other.position) return false
        if (totalDuration != other.totalDuration) return false
        if (posterVideo != other.posterVideo) return false
        return true
    }

    /**
     * Folds the same properties that equals compares, using multiplier 31 and counting null as 0,
     * so equal stories hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + handle.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + live.hashCode()
        result = 31 * result + (originalPoster?.hashCode() ?: 0)
        result = 31 * result + (resizedPoster?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (posterPortrait?.hashCode() ?: 0)
        result = 31 * result + (posterLandscape?.hashCode() ?: 0)
        result = 31 * result + (posterSquare?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + published.hashCode()
        result = 31 * result + (publishedAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (storyType?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (totalDuration?.hashCode() ?: 0)
        result = 31 * result + (posterVideo?.hashCode() ?: 0)
        return result
    }


    /**
     * JSONObject.put with a null value removes the key, so null fields are absent rather than JSON
     * null. storyType and position are not written, so fromJson on this output gives the default
     * type and a null position.
     */
    fun toJson(): JSONObject {
        return JSONObject()
            .put(STORY_ID, id)
            .put(HANDLE, handle)
            .put(STORY_NAME, name)
            .put(TAGS, JSONArray(tags))
            .put(CONTENT_TYPE, contentType)
            .put(URL, url)
            .put(LIVE, live)
            .put(ORIGINAL_POSTER, originalPoster)
            .put(RESIZED_POSTER, resizedPoster)
            .put(POSTER_LANDSCAPE, posterLandscape)
            .put(POSTER_PORTRAIT, posterPortrait)
            .put(POSTER_SQUARE, posterSquare)
            .put(CONTENT, content)
            .put(DEEPLINK, deeplink)
            .put(THUMBNAIL, thumbnail)
            .put(STORY_PUBLISHED, published)
            .put(PUBLISHED_AT, publishedAt)
            .put(UPDATED_AT, updatedAt?.time)
            .put(TOTAL_DURATION, totalDuration)
            .put(POSTER_VIDEO, posterVideo)
    }

    override fun toString(): String {
        return "Story(" +
            "id=$id, " +
            "handle=$handle, " +
            "name=$name, " +
            "tags=$tags, " +
            "contentType=$contentType, " +
            "url=$url, " +
            "live=$live, " +
            "originalPoster=$originalPoster, " +
            "resizedPoster=$resizedPoster, " +
            "thumbnail=$thumbnail, " +
            "posterPortrait=$posterPortrait, " +
            "posterLandscape=$posterLandscape, " +
            "posterSquare=$posterSquare, " +
            "content=$content, " +
            "deeplink=$deeplink, " +
            "published=$published, " +
            "publishedAt=$publishedAt, " +
            "updatedAt=$updatedAt, " +
            "storyType=$storyType, " +
            "position=$position, " +
            "totalDuration=$totalDuration, " +
            "posterVideo=$posterVideo" +
            ")"
    }

    /**
     * This order is the wire format that Creator.createFromParcel reads back. Booleans travel as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(handle)
        dest.writeString(name)
        dest.writeStringList(tags)
        dest.writeString(contentType)
        dest.writeString(url)
        dest.writeInt(if (live) 1 else 0)
        dest.writeString(originalPoster)
        dest.writeString(resizedPoster)
        dest.writeString(thumbnail)
        dest.writeString(posterPortrait)
        dest.writeString(posterLandscape)
        dest.writeString(posterSquare)
        dest.writeString(content)
        dest.writeString(deeplink)
        dest.writeInt(if (published) 1 else 0)
        // writeSerializable accepts null, and Creator reads it back as a null Date.
        dest.writeSerializable(publishedAt)
        dest.writeSerializable(updatedAt)

        // 0 means null and nothing follows; 1 means the value follows.
        if (storyType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // !! is needed because storyType is a var, which Kotlin cannot smart-cast after the
            // check above.
            dest.writeString(storyType!!.name)
        }

        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }

        if (totalDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(totalDuration)
        }

        // writeString itself carries null, so posterVideo needs no presence flag.
        dest.writeString(posterVideo)
    }
}
