package com.calbedex.android_sdk

import androidx.core.view.ScrollingView
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import com.calbedex.android_sdk.shared.CalbedexMeStoryDeeplinkTriggerCompletion
import org.json.JSONObject

/**
 * Used to process event callbacks
 */
abstract class CalbedexMeEventListener {

    /**
     * Callback that indicates that the widget loaded successfully
     */
    open fun onLoad(widgetId: Long, stories: List<StoryWithSeen>) {}

    /**
     * Older overload without a widget id. Both overloads default to doing nothing.
     */
    @Deprecated("")
    open fun onLoad(stories: List<StoryWithSeen>) {}

    /**
     * Callback that indicates that a story was opened
     */
    open fun onStoryOpened(story: StoryWithSeen, index: Int) {}

    /**
     * Callback that indicates that a story was closed
     */
    open fun onStoryClosed(story: StoryWithSeen) {}

    /**
     * Callback that indicates that a story was finished
     */
    open fun onStoryFinished(story: StoryWithSeen, index: Int) {}

    /**
     * Callback that indicates a failure
     */
    open fun onFail(error: CalbedexMeError) {}

    /**
     * Callback that indicates a widget scrolling
     */
    open fun onWidgetScrollChangeListener(scrollingView: ScrollingView, widgetId: Long, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){}

    /**
     * Callback that indicates an action that happens inside of a story within the SDK
     */
    open fun onAction(type: String, data: JSONObject) {}

    /**
     * Callback that indicates an event that happens inside of a story within the SDK
     */
    open fun onEvent(type: String, data: JSONObject) {}

    open fun onShopping(type: String, data: JSONObject) {}

    /**
     * Callback that indicates that a story was shared
     */
    open fun onStoryShared(story: StoryWithSeen) {}

    /**
     * The default answers at once with OPEN_LINK_BY_DEFAULT. An override must call completion
     * itself.
     */
    open fun onLinkOpenTriggered(url: String, completion: (CalbedexMeLinkTriggerCompletion) -> Unit) {
        completion(CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT)
    }

    /**
     * The default answers at once with OPEN_STORY_BY_DEFAULT. An override must call completion
     * itself.
     */
    open fun onStoryDeeplinkTriggered(story: StoryWithSeen, completion: (CalbedexMeStoryDeeplinkTriggerCompletion) -> Unit) {
        completion(CalbedexMeStoryDeeplinkTriggerCompletion.OPEN_STORY_BY_DEFAULT)
    }

}
