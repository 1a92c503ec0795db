/*
 * Turns a nullable JSON object into AdsSettings, returning null when no JSON is given.
 */
package com.calbedex.android_sdk.network.model

import org.json.JSONObject

internal object AdsSettingsMapper : (JSONObject?) -> AdsSettings? {
    override fun invoke(json: JSONObject?): AdsSettings? {
        return json?.let { AdsSettings.fromJson(it) }
    }
}
