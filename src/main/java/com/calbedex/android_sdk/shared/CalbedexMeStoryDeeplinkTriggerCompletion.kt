package com.calbedex.android_sdk.shared

/**
 * The host's answer to a story with a deep link: let the SDK open the story, or present nothing.
 */
enum class CalbedexMeStoryDeeplinkTriggerCompletion {
    OPEN_STORY_BY_DEFAULT,
    IGNORE_PRESENTING_STORY,
}
