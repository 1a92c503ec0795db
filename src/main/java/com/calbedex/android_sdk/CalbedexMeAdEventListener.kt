/*
 * Ad callbacks with empty default bodies, so subclasses override only the events they need.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.db.relation.StoryWithSeen
import org.json.JSONObject

abstract class CalbedexMeAdEventListener {
    open fun onAdDisplayed(story: StoryWithSeen, index: Int) {}

    open fun onFail(error: CalbedexMeError) {}

    open fun onAction(type: String, data: JSONObject) {}

    open fun onEvent(type: String, data: JSONObject) {}
}
