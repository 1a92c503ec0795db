/*
 * Holds a widget, its stories and a base template taken from a server reply, and carries them
 * through JSON and through Android Parcels. fromJson hands each part to the parser of Widget,
 * Story or WidgetBaseTemplate. writeToParcel and Creator.createFromParcel put a 1/0 presence flag
 * before each nullable part so that null survives the round trip.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class StoriesResponse(
    var widget: Widget?,
    var stories: List<Story>? = listOf(),
    val widgetBaseTemplate: WidgetBaseTemplate?
) : Parcelable {
    companion object {
        /**
         * Throws JSONException when "stories" is missing or is not an array, or when an element is
         * not an object, because getJSONArray and getJSONObject throw instead of returning null.
         * "widget" and "config" go through parseJson, where a null object maps to a null part.
         * Stories keep their array order.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): StoriesResponse {
            return StoriesResponse(
                CalbedexMeJsonParser.parseJson(json, "widget") { widgetJson: JSONObject? ->
                    widgetJson?.let { Widget.fromJson(it) }
                },
                json.getJSONArray("stories").let {
                    mutableListOf<Story>().apply {
                        it?.let {
                            for (i in 0 until it.length()) {
                                val storyElem = it.getJSONObject(i)
                                add(Story.fromJson(storyElem))
                            }
                        }
                    }
                },
                CalbedexMeJsonParser.parseJson(json, "config") { templateJson: JSONObject? ->
                    templateJson?.let { WidgetBaseTemplate.fromJson(it) }
                }
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StoriesResponse> = Creator()
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().also {
            // JSONObject.put with a null value removes the key, so a null widget leaves no
            // "widget" entry at all rather than a JSON null.
            it.put("widget", widget?.toJson())
            // A null stories list is written as an empty array, so the JSON does not tell null
            // apart from empty.
            it.put("stories", JSONArray().also { stories ->
                this.stories?.let { storyList ->
                    for (story in storyList) {
                        stories.put(story.toJson())
                    }
                }
            })
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is a flag and then the widget's fields, a flag, a count and each story, then a flag
     * and the template. Example: no widget, two stories and a template give 0, 1, 2, story, story,
     * 1, template.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (widget == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            widget!!.writeToParcel(out, flags)
        }
        val list: List<Story>? = stories
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val count = list.size
            out.writeInt(count)
            for (the in list) {
                the.writeToParcel(out, flags)
            }
        }
        if (widgetBaseTemplate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            widgetBaseTemplate!!.writeToParcel(out, flags)
        }
    }


    class Creator : Parcelable.Creator<StoriesResponse> {
        override fun createFromParcel(parcel: Parcel): StoriesResponse {
            var tmpWidget: Widget? = null
            val tmpWidgetNotNull = parcel.readInt()
            if (tmpWidgetNotNull != 0) {
                tmpWidget = Widget.CREATOR.createFromParcel(parcel)
            }
            var tmpStories: ArrayList<Story>? = null
            val tmpStoriesNotNull = parcel.readInt()
            // A flag of 1 with a count of 0 yields an empty list, which keeps empty distinct from
            // null; a flag of 0 gives null.
            if (tmpStoriesNotNull != 0) {
                val tmpStoriesSiz = parcel.readInt()
                tmpStories = java.util.ArrayList<Story>(tmpStoriesSiz)
                var i = 0
                while (i != tmpStoriesSiz) {
                    tmpStories.add(Story.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            var tmpWidgetBaseTemplate: WidgetBaseTemplate? = null
            val tmpWidgetBaseTemplateNotNull = parcel.readInt()
            if (tmpWidgetBaseTemplateNotNull != 0) {
                // The template is written by calling writeToParcel directly and read with the
                // Parcelize creator, and neither adds a class header, so the two stay aligned.
                tmpWidgetBaseTemplate = kotlinx.parcelize.parcelableCreator<WidgetBaseTemplate>().createFromParcel(parcel)
            }
            return StoriesResponse(tmpWidget, tmpStories, tmpWidgetBaseTemplate)
        }

        override fun newArray(size: Int): Array<StoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
