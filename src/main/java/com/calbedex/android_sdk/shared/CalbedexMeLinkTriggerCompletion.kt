package com.calbedex.android_sdk.shared

/**
 * The host's answer to a link opened from a story: let the SDK open it, or present nothing.
 */
enum class CalbedexMeLinkTriggerCompletion {
    OPEN_LINK_BY_DEFAULT,
    IGNORE_PRESENTING_LINK,
}
