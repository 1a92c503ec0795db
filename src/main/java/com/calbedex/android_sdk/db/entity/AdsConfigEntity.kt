/*
 * Holds one widget's ad settings, with one row per widgetId, and turns them into a URL-encoded
 * JSON string. The JSON keeps provider and the counters at the top level. Label, skip and advance
 * settings are nested under settings, and adUnitPath is nested under config.
 */
package com.calbedex.android_sdk.db.entity

import android.net.Uri
import androidx.room.Entity
import com.calbedex.android_sdk.shared.AdsConfigProvider
import org.json.JSONObject

@Entity(tableName = "adConfigs", primaryKeys = ["widgetId"])
data class AdsConfigEntity(
    val widgetId: Long,
    val provider: AdsConfigProvider,
    val startAdsAt: Int,
    val frequency: Int,
    val maxCount: Int,
    val enabled: Boolean,
    val adLabel: String,
    val adLabelBackground: String,
    val adLabelColor:  String,
    val allowAdSkip: Boolean,
    val minAutoAdvance: Int,
    val adLabelFontSize: Int,
    val adUnitPath: String
) {
    fun getEncodedJsonString(): String {
        val json = JSONObject()
        json.put("provider", provider)
        json.put("startAdsAt", startAdsAt)
        json.put("frequency", frequency)
        json.put("maxCount", maxCount)
        json.put("enabled", enabled)

        val settings = JSONObject()
        settings.put("adLabel", adLabel)
        settings.put("adLabelBackground", adLabelBackground)
        settings.put("adLabelColor", adLabelColor)
        settings.put("allowAdSkip", allowAdSkip)
        settings.put("minAutoAdvance", minAutoAdvance)
        settings.put("adLabelFontSize", adLabelFontSize)

        json.put("settings", settings)
        val config = JSONObject()

        config.put("adUnitPath", adUnitPath)
        json.put("config", config)

        // Percent-encodes the JSON text so it can sit in a URL. For example, quotes become %22 and
        // braces become %7B and %7D.
        val encode = Uri.encode(json.toString(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_.~")

        return encode
    }
}
