package com.calbedex.android_sdk.network.model

import org.json.JSONObject

/**
 * Mapper class, which includes widget title and show title into remote configuration json
 * and maps it into [RemoteConfiguration].
 * @property sourceJson - json with title info.
 */
internal class RemoteConfigTitleMapper(private val sourceJson: JSONObject) : (JSONObject?) -> RemoteConfiguration? {
    override fun invoke(json: JSONObject?): RemoteConfiguration? {
        // Writes into the caller's json in place. The safe call skips reading sourceJson when json
        // is null; otherwise a missing key throws JSONException.
        json?.put(WIDGET_TITLE, sourceJson.getString(WIDGET_TITLE))
        json?.put(SHOW_TITLE, sourceJson.getBoolean(SHOW_TITLE))

        return json?.let { RemoteConfiguration.fromJson(it) }
    }
}
