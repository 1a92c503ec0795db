package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.shared.CalbedexMeWidgetStoryNavigatorExecutionResult
import com.calbedex.android_sdk.shared.StoryBehaviour

/**
 * Entry points for opening a widget story by handle, id or position. Each has a deprecated
 * overload without storyBehaviour.
 */
public interface CalbedexMeWidgetStoryNavigator {
    /**
     * Launches a widget story after finding the story with the handle provided.
     *
     * @param handle The handle used to identify the widget story.
     * @param storyBehaviour Optional story behaviour parameter. Refer to [StoryBehaviour] for more information.
     * @param completion Optional completion handler that will be called with the result of the
     *                   operation.
     */
    public fun openWidgetStoryByHandle(handle: String, storyBehaviour: StoryBehaviour? = null, completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)? = null)

    /**
     * Kept for older callers. completion has no default here, so a call with only a handle
     * resolves to the newer overload. A call passing a handle and a lambda positionally resolves
     * to this one.
     */
    @Deprecated("used storyBehaviour instead")
    public fun openWidgetStoryByHandle(handle: String, completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?)
    /**
     * Launches a widget story after finding the story with the id provided.
     *
     * @param id The id used to identify the widget story.
     * @param storyBehaviour Optional story behaviour parameter. Refer to [StoryBehaviour] for more information.
     * @param completion Optional completion handler that will be called with the result of the
     *                   operation.
     */
    @Suppress("unused")
    public fun openWidgetStoryById(id: Long, storyBehaviour: StoryBehaviour? = null, completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)? = null)

    /**
     * Same overload rules as the handle variant: a lone id goes to the newer method, and an id
     * plus a lambda comes here.
     */
    @Deprecated("used storyBehaviour instead")
    public fun openWidgetStoryById(id: Long, completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?)

    /**
     * Launches a widget story after finding the story with the position provided.
     *
     * @param position The position used to identify the widget story.
     * @param storyBehaviour Optional story behaviour parameter. Refer to [StoryBehaviour] for more information.
     * @param completion Optional completion handler that will be called with the result of the
     *                   operation.
     */
    @Suppress("unused")
    public fun openWidgetStoryByPosition(position: Int, storyBehaviour: StoryBehaviour? = null, completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)? = null)

    /**
     * Same overload rules as the handle variant: a lone position goes to the newer method, and a
     * position plus a lambda comes here.
     */
    @Deprecated("used storyBehaviour instead")
    public fun openWidgetStoryByPosition(position: Int, completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?)
}
