/*
 * Widget holds one widget's settings and moves them between three forms: server JSON read by
 * fromJson, JSON written back by toJson, and an Android Parcel written by writeToParcel and read
 * back by Creator.createFromParcel. fromJson fills absent keys with fixed defaults, so a partial
 * response still yields a complete Widget. The parcel has no field names, so writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. additionalPropsMobile sits
 * outside the constructor, so both fromJson and createFromParcel set it in an apply block after
 * the object is built.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor parameters, so two
 * widgets that differ only in additionalPropsMobile compare equal, and copy() resets it to null.
 */
data class Widget(
    val id: Long,
    val name: String,
    val accountId: String,
    val published: Boolean,
    val type: WidgetType?,
    val experienceType: WidgetExperienceType?,
    val autoplay: Boolean,
    val autoplayDelay: Int,
    val arrowStyle: String?,
    val configuration: RemoteConfiguration?,
    val showTitle: Boolean,
    val widgetTitle: String?,
    val planName: String?,
    val openLinksInModal: Boolean,
    val openLinksInModalDesktop: Boolean,
    val backgroundColor: String?,
    val defaultDirection: String?,
    val skipBookend: Boolean,
    val updatedAt: Date?,
    val itemEffect: String?,
    val textPosition: String?,
    val additionalProps: List<String>,
    val altCdnUrls: Map<String, String>?,
    val gridColumnsCount: Int?,
    val adsConfig: AdsConfig?
) : Parcelable {
    /** The "additional_props_mobile" entries, each as its JSON text; set by fromJson. */
    var additionalPropsMobile: List<String>? = null

    override fun describeContents(): Int = 0

    /**
     * Nullable fields put as null leave the key out, because JSONObject.put with a null value
     * removes the mapping. Each additionalProps entry is parsed back with JSONObject(it), so an
     * entry that is not object text throws the declared JSONException.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put("id", id)
            .put("name", name)
            .put("account_id", accountId)
            .put("published", published)
            .put("type", type?.name)
            .put("experience_type", experienceType?.name)
            .put("autoplay", autoplay)
            .put("autoplay_delay", autoplayDelay)
            .put("arrow_style", arrowStyle)
            .put("configuration", configuration)
            .put("show_title", showTitle)
            .put("widget_title", widgetTitle)
            .put("plan_name", planName)
            .put("default_direction", defaultDirection)
            .put("open_links_in_modal", openLinksInModal)
            .put("open_links_in_modal_desktop", openLinksInModalDesktop)
            .put("background_color", backgroundColor)
            .put("skip_bookend", skipBookend)
            .put("updated_at", updatedAt?.time)
            .put("item_effect", itemEffect)
            .put("text_position", textPosition)
            .put("additional_props", JSONArray(additionalProps.map { JSONObject(it) }))
            .put("altCdnUrls", altCdnUrls?.let { JSONObject(it) })
            .put("grid_columns_count", gridColumnsCount)
            .put("adsConfig", adsConfig)
    }

    /**
     * Booleans are written as 1 or 0 ints, and each nullable non-string field gets a 0/1 presence
     * int before its value. createFromParcel depends on this exact order, so a field added or
     * moved here must be changed there too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(name)
            writeString(accountId)
            writeInt(if (published) 1 else 0)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
            if (experienceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(experienceType.name)
            }
            writeInt(if (autoplay) 1 else 0)
            writeInt(autoplayDelay)
            writeString(arrowStyle)
            if (configuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                configuration.writeToParcel(this, flags)
            }
            writeInt(if (showTitle) 1 else 0)
            writeString(widgetTitle)
            writeString(planName)
            writeInt(if (openLinksInModal) 1 else 0)
            writeInt(if (openLinksInModalDesktop) 1 else 0)
            writeString(backgroundColor)
            writeString(defaultDirection)
            writeInt(if (skipBookend) 1 else 0)
            // Date is Serializable, so writeSerializable can store updatedAt, including null.
            writeSerializable(updatedAt)
            writeString(itemEffect)
            writeString(textPosition)
            writeStringList(additionalProps)
            // The layout is a presence flag, then the entry count, then each key followed by its
            // value in the map's iteration order. For example, {a=x} becomes 1, 1, "a", "x".
            if (altCdnUrls == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(altCdnUrls.size)
                for(kv in altCdnUrls) {
                    writeString(kv.key)
                    writeString(kv.value)
                }
            }
            if (gridColumnsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gridColumnsCount)
            }
            if (adsConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                adsConfig.writeToParcel(this, flags)
            }
            // This is written after all constructor fields because createFromParcel reads it only
            // once the Widget exists. A null list is written as a -1 length, which
            // createStringArrayList reads back as null.
            writeStringList(additionalPropsMobile)
        }
    }

    class Creator : Parcelable.Creator<Widget> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Widget {
            // Kotlin evaluates arguments left to right, so each read runs in parameter order,
            // which matches the write order in writeToParcel. The !! on name and accountId
            // requires that non-null strings were written for those fields.
            return Widget(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else WidgetType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else WidgetExperienceType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RemoteConfiguration.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else {
                    // The count written before the pairs sets how many key/value reads follow. A
                    // LinkedHashMap keeps the pairs in the order they were written.
                    val size = parcel.readInt()
                    LinkedHashMap<String?, String?>(size).apply {
                        for(i in 0 until size) {
                            put(parcel.readString(), parcel.readString())
                        }
                    } as Map<String, String>
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else AdsConfig.CREATOR.createFromParcel(parcel),
            ).apply {
                // This runs last, which matches the final writeStringList in writeToParcel.
                additionalPropsMobile = parcel.createStringArrayList()
            }
        }

        /**
         * newArray returns an array of nulls, as Parcelable.Creator requires, and the caller fills
         * in the slots.
         */
        override fun newArray(size: Int): Array<Widget?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Widget> = Creator()

        /**
         * Missing scalar keys fall back to defaults: 0 for id and the int fields, false for
         * booleans, an empty string for name and accountId, and null for optional strings.
         */
        fun fromJson(widgetJson: JSONObject): Widget {
            // The configuration object also carries the widget's title settings
            val configJson = CalbedexMeJsonParser.parseJson(widgetJson, "configuration") {
                // "widget_title" and "show_title" are optional and use the same defaults as
                // further down. The lookups run only while parsing a present configuration object.
                it?.put("widget_title", CalbedexMeJsonParser.parseString(widgetJson, "widget_title", null))
                it?.put("show_title", CalbedexMeJsonParser.parseBoolean(widgetJson, "show_title", false))
                // The lambda's result becomes configuration, which is null when the
                // "configuration" object is absent.
                it?.let { json ->
                    RemoteConfiguration.fromJson(json)
                }
            }
            val adsConfigJson = CalbedexMeJsonParser.parseJson(widgetJson, "adsConfig") { it?.let {
                json -> AdsConfig.fromJson(json) } }
            // type and experienceType are parsed before the Widget is built because
            // gridColumnsCount depends on type.
            val type = WidgetType.parse(CalbedexMeJsonParser.parseString(widgetJson, "type", null))
            val experienceType = WidgetExperienceType.parse(
                CalbedexMeJsonParser.parseString(widgetJson, "experience_type", null)
            )
            // Column count only applies to grid widgets
            val gridColumnsCount = if (widgetJson.has("grid_columns_count") && type?.value == WidgetType.GRID.value) {
                // A GRID widget with "grid_columns_count": 3 gets 3. The same key on any other
                // type, or a missing key, gives 1, so fromJson never leaves gridColumnsCount null,
                // although a parcel can carry null.
                CalbedexMeJsonParser.parseInt(widgetJson, "grid_columns_count", 1)
            } else 1
            // Each key of the "altCdnUrls" object is copied as a string. Entries whose value is
            // empty are dropped, so {"a":"x","b":""} yields {a=x}.
            val altCdnUrls = CalbedexMeJsonParser.parseJson(widgetJson, "altCdnUrls") { json -> json?.let {
                mutableMapOf<String, String>().apply {
                    val iterator = it.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()
                        val value = it.optString(key, "")
                        if (value.isNotEmpty()) {
                            put(key, value)
                        }
                    }
                }
            } }
            // updatedAt is never null here. A missing "updated_at" yields Date(0), the epoch.
            return Widget(
                id = CalbedexMeJsonParser.parseLong(widgetJson, "id", 0),
                name = CalbedexMeJsonParser.parseString(widgetJson, "name", "")!!,
                accountId = CalbedexMeJsonParser.parseString(widgetJson, "account_id", "")!!,
                published = CalbedexMeJsonParser.parseBoolean(widgetJson, "published", false),
                type = type,
                experienceType = experienceType,
                autoplay = CalbedexMeJsonParser.parseBoolean(widgetJson, "autoplay", false),
                autoplayDelay = CalbedexMeJsonParser.parseInt(widgetJson, "autoplay_delay", 0),
                arrowStyle = CalbedexMeJsonParser.parseString(widgetJson, "arrow_style", null),
                configuration = configJson,
                showTitle = CalbedexMeJsonParser.parseBoolean(widgetJson, "show_title", false),
                widgetTitle = CalbedexMeJsonParser.parseString(widgetJson, "widget_title", null),
                planName = CalbedexMeJsonParser.parseString(widgetJson, "plan_name", null),
                defaultDirection = CalbedexMeJsonParser.parseString(widgetJson, "default_direction", null),
                openLinksInModal = CalbedexMeJsonParser.parseBoolean(widgetJson, "open_links_in_modal", false),
                openLinksInModalDesktop = CalbedexMeJsonParser.parseBoolean(widgetJson, "open_links_in_modal_desktop", false),
                backgroundColor = CalbedexMeJsonParser.parseString(widgetJson, "background_color", null),
                skipBookend = CalbedexMeJsonParser.parseBoolean(widgetJson, "skip_bookend", false),
                updatedAt = Date(CalbedexMeJsonParser.parseLong(widgetJson, "updated_at", 0)),
                itemEffect = CalbedexMeJsonParser.parseString(widgetJson, "item_effect", null),
                additionalProps = mutableListOf<String>().apply {
                    // getJSONArray throws JSONException when "additional_props" is absent or not
                    // an array, so fromJson requires that key.
                    val props = widgetJson.getJSONArray("additional_props")
                    props?.let {
                        // getJSONObject throws if an element is not an object, so every entry must
                        // be a JSON object.
                        for (i in 0 until props.length()) {
                            // Each prop is stored as its JSON text; toJson parses it back into an
                            // object.
                            val propString = props.getJSONObject(i).toString()
                            add(propString)
                        }
                    }
                },
                textPosition = CalbedexMeJsonParser.parseString(widgetJson, "text_position", null),
                altCdnUrls = altCdnUrls,
                gridColumnsCount = gridColumnsCount,
                adsConfig = adsConfigJson
            ).apply {
                // optJSONArray returns null when the key is missing, leaving additionalPropsMobile
                // null. Otherwise each element is kept as its toString text, so the string "x"
                // stays x and an object becomes its JSON text.
                additionalPropsMobile = widgetJson.optJSONArray("additional_props_mobile")?.let { props ->
                    List(props.length()) { i -> props.get(i).toString() }
                }
            }
        }
    }
}
