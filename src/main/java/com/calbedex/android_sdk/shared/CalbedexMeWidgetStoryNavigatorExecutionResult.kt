package com.calbedex.android_sdk.shared

/**
 * Result of asking a widget to open a story: opened, or no such story in the widget.
 */
enum class CalbedexMeWidgetStoryNavigatorExecutionResult {
    SUCCESS,
    NOT_FOUND,
}
