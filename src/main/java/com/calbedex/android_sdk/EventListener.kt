/*
 * Deprecated callback set with empty default bodies. Unlike CalbedexMeEventListener, its onLoad
 * carries no widget id, and it has no finished, shopping, link or deeplink callbacks.
 */
package com.calbedex.android_sdk

import androidx.core.view.ScrollingView
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import org.json.JSONObject

@Deprecated("")
abstract class EventListener {
    open fun onLoad(stories: List<StoryWithSeen>) {}
    open fun onStoryOpened(story: StoryWithSeen, index: Int) {}

    open fun onStoryClosed(story: StoryWithSeen) {}

    open fun onFail(error: CalbedexMeError) {}

    open fun onAction(type: String, data: JSONObject) {}

    open fun onEvent(type: String, data: JSONObject) {}

    open fun onWidgetScrollChangeListener(scrollingView: ScrollingView, widgetId: Long, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){}

    open fun onStoryShared(story: StoryWithSeen) {}
}
