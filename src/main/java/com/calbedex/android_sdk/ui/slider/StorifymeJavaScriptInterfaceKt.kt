@file:JvmName("StorifymeJavaScriptInterfaceKt")

package com.calbedex.android_sdk.ui.slider

/**
 * These values are matched exactly against the "action" field in executeAction. For
 * STORY_SLIDE_OPEN, the activity reads the slide index from "current" inside "data".
 */
const val STORY_SLIDE_OPEN = "STORY_SLIDE_OPEN"

/**
 * Triggered on analytic events
 */
const val STORY_ANALYTICS_EVENT = "STORY_ANALYTICS_EVENT"

/**
 * Triggered on story actions
 */
const val STORY_ACTION = "STORY_ACTION"

/**
 * Triggered on events for shopping
 */
const val SHOPPING_EVENT = "SHOPPING_EVENT"

/**
 * Triggered on opening next story
 */
const val OPEN_NEXT_STORY = "OPEN_NEXT_STORY"

/**
 * Triggered on opening previous story
 */
const val OPEN_PREV_STORY = "OPEN_PREV_STORY"

/**
 * Triggered when a story is seen
 */
const val STORY_SEEN = "STORY_SEEN"

/**
 * Triggered when the stories are closed
 */
const val STORY_CLOSED = "STORY_CLOSED"

/**
 * Triggered when a story is loaded
 */
const val STORY_LOADED = "STORY_LOADED"

/**
 * Triggered when a story is started loading
 */
const val STORY_LOAD_STARTED = "STORY_LOAD_STARTED"

/**
 * Triggered when a story is muted
 */
const val STORY_MUTED = "STORY_MUTED"

/**
 * Triggered when a story is unmuted
 */
const val STORY_UNMUTED = "STORY_UNMUTED"

/**
 * Triggered when an ad is loaded
 */
const val AD_LOADED = "AD_LOADED"

/**
 * Triggered when an ad failed to load
 */
const val AD_FAILED = "AD_FAILED"

/**
 * Triggered when a key and value pair is set on the storage
 */
const val STORAGE_SET = "STORAGE_SET"

/**
 * Triggered when a key on the storage is fetched
 */
const val STORAGE_GET = "STORAGE_GET"

/**
 * Triggered when the storage is cleared
 */
const val STORAGE_CLEAR = "STORAGE_CLEAR"

/**
 * Triggered when a story is shared
 */
const val SHARE_STORY = "SHARE_STORY"

/**
 * Triggered when the story's swipe action should be prevented
 */
const val PREVENT_SWIPE_ACTION = "PREVENT_SWIPE_ACTION"
