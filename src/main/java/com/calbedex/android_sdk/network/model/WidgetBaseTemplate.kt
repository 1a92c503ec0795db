/*
 * Holds a base widget template, converts it to and from JSON, and can be passed in Android
 * parcels. toJson and fromJson use the same four key constants, so JSON written by one is read
 * back by the other under matching keys.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcelable
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class WidgetBaseTemplate(
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String,
    val hasNext: Boolean
) : Parcelable {

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put(MODE, mode)
            .put(BASE_WIDGET_JS_URL, baseWidgetJsUrl)
            .put(BASE_TEMPLATE_LAST_HASH, baseTemplateLastHash)
            .put(HAS_NEXT, hasNext)
    }

    companion object {

        fun fromJson(json: JSONObject): WidgetBaseTemplate {
            // A missing string key falls back to an empty string, and orEmpty turns any null
            // result into one, so these fields never hold null.
            val mode = CalbedexMeJsonParser.parseString(json, MODE, "").orEmpty()
            val baseWidgetJsUrl = CalbedexMeJsonParser.parseString(json, BASE_WIDGET_JS_URL, "").orEmpty()
            val baseTemplateLastHash = CalbedexMeJsonParser.parseString(json, BASE_TEMPLATE_LAST_HASH, "").orEmpty()
            // A missing hasNext reads as false.
            val hasNext = CalbedexMeJsonParser.parseBoolean(json, HAS_NEXT, false)

            return WidgetBaseTemplate(
                mode = mode,
                baseWidgetJsUrl = baseWidgetJsUrl,
                baseTemplateLastHash = baseTemplateLastHash,
                hasNext = hasNext
            )
        }
    }
}
