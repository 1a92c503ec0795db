package com.calbedex.android_sdk.ui.theme

/**
 * Shape of the story images: circles, or the sizes and radius of a custom StoryImageStyle.
 */
enum class StoryImageType {
    CIRCLE,
    CUSTOM,
}
