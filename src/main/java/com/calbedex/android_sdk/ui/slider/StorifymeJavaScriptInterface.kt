/*
 * Receives messages posted by a story page through one JavaScript-exposed method, parses each as a
 * JSON object and routes it by its "action" string to an overridable hook. Routing runs on a
 * private scope limited to one parallel task, so hooks run off the calling thread, one after
 * another. The supervisor job keeps the scope usable after a hook throws, and the exception
 * handler logs the failure. Most hooks do nothing by default; analytics, story-action and shopping
 * messages go to the SDK's event listener, and unknown actions are logged.
 */
package com.calbedex.android_sdk.ui.slider

import android.webkit.JavascriptInterface

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.util.CalbedexMeJsonParser

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.CalbedexMeLogger

/**
 * JavaScript interface between the calling JS and Java Activity.
 */
@Suppress("unused")
abstract class StorifymeJavaScriptInterface {
    private val scope: CoroutineScope = CoroutineScope(
        Dispatchers.Default.limitedParallelism(1) + SupervisorJob() +
            CoroutineExceptionHandler { _, e ->
                CalbedexMeLogger.instance.logWarning("JS ACTION error: $e")
            }
    )

    @JavascriptInterface
    fun executeAction(value: String?) {
        // Malformed JSON throws from the constructor below, on the calling thread and outside the
        // scope's exception handler.
        value ?: return
        val jsonObject = JSONObject(value)

        // A missing action yields null, which matches no constant, so such messages end in
        // genericAction.
        val action = CalbedexMeJsonParser.parseString(jsonObject, "action", null)
        CalbedexMeLogger.instance.logWarning("JS ACTION: $action")

        // Each message gets its own coroutine on a single-lane view of the dispatcher. Handlers for
        // consecutive messages therefore run one at a time, in arrival order.
        scope.launch {
            when (action) {
                OPEN_PREV_STORY -> {
                    openPrevStory()
                }

                OPEN_NEXT_STORY -> {
                    openNextStory()
                }

                STORY_SLIDE_OPEN -> {
                    storySlideOpen(jsonObject)
                }

                STORY_ANALYTICS_EVENT -> {
                    storyAnalyticsEvent(jsonObject)
                }

                STORY_ACTION -> {
                    storyAction(jsonObject)
                }

                STORY_CLOSED -> {
                    storyClosed(jsonObject)
                }

                SHOPPING_EVENT -> {
                    shoppingEvent(jsonObject)
                }

                STORY_SEEN -> {
                    storySeen(jsonObject)
                }

                STORY_LOADED -> {
                    storyLoaded(jsonObject)
                }

                STORY_LOAD_STARTED -> {
                    storyLoadStarted(jsonObject)
                }

                STORY_MUTED -> {
                    storyMuted(jsonObject)
                }

                STORY_UNMUTED -> {
                    storyUnmuted(jsonObject)
                }

                AD_LOADED -> {
                    adLoaded(jsonObject)
                }

                AD_FAILED -> {
                    adFailed(jsonObject)
                }

                STORAGE_SET -> {
                    val data = jsonObject.optJSONObject("data")
                    // optString returns an empty string for a missing key, so key and value are
                    // null only when "data" is absent or not an object; a missing key is passed on
                    // as "".
                    val key = data?.optString("key")
                    val storageValue = data?.optString("value")
                    if (key != null && storageValue != null) {
                        storageSet(key, storageValue)
                    }
                }

                STORAGE_GET -> {
                    val data = jsonObject.optJSONObject("data")
                    val key = data?.optString("key")
                    if (key != null) {
                        // optLong gives 0 when "story_id" is missing or not numeric.
                        storageGet(key, data.optLong("story_id"))
                    }
                }

                STORAGE_CLEAR -> {
                    val key = jsonObject.optJSONObject("data")?.optString("key")
                    if (key != null) {
                        storageClear(key)
                    }
                }

                SHARE_STORY -> {
                    val data = jsonObject.optJSONObject("data")
                    if (data != null) {
                        // Missing fields reach shareStory as id 0 and link "".
                        shareStory(data.optLong("story_id"), data.optString("link"))
                    }
                }

                PREVENT_SWIPE_ACTION -> {
                    // Unlike the other cases, the message body is discarded here.
                    preventStoryAction()
                }

                else -> {
                    // Also reached by messages with no action at all.
                    genericAction(jsonObject)
                }
            }
        }
    }

    /**
     * Hooks are empty by default; the handler activity overrides the ones it needs.
     */
    open fun storySlideOpen(json: JSONObject) {

    }

    open fun storyAnalyticsEvent(json: JSONObject) {
        // getJSONObject throws if "data" exists but is not an object; the scope's handler logs
        // that.
        val data = if (json.has("data")) json.getJSONObject("data") else null
        data?.let {
            val action = if (it.has("action")) it.getString("action") else null
            action?.let {
                if (action == "story_started") {
                    // story_id may be a Long, an Int or a numeric String, e.g. "42" becomes 42; a
                    // non-numeric string or another type such as a Double gives null, and
                    // storyStarted is skipped.
                    val storyId = data.opt("story_id")?.let { storyId ->
                        val id: Long? = when (storyId) {
                            is Long -> storyId
                            is Int -> storyId.toLong()
                            is String -> storyId.toLongOrNull()
                            else -> null
                        }
                        id
                    }

                    if (storyId != null) {
                        storyStarted(storyId.toLong())
                    }
                }
                // Every analytics action, story_started included, is also forwarded with its full
                // data object.
                CalbedexMe.instance.eventListener?.onEvent(action, data)
            }
        }
    }

    open fun shoppingEvent(json: JSONObject) {
        val data = if (json.has("data")) json.getJSONObject("data") else null
        // Forwarded only when both "data" and its "type" are present.
        data?.let {
            val type = if (it.has("type")) it.getString("type") else null
            type?.let {
                CalbedexMe.instance.eventListener?.onShopping(type, data)
            }
        }
    }

    open fun storyAction(json: JSONObject) {
        val data = if (json.has("data")) json.getJSONObject("data") else null
        // Same shape as shoppingEvent, but delivered to onAction.
        data?.let {
            val type = if (it.has("type")) it.getString("type") else null
            type?.let {
                CalbedexMe.instance.eventListener?.onAction(type, data)
            }
        }
    }

    open fun storyStarted(storyId: Long) {

    }

    open fun openNextStory() {

    }

    open fun openPrevStory() {

    }

    open fun storySeen(json: JSONObject) {

    }

    open fun storyClosed(json: JSONObject) {

    }

    open fun storyLoaded(json: JSONObject) {

    }

    open fun storyLoadStarted(json: JSONObject) {

    }

    open fun storyMuted(json: JSONObject) {

    }

    open fun storyUnmuted(json: JSONObject) {

    }

    open fun adLoaded(json: JSONObject) {

    }

    open fun adFailed(json: JSONObject) {

    }

    /**
     * Storage and share hooks receive fields already extracted in executeAction rather than the
     * raw JSON.
     */
    open fun storageSet(key: String, value: String) {

    }

    open fun storageGet(key: String, storyId: Long) {

    }

    open fun storageClear(key: String) {

    }

    open fun shareStory(id: Long, link: String) {

    }

    open fun preventStoryAction() {

    }

    open fun genericAction(json: JSONObject) {
        // Logs the whole message at debug level.
        CalbedexMeLogger.instance.logDebug("$json")
    }
}
