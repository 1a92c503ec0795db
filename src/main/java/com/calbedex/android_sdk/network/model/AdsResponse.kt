/*
 * Holds the list of ad stories returned in a response, parsed by fromJson and passed between
 * components as a Parcelable. fromJson marks every parsed story with StoryType.AD. The parcel
 * format is a flag int, and when the list is non-null, its size followed by each story in order.
 * createFromParcel reads this back through Story.CREATOR.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.StoryType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class AdsResponse(
    val ads: List<Story>? = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ads == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(ads.size)
        ads.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdsResponse> {
        override fun createFromParcel(parcel: Parcel): AdsResponse {
            // A leading 0 marks a null list, otherwise the size and the stories follow
            val ads: ArrayList<Story>?
            if (parcel.readInt() == 0) {
                ads = null
            } else {
                val size = parcel.readInt()
                ads = ArrayList(size)
                for (i in 0 until size) {
                    ads.add(Story.CREATOR.createFromParcel(parcel))
                }
            }
            return AdsResponse(ads)
        }

        override fun newArray(size: Int): Array<AdsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsResponse> = Creator()

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AdsResponse {
            // getJSONArray throws JSONException when "ads" is missing or not an array, and
            // fromJson passes that exception on to its caller.
            val adsJsonArray: JSONArray? = json.getJSONArray("ads")
            val ads = ArrayList<Story>()
            if (adsJsonArray != null) {
                for (i in 0 until adsJsonArray.length()) {
                    ads.add(Story.fromJson(adsJsonArray.getJSONObject(i)))
                }
            }
            // The type is set after parsing and replaces any type the story already had, so every
            // story from this response is treated as an ad.
            ads.forEach {
                it.storyType = StoryType.AD
            }

            return AdsResponse(ads)
        }
    }
}
