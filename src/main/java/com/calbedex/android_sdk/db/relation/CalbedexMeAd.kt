/*
 * Wraps an ad's fields in a parcelable record and turns it into a story row, so an ad can be shown
 * like any other story. getAsCalbedexMeModel writes every field into a JSON object using the key
 * constants at the bottom of the file. It stores the resulting string in a StoryEntity of type
 * CUSTOM_AD, keyed by the ad id. Code reading the story back needs the same key constants to
 * recover the fields.
 */
package com.calbedex.android_sdk.db.relation

import android.os.Parcelable
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.shared.AdCreativeType
import com.calbedex.android_sdk.shared.StoryType
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class CalbedexMeAd(
    val id: Long,
    val advertiserName: String,
    val creativeType: AdCreativeType,
    val videoURL: String?,
    val imageURL: String?,
    val trackingURL: String?,
    val clickURL: String,
    val clickThroughCTA: String,
    val fullScreenCTA: Boolean,
    val adDuration: Double
) : Parcelable {

    /**
     * JSONException can come from org.json, which rejects a NaN or infinite number, so a
     * non-finite adDuration makes this method throw.
     */
    @Throws(JSONException::class)
    fun getAsCalbedexMeModel(): StoryWithSeen {
        // putOpt leaves out the key when videoURL, imageURL or trackingURL is null, so readers
        // must treat those keys as optional. The fields declared non-null are always written.
        val story = StoryEntity.init(
            id,
            JSONObject()
                .put(CALBEDEX_ME_AD_ID, id)
                .put(CALBEDEX_ME_ADVERTISER_NAME, advertiserName)
                .put(CALBEDEX_ME_CREATIVE_TYPE, creativeType.value)
                .putOpt(CALBEDEX_ME_VIDEO_URL, videoURL)
                .putOpt(CALBEDEX_ME_IMAGE_URL, imageURL)
                .putOpt(CALBEDEX_ME_TRACKING_URL, trackingURL)
                .put(CALBEDEX_ME_CLICK_URL, clickURL)
                .putOpt(CALBEDEX_ME_CLICK_THROUGH_CTA, clickThroughCTA)
                .put(CALBEDEX_ME_FULL_SCREEN_CTA, fullScreenCTA)
                .putOpt(CALBEDEX_ME_AD_DURATION, adDuration).toString(),
            StoryType.CUSTOM_AD,
            0L
        )
        // seenAt and presentationDate are left null, so the returned story reads as not seen and
        // not yet presented.
        return StoryWithSeen(
            story = story
        )
    }
}

/**
 * These keys name the JSON fields written above; renaming one changes the stored payload.
 */
const val CALBEDEX_ME_AD_ID = "id"
const val CALBEDEX_ME_ADVERTISER_NAME = "advertiserName"
const val CALBEDEX_ME_CREATIVE_TYPE = "creativeType"
const val CALBEDEX_ME_VIDEO_URL = "videoURL"
const val CALBEDEX_ME_IMAGE_URL = "imageURL"
const val CALBEDEX_ME_TRACKING_URL = "trackingURL"
const val CALBEDEX_ME_CLICK_URL = "clickURL"
const val CALBEDEX_ME_CLICK_THROUGH_CTA = "clickThroughCTA"
const val CALBEDEX_ME_FULL_SCREEN_CTA = "fullScreenCTA"
const val CALBEDEX_ME_AD_DURATION = "adDuration"
