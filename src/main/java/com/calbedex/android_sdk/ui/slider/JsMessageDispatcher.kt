/*
 * Routes one message from the web page to a StorifymeJavaScriptInterface handler chosen by its
 * type string. Simple types forward the whole payload, or no arguments. Storage, share and swipe
 * types first read a nested "data" object through CalbedexMeJsonParser and pass selected fields. A
 * missing or unknown type falls back to genericAction.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import org.json.JSONObject

internal class JsMessageDispatcher(
    private val messageType: String?,
    private val javaScriptInterface: StorifymeJavaScriptInterface,
    private val payload: JSONObject
) {

    /**
     * Dispatches the JS message to the appropriate [StorifymeJavaScriptInterface] handler.
     */
    fun dispatch() {
        if (messageType == null) {
            javaScriptInterface.genericAction(payload)
            return
        }

        when (messageType) {
            "OPEN_NEXT_STORY" -> javaScriptInterface.openNextStory()
            "OPEN_PREV_STORY" -> javaScriptInterface.openPrevStory()
            "STORY_CLOSED" -> javaScriptInterface.storyClosed(payload)
            "STORY_ANALYTICS_EVENT" -> javaScriptInterface.storyAnalyticsEvent(payload)
            "SHOPPING_EVENT" -> javaScriptInterface.shoppingEvent(payload)
            "STORAGE_GET" -> CalbedexMeJsonParser.parseJson(payload, "data")?.let { pl ->
                pl.optString("key")?.let { key ->
                    javaScriptInterface.storageGet(key, pl.optLong("storyId"))
                }
            }
            "STORAGE_SET" -> CalbedexMeJsonParser.parseJson(payload, "data")?.let { pl ->
                pl.optString("key")?.let { key ->
                    pl.optString("value")?.let { value ->
                        javaScriptInterface.storageSet(key, value)
                    }
                }
            }
            "STORAGE_CLEAR" -> CalbedexMeJsonParser.parseJson(payload, "data")?.let { pl ->
                pl.optString("key")?.let { key ->
                    javaScriptInterface.storageClear(key)
                }
            }
            "STORY_ACTION" -> {
                // This flag records whether a share was handled. Any STORY_ACTION that lacks data,
                // is not SHARE_STORY, or has no nested share data falls through to storyAction
                // with the original payload.
                var shared = false
                CalbedexMeJsonParser.parseJson(payload, "data")?.let { pl ->
                    if (pl.opt("type") == "SHARE_STORY") {
                        // The share fields sit two levels deep, so payload.data.data holds the url
                        // and id.
                        CalbedexMeJsonParser.parseJson(pl, "data")?.let { shareData ->
                            shared = true
                            val storyUrl: String = shareData["url"] as String
                            // Only an Int id is widened; for example, 42 becomes 42L, while a Long
                            // or string id gives 0.
                            val storyId: Long = when (val id = shareData["id"]) {
                                is Int -> id.toLong()
                                else -> 0L
                            }
                            javaScriptInterface.shareStory(storyId, storyUrl)
                        }
                    }
                }
                if (!shared) {
                    javaScriptInterface.storyAction(payload)
                }
            }
            "STORY_LOADED" -> javaScriptInterface.storyLoaded(payload)
            "AD_LOADED" -> javaScriptInterface.adLoaded(payload)
            "AD_FAILED" -> javaScriptInterface.adFailed(payload)
            "STORY_MUTED" -> javaScriptInterface.storyMuted(payload)
            "STORY_UNMUTED" -> javaScriptInterface.storyUnmuted(payload)
            "STORY_SLIDE_OPEN" -> javaScriptInterface.storySlideOpen(payload)
            "STORY_SEEN" -> javaScriptInterface.storySeen(payload)
            "STORY_LOAD_STARTED" -> javaScriptInterface.storyLoadStarted(payload)
            "PREVENT_SWIPE_ACTION" -> {
                // Swiping is blocked only when data.value is the Boolean true; false or a
                // non-Boolean value does nothing, and nothing here re-enables swiping.
                CalbedexMeJsonParser.parseJson(payload, "data")?.let { pl ->
                    pl["value"]?.let { value ->
                        if (value as? Boolean == true) {
                            javaScriptInterface.preventStoryAction()
                        }
                    }
                }
            }
            else -> javaScriptInterface.genericAction(payload)
        }
    }
}
