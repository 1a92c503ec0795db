/*
 * Turns a nullable JSON object into an AdsConfigUnitPath, passing null through instead of parsing
 * it.
 */
package com.calbedex.android_sdk.network.model

import org.json.JSONObject

internal object AdsConfigUnitPathMapper : (JSONObject?) -> AdsConfigUnitPath? {
    override fun invoke(json: JSONObject?): AdsConfigUnitPath? {
        return json?.let { AdsConfigUnitPath.fromJson(it) }
    }
}
