package com.calbedex.android_sdk.ui.view

/**
 * How a widget is sized: FIXED keeps the given height, DYNAMIC wraps its content.
 */
enum class WidgetLayout {
    FIXED,
    DYNAMIC,
}
